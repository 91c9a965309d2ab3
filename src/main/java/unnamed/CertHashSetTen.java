/*
 * Holds two fixed CertHash entries, each built from ISO-8859-1 string bytes.
 */
package unnamed;

final class CertHashSetTen
{
    static final CertHash hashes[] = new CertHash[] {new CertHashSetTenEntryOne(CertHash.asciiBytes(""))
													,new CertHashSetTenEntryTwo(CertHash.asciiBytes(""))
													};
}

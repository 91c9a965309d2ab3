/*
 * Holds two fixed CertHash entries built from ISO-8859-1 string bytes.
 */
package unnamed;

final class CertHashSetNine
{
    static final CertHash hashes[] = new CertHash[] {new CertHashSetNineEntryOne(CertHash.asciiBytes(""))
													,new CertHashSetNineEntryTwo(CertHash.asciiBytes(""))};
}

/*
 * Holds two fixed CertHash entries built from ISO-8859-1 string bytes.
 */
package unnamed;

final class CertHashSetSix
{
    static final CertHash hashes[] = new CertHash[] {new CertHashSetSixEntryOne(CertHash.asciiBytes(""))
													,new CertHashSetSixEntryTwo(CertHash.asciiBytes(""))};
}

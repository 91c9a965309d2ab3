/*
 * Holds two fixed CertHash entries built from ISO-8859-1 string bytes.
 */
package unnamed;

final class CertHashSetEight
{
    static final CertHash hashes[] = new CertHash[] {new CertHashSetEightEntryOne(CertHash.asciiBytes(""))
													,new CertHashSetEightEntryTwo(CertHash.asciiBytes(""))};
}

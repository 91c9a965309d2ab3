/*
 * Holds two fixed CertHash entries built from ISO-8859-1 string bytes.
 */
package unnamed;

final class CertHashSetThree
{
    static final CertHash hashes[] = new CertHash[] {new CertHashSetThreeEntryOne(CertHash.asciiBytes("")),
												     new CertHashSetThreeEntryTwo(CertHash.asciiBytes(""))};
}

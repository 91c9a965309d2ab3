/*
 * Holds two fixed CertHash entries built from ISO-8859-1 string bytes.
 */
package unnamed;

final class CertHashSetTwo
{
    static final CertHash hashes[] = new CertHash[] {new CertHashSetTwoEntryOne(CertHash.asciiBytes("")),
													new CertHashSetTwoEntryTwo(CertHash.asciiBytes(""))};
}

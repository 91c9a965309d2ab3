/*
 * Holds two fixed CertHash entries, each built from ISO-8859-1 string bytes.
 */
package unnamed;

final class CertHashSetFive
{
    static final CertHash hashes[] = new CertHash[] {new CertHashSetFiveEntryOne(CertHash.asciiBytes(""))
													,new CertHashSetFiveEntryTwo(CertHash.asciiBytes(""))
														};
}

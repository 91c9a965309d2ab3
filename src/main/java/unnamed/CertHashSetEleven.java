/*
 * Holds two fixed CertHash entries, each built from ISO-8859-1 string bytes.
 */
package unnamed;

final class CertHashSetEleven
{
    static final CertHash hashes[] = new CertHash[] {new CertHashSetElevenEntryOne(CertHash.asciiBytes(""))
													,new CertHashSetElevenEntryTwo(CertHash.asciiBytes(""))
														};
}

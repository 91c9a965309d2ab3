/*
 * Holds two fixed CertHash entries, each built from ISO-8859-1 string bytes.
 */
package unnamed;

final class CertHashSetTwelve
{
    static final CertHash hashes[] = new CertHash[] {new CertHashSetTwelveEntryOne(CertHash.asciiBytes(""))
													,new CertHashSetTwelveEntryTwo(CertHash.asciiBytes(""))
														};
}

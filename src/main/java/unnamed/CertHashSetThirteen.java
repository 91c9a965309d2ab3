/*
 * Holds two fixed CertHash entries, each built from ISO-8859-1 string bytes.
 */
package unnamed;

final class CertHashSetThirteen
{
    static final CertHash hashes[] = new CertHash[]
	{
		new CertHashSetThirteenEntryOne(CertHash.asciiBytes(""))
		,new CertHashSetThirteenEntryTwo(CertHash.asciiBytes(""))
		};
}

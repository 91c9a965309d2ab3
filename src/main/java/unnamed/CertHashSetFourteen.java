/*
 * Holds two fixed CertHash entries, each built from ISO-8859-1 string bytes.
 */
package unnamed;

final class CertHashSetFourteen
{
    static final CertHash hashes[] = new CertHash[]
	{
		new CertHashSetFourteenEntryOne(CertHash.asciiBytes(""))
		,new CertHashSetFourteenEntryTwo(CertHash.asciiBytes("")) 
		};
}

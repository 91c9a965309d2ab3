/*
 * Holds two fixed CertHash entries built from ISO-8859-1 string bytes.
 */
package unnamed;

final class CertHashSetSixteen
{
    static final CertHash hashes[] = new CertHash[]
	{
		new CertHashSetSixteenEntryOne(CertHash.asciiBytes("")),
		new CertHashSetSixteenEntryTwo(CertHash.asciiBytes(""))
		};
}

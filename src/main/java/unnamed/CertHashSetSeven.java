/*
 * Holds two fixed CertHash entries, each built from ISO-8859-1 string bytes.
 */
package unnamed;

final class CertHashSetSeven
{
    static final CertHash hashes[] = new CertHash[] {new CertHashSetSevenEntryOne(CertHash.asciiBytes("")) 
													 ,new CertHashSetSevenEntryTwo(CertHash.asciiBytes("")) 
													 };
}

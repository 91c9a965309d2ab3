/*
 * Holds two fixed CertHash entries, each built from ISO-8859-1 string bytes.
 */
package unnamed;

final class CertHashSetFour {

    static final CertHash hashes[] = new CertHash[] {new CertHashSetFourEntryOne(CertHash.asciiBytes("")),
													new CertHashSetFourEntryTwo(CertHash.asciiBytes("")) 
													};
}

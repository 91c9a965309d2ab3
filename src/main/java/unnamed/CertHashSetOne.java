/*
 * Holds two fixed CertHash entries built from ISO-8859-1 string bytes.
 */
package unnamed;

final class CertHashSetOne
{ 
	static final CertHash[] hashes = new CertHash[] {new CertHashSetOneEntryOne(CertHash.asciiBytes("")),
													new CertHashSetOneEntryTwo(CertHash.asciiBytes(""))};
}

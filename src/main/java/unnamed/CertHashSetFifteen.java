/*
 * Holds a single fixed CertHash entry built from ISO-8859-1 string bytes.
 */
package unnamed;

final class CertHashSetFifteen
{
    static final CertHash hashes[] = new CertHash[] { new CertHashSetFifteenEntryOne(CertHash.asciiBytes("")) };
}

/*
 * Gathers CertHash entries from the numbered sets into two arrays and turns each into a lookup set
 * on demand. allCertHashes takes the first entry of every set except Fifty, plus the second
 * entries of Nineteen and ThirtyNine, while googleCertHashes concatenates every entry of every
 * set, Fifty included. Each getter builds its HashSet on the first call and returns that same
 * cached set afterwards. Membership tests rely on CertHash equality by certificate bytes.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

class CertificateHashes 
{
    /**
     * 51 entries in all: one per set for 49 sets, plus the two extra second entries.
     */
    static final CertHash allCertHashes[] =
	{
		CertHashSetThirtyEight.hashes[0], CertHashSetFortyFive.hashes[0], CertHashSetThirteen.hashes[0],
		CertHashSetTwentyThree.hashes[0], CertHashSetTwentySix.hashes[0], CertHashSetTwenty.hashes[0],
		CertHashSetFourteen.hashes[0], CertHashSetTwentySeven.hashes[0], CertHashSetTwentyTwo.hashes[0],
		CertHashSetTwentyOne.hashes[0], CertHashSetTwelve.hashes[0], CertHashSetNine.hashes[0],
		CertHashSetFifteen.hashes[0], CertHashSetTwentyEight.hashes[0], CertHashSetEight.hashes[0],
		CertHashSetSixteen.hashes[0], CertHashSetFortyEight.hashes[0], CertHashSetTwentyNine.hashes[0],
		CertHashSetFortyTwo.hashes[0], CertHashSetFortyThree.hashes[0], CertHashSetForty.hashes[0],
		CertHashSetThirty.hashes[0], CertHashSetThree.hashes[0], CertHashSetOne.hashes[0],
		CertHashSetTwo.hashes[0], CertHashSetFortyOne.hashes[0], CertHashSetSeventeen.hashes[0],
		CertHashSetThirtyOne.hashes[0], CertHashSetThirtyTwo.hashes[0], CertHashSetEleven.hashes[0],
		CertHashSetSix.hashes[0], CertHashSetNineteen.hashes[0], CertHashSetNineteen.hashes[1],
		CertHashSetThirtyThree.hashes[0], CertHashSetThirtyFour.hashes[0], CertHashSetEighteen.hashes[0],
		CertHashSetFortyNine.hashes[0], CertHashSetFortySeven.hashes[0], CertHashSetFive.hashes[0], CertHashSetThirtyNine.hashes[0],
		CertHashSetThirtyNine.hashes[1], CertHashSetThirtyFive.hashes[0], CertHashSetFour.hashes[0],
		CertHashSetThirtySix.hashes[0], CertHashSetTwentyFour.hashes[0], CertHashSetThirtySeven.hashes[0],
		CertHashSetTwentyFive.hashes[0], CertHashSetSeven.hashes[0], CertHashSetFortyFour.hashes[0],
		CertHashSetFortySix.hashes[0], CertHashSetTen.hashes[0]
	};
    static final CertHash googleCertHashes[] = concat(
		CertHashSetThirtyEight.hashes, CertHashSetFortyFive.hashes, CertHashSetFifty.hashes,
		CertHashSetThirteen.hashes, CertHashSetTwentyThree.hashes, CertHashSetTwentySix.hashes,
		CertHashSetTwenty.hashes, CertHashSetFourteen.hashes, CertHashSetTwentySeven.hashes,
		CertHashSetTwentyTwo.hashes, CertHashSetTwentyOne.hashes, CertHashSetTwelve.hashes,
		CertHashSetNine.hashes, CertHashSetFifteen.hashes, CertHashSetTwentyEight.hashes,
		CertHashSetEight.hashes, CertHashSetSixteen.hashes, CertHashSetFortyEight.hashes,
		CertHashSetTwentyNine.hashes, CertHashSetFortyTwo.hashes, CertHashSetFortyThree.hashes,
		CertHashSetForty.hashes, CertHashSetThirty.hashes, CertHashSetThree.hashes,
		CertHashSetOne.hashes, CertHashSetTwo.hashes, CertHashSetFortyOne.hashes,
		CertHashSetSeventeen.hashes, CertHashSetThirtyOne.hashes, CertHashSetThirtyTwo.hashes,
		CertHashSetEleven.hashes, CertHashSetSix.hashes, CertHashSetNineteen.hashes,
		CertHashSetThirtyThree.hashes, CertHashSetThirtyFour.hashes, CertHashSetEighteen.hashes,
		CertHashSetFortyNine.hashes, CertHashSetFortySeven.hashes, CertHashSetFive.hashes,
		CertHashSetThirtyNine.hashes, CertHashSetThirtyFive.hashes, CertHashSetFour.hashes,
		CertHashSetThirtySix.hashes, CertHashSetTwentyFour.hashes,
		CertHashSetThirtySeven.hashes,
		CertHashSetTwentyFive.hashes, CertHashSetSeven.hashes,
		CertHashSetFortyFour.hashes,
		CertHashSetFortySix.hashes,
		CertHashSetTen.hashes
	);

    // Flattens the given arrays into a single array, keeping their order.
    static CertHash[] concat(CertHash[]... arrays)
	{
        // Two passes: the first sums the lengths so the result is allocated once at its exact
        // size, and the second copies each array's elements in argument order. Example: arrays of
        // lengths 2, 1 and 2 give a 5-slot result filled as a0, a1, b0, c0, c1; with no arguments
        // the result is empty.
        int size = 0;
        for(CertHash array[] : arrays)
		{
            size += array.length;
        }

        CertHash result[] = new CertHash[size];
        int pos = 0;
        for(CertHash current[] : arrays)
		{
            for(CertHash hash : current)
			{
                result[pos++] = hash;
            }
        }
        return result;
    }

    static Set<CertHash> getAllCertSet()
	{
        // The set is built only when the cache is still null; later calls return the same HashSet
        // instance, so any change a caller makes to it is seen by every later caller.
        if(allCertSet == null)
            allCertSet = toSet(allCertHashes);
        return allCertSet;
    }

    static Set<CertHash> getGoogleCertSet()
	{
        if(googleCertSet == null)
            googleCertSet = toSet(googleCertHashes);
        return googleCertSet;
    }

    private static Set<CertHash> toSet(CertHash hashesAll[])
	{
        // The set is pre-sized to the array length; entries that are equal by bytes collapse into
        // one element, so the set can end up smaller than the array.
        Set<CertHash> set = new HashSet<CertHash>(hashesAll.length);
        for(CertHash hash : hashesAll)
		{
            set.add(hash);
        }
        return set;
    }

    /**
     * Both caches start null and are filled by the getters; they have no initializer, so declaring
     * them after the arrays does not reset them during class initialization.
     */
    private static Set<CertHash> googleCertSet;
    private static Set<CertHash> allCertSet;
}

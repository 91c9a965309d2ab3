package unnamed;

import java.util.HashSet;
import java.util.Set;

class CertificateHashes 
{
    static final CertHash allCertHashes[] =
	{
		CodecRegistryOne.codecs[0], CodecRegistryEight.codecs[0], CertHashSetThirteen.hashes[0],
		SectionSetSeven.sections[0], SectionSetTen.sections[0], SectionSetFour.sections[0],
		CertHashSetFourteen.hashes[0], SectionSetEleven.sections[0], SectionSetSix.sections[0],
		SectionSetFive.sections[0], CertHashSetTwelve.hashes[0], CertHashSetNine.hashes[0],
		CertHashSetFifteen.hashes[0], SectionSetTwelve.sections[0], CertHashSetEight.hashes[0],
		CertHashSetSixteen.hashes[0], PayloadTableC.entries[0], SectionSetThirteen.sections[0],
		CodecRegistryFive.codecs[0], CodecRegistrySix.codecs[0], CodecRegistryThree.codecs[0],
		SectionSetFourteen.sections[0], CertHashSetThree.hashes[0], CertHashSetOne.hashes[0],
		CertHashSetTwo.hashes[0], CodecRegistryFour.codecs[0], SectionSetOne.sections[0],
		SectionSetFifteen.sections[0], SectionSetSixteen.sections[0], CertHashSetEleven.hashes[0],
		CertHashSetSix.hashes[0], SectionSetThree.sections[0], SectionSetThree.sections[1],
		SectionSetSeventeen.sections[0], SectionSetEighteen.sections[0], SectionSetTwo.sections[0],
		PayloadTableD.entries[0], PayloadTableB.entries[0], CertHashSetFive.hashes[0], CodecRegistryTwo.codecs[0],
		CodecRegistryTwo.codecs[1], SectionSetNineteen.sections[0], CertHashSetFour.hashes[0],
		SectionSetTwenty.sections[0], SectionSetEight.sections[0], SectionSetTwentyOne.sections[0],
		SectionSetNine.sections[0], CertHashSetSeven.hashes[0], CodecRegistrySeven.codecs[0],
		PayloadTableA.entries[0], CertHashSetTen.hashes[0]
	};
    static final CertHash googleCertHashes[] = concat(
		CodecRegistryOne.codecs, CodecRegistryEight.codecs, PayloadTableE.entries,
		CertHashSetThirteen.hashes, SectionSetSeven.sections, SectionSetTen.sections,
		SectionSetFour.sections, CertHashSetFourteen.hashes, SectionSetEleven.sections,
		SectionSetSix.sections, SectionSetFive.sections, CertHashSetTwelve.hashes,
		CertHashSetNine.hashes, CertHashSetFifteen.hashes, SectionSetTwelve.sections,
		CertHashSetEight.hashes, CertHashSetSixteen.hashes, PayloadTableC.entries,
		SectionSetThirteen.sections, CodecRegistryFive.codecs, CodecRegistrySix.codecs,
		CodecRegistryThree.codecs, SectionSetFourteen.sections, CertHashSetThree.hashes,
		CertHashSetOne.hashes, CertHashSetTwo.hashes, CodecRegistryFour.codecs,
		SectionSetOne.sections, SectionSetFifteen.sections, SectionSetSixteen.sections,
		CertHashSetEleven.hashes, CertHashSetSix.hashes, SectionSetThree.sections,
		SectionSetSeventeen.sections, SectionSetEighteen.sections, SectionSetTwo.sections,
		PayloadTableD.entries, PayloadTableB.entries, CertHashSetFive.hashes,
		CodecRegistryTwo.codecs, SectionSetNineteen.sections, CertHashSetFour.hashes,
		SectionSetTwenty.sections, SectionSetEight.sections,
		SectionSetTwentyOne.sections,
		SectionSetNine.sections, CertHashSetSeven.hashes,
		CodecRegistrySeven.codecs,
		PayloadTableA.entries,
		CertHashSetTen.hashes
	);

    // Flattens the given arrays into a single array, keeping their order.
    static CertHash[] concat(CertHash[]... arrays)
	{
        int i = 0;
        int size = arrays.length;
        for(int j = 0; j < size; j++)
		{
            CertHash array[] = arrays[j];
            i += array.length;
        }

        CertHash result[] = new CertHash[i];
        int pos = 0;
        CertHash current[];
        for(int a = 0, l = arrays.length; a < l; a++)
		{
            current = arrays[a];
            int m = 0;
            while(m < current.length) 
			{
                result[pos] = current[m];
                m++;
                pos++;
            }
        }
        return result;
    }

    static Set<CertHash> getAllCertSet()
	{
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
        Set<CertHash> set = new HashSet<CertHash>(hashesAll.length);
        for(CertHash hash : hashesAll)
		{
            set.add(hash);
        }
        return set;
    }

    private static Set<CertHash> googleCertSet;
    private static Set<CertHash> allCertSet;
}

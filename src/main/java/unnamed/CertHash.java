/*
 * Base for fixed certificate hash entries: the constructor requires exactly 25 bytes and caches
 * their array hash, and equality compares the bytes each subclass returns from getCertBytes, so
 * entries can sit in hash sets.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

abstract class CertHash
{
	private int hashCode;

    protected CertHash(byte data[])
	{
        Preconditions.checkArgument(data.length == 25, "cert hash data has incorrect length");
        hashCode = Arrays.hashCode(data);
    }

    protected static byte[] asciiBytes(String s)
	{
        try
		{
			// ISO-8859-1 maps each char to one byte, and Java requires every runtime to support
			// it, so the catch is not expected to run.
			return s.getBytes("ISO-8859-1");
		}
		catch (UnsupportedEncodingException e)
		{
			throw new AssertionError(e);
		}
    }

    abstract byte[] getCertBytes();

    @Override
    public int hashCode()
	{
        return hashCode;
    }

    @Override
    public boolean equals(Object obj)
	{
        boolean result = false;
        if(obj instanceof CertHash)
		{
            CertHash certHash = (CertHash)obj;
            result = Arrays.equals(getCertBytes(), certHash.getCertBytes());
        }
        return result;
    }
}

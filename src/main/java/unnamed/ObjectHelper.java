/*
 * Small object utilities: varargs hashing, a ToStringHelper factory and a null-aware equality
 * check.
 */
package unnamed;

import java.util.Arrays;

public final class ObjectHelper
{
	public static int hashCode(Object... objArray)
	{
        return Arrays.hashCode(objArray);
    }

    public static ToStringHelper toStringHelper(Object object)
	{
        return new ToStringHelper(object);
    }
	
	/**
	 * Two nulls count as equal; a null paired with a non-null does not, and otherwise a.equals(b)
	 * decides.
	 */
	public static boolean equal(Object a, Object b)
	{
        if(a == b)
            return true;
        else
            return a != null && a.equals(b);
    }
}

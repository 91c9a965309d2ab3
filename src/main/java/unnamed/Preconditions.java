/*
 * Guard methods that either return the checked value or throw: NullPointerException for null
 * references, IllegalArgumentException for empty strings or failed argument checks, and
 * IllegalStateException for failed state checks or calls on the wrong thread. Object messages go
 * through String.valueOf, so a null message becomes "null".
 */
package unnamed;

import android.os.Looper;
import android.text.TextUtils;

public final class Preconditions
{
	public static <T> T checkNotNull(T t)
	{
        if(t == null)
            throw new NullPointerException("null reference");
        else
            return t;
    }

    public static <T> T checkNotNull(T t, Object obj)
	{
        if(t == null)
            throw new NullPointerException(String.valueOf(obj));
        else
            return t;
    }

    /**
     * Null and "" both fail here, while a string of only spaces passes.
     */
    public static String checkNotEmpty(String s)
	{
        if(TextUtils.isEmpty(s))
            throw new IllegalArgumentException("Given String is empty or null");
        else
            return s;
    }

    public static String checkNotEmpty(String s, Object obj)
	{
        if(TextUtils.isEmpty(s))
            throw new IllegalArgumentException(String.valueOf(obj));
        else
            return s;
    }

    public static void checkState(boolean flag, Object obj)
	{
        if(!flag)
            throw new IllegalStateException(String.valueOf(obj));
        else
            return;
    }

    /**
     * String.format runs only when the check fails, so a passing check costs no formatting; too
     * few args for the pattern then surface as a formatting exception rather than this one.
     */
    public static void checkState(boolean flag, String s, Object... args)
	{
        if(!flag)
            throw new IllegalStateException(String.format(s, args));
        else
            return;
    }

    /**
     * Compares the current thread's Looper with the main one; a thread without a Looper gets null
     * here and therefore fails.
     */
    public static void checkMainThread(String s)
	{
        if(Looper.myLooper() != Looper.getMainLooper())
            throw new IllegalStateException(s);
        else
            return;
    }

    public static void checkArgument(boolean flag, Object obj)
	{
        if(!flag)
            throw new IllegalArgumentException(String.valueOf(obj));
        else
            return;
    }

    public static void checkArgument(boolean flag, String s, Object... args)
	{
        if(!flag)
            throw new IllegalArgumentException(String.format(s, args));
        else
            return;
    }

    public static void checkNotMainThread(String s)
	{
        // A thread without a Looper passes, since null never equals the main Looper.
        if(Looper.myLooper() == Looper.getMainLooper())
            throw new IllegalStateException(s);
        else
            return;
    }
}

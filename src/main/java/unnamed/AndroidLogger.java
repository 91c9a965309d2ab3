/*
 * Logger that passes debug and info calls straight to android.util.Log and returns Log's result.
 */
package unnamed;

import android.util.Log;

public class AndroidLogger implements Logger {
    @Override
    public int d(String tag, String msg) {
       return Log.d(tag,msg);
    }

    @Override
    public int i(String tag, String msg) {
        return Log.i(tag,msg);
    }

}

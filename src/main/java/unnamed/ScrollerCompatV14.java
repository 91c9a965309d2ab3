/*
 * OverScrollerAdapter variant whose computeScrollOffset makes exactly one
 * OverScroller.computeScrollOffset call per invocation and returns that result.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class ScrollerCompatV14 extends OverScrollerAdapter {

    public ScrollerCompatV14(Context context) {
        super(context);
    }

    @Override
    public boolean computeScrollOffset() {
        return scroller.computeScrollOffset();
    }
}

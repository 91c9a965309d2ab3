/*
 * Gives header rows of the save page's picture grid the full row width and every other cell one
 * span, so with four columns a header takes 4 spans.
 */
package unnamed;

import android.support.v7.widget.GridLayoutManager;

class FullSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final ActivitySaveFragment fragment;
    final GridLayoutManager layoutManager;

    FullSpanSizeLookup(ActivitySaveFragment fragment, GridLayoutManager layoutManager) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    @Override
    public int getSpanSize(int position) {
        return fragment.mAdapter.isHeader(position) ? layoutManager.getSpanCount() : 1;
    }
}

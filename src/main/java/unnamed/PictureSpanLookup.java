package unnamed;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import be.cyvarix.suptrotters.R;
import be.cyvarix.suptrotters.activities.MySessionDetailsActivity;

/**
 * The session details header takes the grid's full span count (four); every picture one column.
 */
public class PictureSpanLookup extends GridLayoutManager.SpanSizeLookup {
    final MySessionDetailsActivity activity;
    final GridLayoutManager layoutManager;

    public PictureSpanLookup(MySessionDetailsActivity activity, GridLayoutManager layoutManager) {
        this.activity = activity;
        this.layoutManager = layoutManager;
    }

    /**
     * Asked during layout, once the activity has set the adapter on its recycler view.
     */
    @Override
    public int getSpanSize(int position) {
        RecyclerView recycler = (RecyclerView) activity.findViewById(R.id.my_session_details_recycler_view);
        boolean isHeader = ((SessionDetailsAdapter) recycler.getAdapter()).isHeader(position);
        return isHeader ? layoutManager.getSpanCount() : 1;
    }
}

package unnamed;

import android.support.v7.widget.RecyclerView;

/**
 * A picture grid whose position 0 is a header row, spanning the grid, before one tile per picture.
 */
public abstract class HeaderGridAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    static final int TYPE_HEADER = 0;
    static final int TYPE_PICTURE = 1;

    public boolean isHeader(int position) {
        return position == 0;
    }

    @Override
    public int getItemViewType(int position) {
        return isHeader(position) ? TYPE_HEADER : TYPE_PICTURE;
    }
}

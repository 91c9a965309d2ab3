package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Holds the header or a picture tile of the session details grid.
 */
public class SessionDetailsViewHolder extends RecyclerView.ViewHolder {
    public SessionDetailsViewHolder(View itemView) {
        super(itemView);
    }
}

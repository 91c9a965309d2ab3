package unnamed;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import be.cyvarix.suptrotters.R;
import be.cyvarix.suptrotters.SupTrotters;
import be.cyvarix.suptrotters.models.SUActivity;
import be.cyvarix.suptrotters.models.SUTempPicture;

import java.util.ArrayList;

/**
 * The save page's picture grid: the header view at position 0, then the session's pictures. A
 * tapped picture reports its index in the picture list to mListenerPicture.
 */
public class HeaderPictureAdapter extends HeaderGridAdapter<RecyclerView.ViewHolder> {

    final ItemClickListener mListenerPicture;
    private final View mHeaderView;
    private ArrayList<SUTempPicture> mPictures = new ArrayList<>();

    /**
     * The context and fragment manager are not needed: the pictures are loaded through
     * SupTrotters.imageLoader and a tap goes to the listener.
     */
    public HeaderPictureAdapter(Context context, ItemClickListener listener, View headerView, FragmentManager fragmentManager) {
        this.mListenerPicture = listener;
        this.mHeaderView = headerView;
    }

    /**
     * Nothing to keep: the grid shows the pictures given to setPictures.
     */
    public void setActivity(SUActivity activity) {
    }

    public void setPictures(ArrayList<SUTempPicture> pictures) {
        this.mPictures = pictures != null ? pictures : new ArrayList<SUTempPicture>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return new SimpleHolder(mHeaderView);
        }
        return new SimpleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_picture, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isHeader(position)) {
            return;
        }
        ImageView image = (ImageView) holder.itemView.findViewById(R.id.item_picture_image);
        image.setImageDrawable(null);
        SupTrotters.imageLoader.displayImage("file://" + mPictures.get(position - 1).getFilePath(), image);
        image.setOnClickListener(new PositionClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return mPictures.size() + 1;
    }

    static class SimpleHolder extends RecyclerView.ViewHolder {
        SimpleHolder(View view) {
            super(view);
        }
    }
}

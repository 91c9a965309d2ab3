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
public class ImagePickerFragment extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_PICTURE = 1;

    final Context mContext;
    final ItemClickListener mListenerPicture;
    final View mHeaderView;
    final FragmentManager mFragmentManager;
    private SUActivity mActivity;
    private ArrayList<SUTempPicture> mPictures = new ArrayList<>();

    public ImagePickerFragment(Context context, ItemClickListener listener, View headerView, FragmentManager fragmentManager) {
        this.mContext = context;
        this.mListenerPicture = listener;
        this.mHeaderView = headerView;
        this.mFragmentManager = fragmentManager;
    }

    public void setActivity(SUActivity activity) {
        this.mActivity = activity;
    }

    public void setPictures(ArrayList<SUTempPicture> pictures) {
        this.mPictures = pictures != null ? pictures : new ArrayList<SUTempPicture>();
    }

    public boolean isHeader(int position) {
        return position == 0;
    }

    @Override
    public int getItemViewType(int position) {
        return isHeader(position) ? TYPE_HEADER : TYPE_PICTURE;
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

/*
 * A RecyclerView adapter whose position 0 is the add tile and whose positions 1 to n map to
 * mPictures index position - 1. Every row inflates item_picture. Binding either shows the add icon
 * with the add listener, or loads the picture's file through the shared image loader and sets a
 * click listener. setPictures only swaps the list and does not notify the adapter, so the caller
 * must trigger the refresh.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import be.cyvarix.suptrotters.R;
import be.cyvarix.suptrotters.SupTrotters;
import be.cyvarix.suptrotters.models.SUTempPicture;

import java.util.ArrayList;

/**
 * Grid of the pictures page: an add tile first, then the session's temp pictures. A click on a
 * picture reports its index in the picture list.
 */
public class PictureAdapter extends RecyclerView.Adapter<PictureAdapter.PictureHolder> {
    private final View.OnClickListener mAddListener;
    private final PictureClickListener mPictureListener;
    private ArrayList<SUTempPicture> mPictures = new ArrayList<>();

    public PictureAdapter(View.OnClickListener addListener, PictureClickListener pictureListener) {
        this.mAddListener = addListener;
        this.mPictureListener = pictureListener;
    }

    public void setPictures(ArrayList<SUTempPicture> pictures) {
        this.mPictures = pictures;
    }

    public ArrayList<SUTempPicture> getPictures() {
        return mPictures;
    }

    @Override
    public PictureHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PictureHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_picture, parent, false));
    }

    @Override
    public void onBindViewHolder(final PictureHolder holder, int position) {
        if (position == 0) {
            holder.image.setImageResource(android.R.drawable.ic_input_add);
            // Holders are recycled between the add tile and picture tiles, so each branch sets its
            // own click listener over whatever the holder had before.
            holder.image.setOnClickListener(mAddListener);
        } else {
            // Clearing first stops a recycled holder from showing its previous image, or the add
            // icon, while the new file loads.
            holder.image.setImageDrawable(null);
            SupTrotters.imageLoader.displayImage("file://" + mPictures.get(position - 1).getFilePath(), holder.image);
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than captured at bind, so it
                    // follows later moves. Subtracting one skips the add tile, so adapter position
                    // 3 reports picture 2.
                    mPictureListener.onPictureClick(holder.getAdapterPosition() - 1);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One extra item for the add tile, so an empty list still shows a single tile.
        return mPictures.size() + 1;
    }

    static class PictureHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        PictureHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.item_picture_image);
        }
    }
}

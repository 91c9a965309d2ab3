/*
 * Shows each FileItem as a grid tile: a video thumbnail for video lists, otherwise the image file
 * through the shared image loader, half transparent when selected.
 */
package unnamed;

import android.content.Context;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import be.cyvarix.suptrotters.R;
import be.cyvarix.suptrotters.SupTrotters;

import java.util.List;

/**
 * Grid adapter of the media chooser: a thumbnail per file, dimmed when selected.
 */
public class FileListAdapter extends ArrayAdapter<FileItem> {
    private final boolean mVideos;

    public FileListAdapter(Context context, List<FileItem> items, boolean videos) {
        super(context, R.layout.item_picture, items);
        this.mVideos = videos;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as it is, so item_picture's root must be an ImageView for the
        // cast to hold.
        ImageView image = (ImageView) (convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.item_picture, parent, false));
        FileItem item = getItem(position);
        if (mVideos) {
            // The thumbnail is built on the calling thread at every bind; a null result clears the
            // tile.
            image.setImageBitmap(ThumbnailUtils.createVideoThumbnail(item.path, MediaStore.Video.Thumbnails.MINI_KIND));
        } else {
            SupTrotters.imageLoader.displayImage("file://" + item.path, image);
        }
        // Both are set on every bind so a recycled tile drops the previous item's state.
        image.setSelected(item.selected);
        image.setAlpha(item.selected ? 0.5f : 1f);
        return image;
    }
}

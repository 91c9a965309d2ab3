package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import java.util.ArrayList;

/**
 * The media chooser's video page: a grid of the device's videos, newest first. Taps select and
 * deselect them (VideoItemClickListener), a long tap plays one; the host hears the count through
 * mCallback.
 */
public class VideoPickerFragment extends Fragment {
    public ArrayList<String> mSelectedItems = new ArrayList<>();
    VideoSelectionListener mCallback;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof VideoSelectionListener) {
            mCallback = (VideoSelectionListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GridView grid = new GridView(getActivity());
        grid.setNumColumns(3);
        grid.setAdapter(new FileListAdapter(getActivity(), loadFiles(), true));
        grid.setOnItemClickListener(new VideoItemClickListener(this));
        grid.setOnItemLongClickListener(new VideoLongClickListener(this));
        return grid;
    }

    private ArrayList<FileItem> loadFiles() {
        ArrayList<FileItem> items = new ArrayList<>();
        Cursor cursor = getActivity().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media.DATA}, null, null, MediaStore.Video.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                items.add(new FileItem(cursor.getString(0)));
            }
            cursor.close();
        }
        return items;
    }
}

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
 * The media chooser's image page: a grid of the device's images, newest first. Taps select and
 * deselect them (ImageItemClickListener); the host hears the count through mCallback.
 */
public class FilePickerFragment extends Fragment {
    public ArrayList<String> mSelectedItems = new ArrayList<>();
    ImageSelectionListener mCallback;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ImageSelectionListener) {
            mCallback = (ImageSelectionListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GridView grid = new GridView(getActivity());
        grid.setNumColumns(3);
        grid.setAdapter(new FileListAdapter(getActivity(), loadFiles(), false));
        grid.setOnItemClickListener(new ImageItemClickListener(this));
        return grid;
    }

    private ArrayList<FileItem> loadFiles() {
        ArrayList<FileItem> items = new ArrayList<>();
        Cursor cursor = getActivity().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                items.add(new FileItem(cursor.getString(0)));
            }
            cursor.close();
        }
        return items;
    }
}

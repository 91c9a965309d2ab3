package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import java.util.ArrayList;

/**
 * A page of the media chooser: a grid of the device's files of one media store table, newest
 * first. The paths the user selected are in mSelectedItems; a host that implements the callback
 * type hears the count through mCallback. Subclasses set the grid's tap listeners.
 */
public abstract class MediaPickerFragment<L> extends Fragment {
    public ArrayList<String> mSelectedItems = new ArrayList<>();
    L mCallback;
    private final Uri mContentUri;
    private final boolean mVideos;
    private final Class<L> mCallbackType;

    MediaPickerFragment(Uri contentUri, boolean videos, Class<L> callbackType) {
        mContentUri = contentUri;
        mVideos = videos;
        mCallbackType = callbackType;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (mCallbackType.isInstance(context)) {
            mCallback = mCallbackType.cast(context);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GridView grid = new GridView(getActivity());
        grid.setNumColumns(3);
        grid.setAdapter(new FileListAdapter(getActivity(), loadFiles(), mVideos));
        setListeners(grid);
        return grid;
    }

    abstract void setListeners(GridView grid);

    private ArrayList<FileItem> loadFiles() {
        ArrayList<FileItem> items = new ArrayList<>();
        Cursor cursor = getActivity().getContentResolver().query(mContentUri,
                new String[]{MediaStore.MediaColumns.DATA}, null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                items.add(new FileItem(cursor.getString(0)));
            }
            cursor.close();
        }
        return items;
    }
}

/*
 * Shows the session's temporary pictures in a four-column grid and adds new ones from two sources.
 * A camera capture goes through ImageChooserManager and returns via onActivityResult and
 * onImageChosen. A gallery selection arrives as a broadcast to ImageSelectedReceiver, which copies
 * the files off the main thread. Both paths add to the shared current activity's temporary
 * pictures and then reload the adapter from that list. The receiver is registered on the host
 * activity in onViewCreated and unregistered in onDestroy.
 */
package unnamed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import be.cyvarix.suptrotters.R;
import be.cyvarix.suptrotters.models.SUTempPicture;

import java.util.ArrayList;

public class PicturesFragment extends SessionFragment implements ImageChooserListener {








    /**
     * Package-visible so the listeners and runnables can reload it; null until onViewCreated runs.
     */
    PictureAdapter mAdapter;

    /**
     * Set by PictureSourceDialogCallback when a capture starts, and kept so onActivityResult can
     * hand the camera result back to it.
     */
    ImageChooserManager mImageChooserManager;

    /**
     * One instance is kept for the fragment's life, so the same object that was registered can be
     * unregistered.
     */
    private final BroadcastReceiver imageBroadcastReceiver = new ImageSelectedReceiver(this);


    public PicturesFragment() {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_pictures, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.d_recyclerview);
        // Tells the RecyclerView that changes to its items do not change its own size.
        recyclerView.setHasFixedSize(true);

        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);
        recyclerView.setLayoutManager(layoutManager);

        mAdapter = new PictureAdapter(new AddPictureClickListener(this), new OpenPictureListener(this));

        // A null list leaves the adapter empty.
        ArrayList<SUTempPicture> pictureList = currentActivity.getTempPictures();
        if (pictureList != null) {
            mAdapter.setPictures(pictureList);
        }
        recyclerView.setAdapter(mAdapter);

        IntentFilter intentFilter = new IntentFilter("lNc_imageSelectedAction");
        // Registered on the host activity, so it keeps receiving until onDestroy unregisters it.
        getActivity().registerReceiver(imageBroadcastReceiver, intentFilter);
    }


    @Override
    public void onImageChosen(final ImageChooserResult result) {
        // The adapter update is posted to the UI thread, since the chooser's callback thread is
        // not assumed to be the main one.
        getActivity().runOnUiThread(new PictureResultRunnable(this, result));
    }

    @Override
    public void onImageChooserError(String reason) {

    }

    @Override
    public void onBack() {
        super.onBack();
        if(mAdapter != null) {
            // Redraws the grid on return to this page. The check skips this if the view was never
            // created.
            mAdapter.notifyDataSetChanged();
        }
    }


    /**
     * The two items are handled by index in PictureSourceDialogCallback: 0 takes a photo and 1
     * chooses one.
     */
    public void showSourceDialog() {
        new DialogBuilder(getActivity()).title(R.color.theme_primary)
                .content(getResources().getString(R.string.select_picture))
                .items(new String[]{getResources().getString(R.string.maakFoto), getResources().getString(R.string.kiesFoto)})
                .itemsCallback(new PictureSourceDialogCallback(this)).build().show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful capture results reach the chooser manager; cancelled results and other
        // request codes are ignored here.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == ImageChooserManager.REQUEST_CAPTURE_PICTURE) {
                if(mImageChooserManager != null) {
                    mImageChooserManager.processResult(requestCode, data);
                }
            }
        }

    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        if(getActivity() != null) {
            // Unregistered from the activity it was registered on; skipped if the fragment is
            // already detached.
            getActivity().unregisterReceiver(imageBroadcastReceiver);
        }
        super.onDestroy();
    }
}

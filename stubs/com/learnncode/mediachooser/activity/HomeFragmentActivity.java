// Stand-in for the learnncode media chooser's screen (not served): an image page and a video page
// (unnamed.FilePickerFragment, unnamed.VideoPickerFragment); Done broadcasts
// "lNc_imageSelectedAction" with the chosen paths in the "list" extra, then closes.
package com.learnncode.mediachooser.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;

import be.cyvarix.suptrotters.R;

import java.util.ArrayList;

import unnamed.FilePickerFragment;
import unnamed.FileUtils;
import unnamed.ImageSelectionListener;
import unnamed.VideoPickerFragment;
import unnamed.VideoSelectionListener;

/**
 * Holds an image page and a hidden video page in one container, swapped by two buttons; Done
 * broadcasts both pages' selected paths, images first, to this app's own package, then closes. The
 * shared FileUtils.selectedFileCount, reset here, labels Done on each selection change.
 */
public class HomeFragmentActivity extends FragmentActivity implements ImageSelectionListener, VideoSelectionListener {
    private FilePickerFragment mImages;
    private VideoPickerFragment mVideos;
    private Button mDone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.media_chooser);
        FileUtils.selectedFileCount = 0;
        mImages = new FilePickerFragment();
        mVideos = new VideoPickerFragment();
        getSupportFragmentManager().beginTransaction()
                .add(R.id.media_chooser_container, mImages)
                .add(R.id.media_chooser_container, mVideos).hide(mVideos)
                .commitNow();
        mDone = (Button) findViewById(R.id.media_chooser_done);
        findViewById(R.id.media_chooser_images).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSupportFragmentManager().beginTransaction().show(mImages).hide(mVideos).commitNow();
            }
        });
        findViewById(R.id.media_chooser_videos).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSupportFragmentManager().beginTransaction().show(mVideos).hide(mImages).commitNow();
            }
        });
        mDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> list = new ArrayList<>(mImages.mSelectedItems);
                list.addAll(mVideos.mSelectedItems);
                Intent intent = new Intent("lNc_imageSelectedAction");
                intent.setPackage(getPackageName());
                intent.putStringArrayListExtra("list", list);
                sendBroadcast(intent);
                finish();
            }
        });
    }

    @Override
    public void onImageSelectionChanged(int count) {
        showCount();
    }

    @Override
    public void onVideoSelectionChanged(int count) {
        showCount();
    }

    private void showCount() {
        mDone.setText(getString(R.string.media_chooser_done) + " (" + FileUtils.selectedFileCount + ")");
    }
}

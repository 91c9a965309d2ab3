/*
 * Shows the details of one recorded session passed in the "activity" extra. Before display, it
 * looks up the session type and the GPS track's file path in the local database and sets them on
 * the activity. The activity and its pictures then go to SessionDetailsAdapter, shown in a
 * four-column grid below a header view. Without the extra, the screen stays empty.
 */
package be.cyvarix.suptrotters.activities;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import be.cyvarix.suptrotters.R;
import be.cyvarix.suptrotters.SupTrotters;
import be.cyvarix.suptrotters.models.SUActivity;
import be.cyvarix.suptrotters.models.SUGps;
import be.cyvarix.suptrotters.models.SUGpsDao;
import be.cyvarix.suptrotters.models.SUPicture;
import be.cyvarix.suptrotters.models.SUTypeSession;

import java.util.ArrayList;

import unnamed.OverviewLauncher;
import unnamed.PictureSpanLookup;
import unnamed.SessionDetailsAdapter;
import unnamed.ActivityFormatter;

public class MySessionDetailsActivity extends SUActionBarActivity {
    private SessionDetailsAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_session_details);

        getSupportActionBar().setTitle(getResources().getString(R.string.details_session));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        if (savedInstanceState == null) {
            ActivityFormatter.trackScreen(this, "Session");
        }

        SUActivity currentActivity = getIntent().getParcelableExtra("activity");
        if (currentActivity != null) {
            RecyclerView recycler = (RecyclerView) findViewById(R.id.my_session_details_recycler_view);
            // Four spans per row; PictureSpanLookup decides how many each item takes, for example
            // the header spanning the full width.
            final GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
            recycler.setLayoutManager(layoutManager);
            recycler.setHasFixedSize(true);

            // Inflated with the recycler as parent only for layout parameters; it is not attached,
            // and the adapter places it.
            View headerView = LayoutInflater.from(this).inflate(R.layout.recycler_session_details_header, recycler, false);

            if (currentActivity.getSessionTypeId() != null) {
                // The type is loaded by id; when no row matches, the activity keeps whatever type
                // it already had.
                SUTypeSession sessionType = SupTrotters.daoSession.getSUTypeSessionDao().load(currentActivity.getSessionTypeId());
                if (sessionType != null) {
                    currentActivity.setTypeSession(sessionType);
                }
            }

            final SUGpsDao suGpsDao = SupTrotters.daoSession.getSUGpsDao();
            Log.d("ID GPS------>", currentActivity.getGpsId() + " !");

            // Resolves the GPS track's file path from the local database so the adapter can read
            // it, when the track's row is stored here.
            if (currentActivity.getGpsId() != null) {
                SUGps suGps = suGpsDao.load(currentActivity.getGpsId());
                if (suGps != null) {
                    currentActivity.setGpsFilePath(suGps.getPath());
                }
            }

            // The cast needs getPictures to return an ArrayList; any other List type would throw
            // ClassCastException here.
            ArrayList<SUPicture> pictures = (ArrayList<SUPicture>) currentActivity.getPictures();
            // OverviewLauncher receives the same picture list that the adapter shows, so the
            // positions in both match.
            mAdapter = new SessionDetailsAdapter(getApplicationContext(), new OverviewLauncher(this, pictures), headerView, getSupportFragmentManager());
            mAdapter.setActivity(currentActivity);
            // Set before the adapter is attached, so the first layout pass already uses it.
            layoutManager.setSpanSizeLookup(new PictureSpanLookup(this, layoutManager));

            mAdapter.setPictures(pictures);
            recycler.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_my_session_details, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;

        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                // Up behaves like Back.
                onBackPressed();
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }

        return result;
    }
}

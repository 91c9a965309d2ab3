/*
 * Shows the map for one session. It reads an optional "session" parcelable from the intent, which
 * is null when absent, and hands it to a MapViewFragment. The Up button acts as Back.
 */
package be.cyvarix.suptrotters.activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import be.cyvarix.suptrotters.R;
import be.cyvarix.suptrotters.models.SUActivity;

import unnamed.ActivityFormatter;
import unnamed.MapViewFragment;

public class MapViewActivity extends SUActionBarActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_view);

        SUActivity session = null;
        if (getIntent().getExtras() != null) {
            session = getIntent().getExtras().getParcelable("session");
        }

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Tracked only on first creation, not when the activity is recreated, for example after
        // rotation.
        if (savedInstanceState == null) {
            ActivityFormatter.trackScreen(this, "MapView");
        }

        // Replaced on every onCreate, so after recreation the restored fragment is swapped for a
        // new one; session may be null here.
        getSupportFragmentManager().beginTransaction().replace(R.id.mapview_container, MapViewFragment.newInstance(session, true)).commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_map_view, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;

        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                // Up behaves like Back, returning to whichever screen opened this one.
                onBackPressed();
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }

        return result;
    }
}

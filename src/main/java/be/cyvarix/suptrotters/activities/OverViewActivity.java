/*
 * Displays a swipeable full-screen gallery of pictures passed in the launching intent, opening on
 * the picture at the requested index. onCreate lays out the pager, styles the inherited action bar
 * and then hides it. The options menu is inflated from a resource. The home item acts like the
 * back button, so the user returns to the previous screen.
 */
package be.cyvarix.suptrotters.activities;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import be.cyvarix.suptrotters.R;
import be.cyvarix.suptrotters.models.SUBasePicture;
import be.cyvarix.suptrotters.views.PicturesViewPager;

import java.util.ArrayList;

import unnamed.PicturesPagerAdapter;

/**
 * Class OverviewActivity : manage the OverviewActivity and user interaction
 * could go back to the former activity
 */
public class OverViewActivity extends SUActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.overview_layout);

        /**
         * ACTION BAR CUSTOM
         */
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_menu_close_mtrl_alpha);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        // The bar is hidden right after being styled, so its close icon and black background show
        // only if the bar is shown again later.
        getSupportActionBar().hide();

        if (getIntent() != null && getIntent().getExtras() != null) {
            // The picture list travels under the "url" extra as parcelable SUBasePicture objects,
            // not as a single address.
            ArrayList<SUBasePicture> pictures = getIntent().getParcelableArrayListExtra("url");
            PicturesViewPager pager = (PicturesViewPager)findViewById(R.id.id_view_pager_overview);
            PicturesPagerAdapter viewPagerAdapter = new PicturesPagerAdapter(this, pictures);
            pager.setAdapter(viewPagerAdapter);
            // Bundle.getInt gives 0 when no "position" extra was supplied, so the gallery then
            // opens on the first picture.
            pager.setCurrentItem(getIntent().getExtras().getInt("position"));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_overview, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean toReturn = true;
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        else {
            toReturn = super.onOptionsItemSelected(item);
        }
        return toReturn;
    }
}

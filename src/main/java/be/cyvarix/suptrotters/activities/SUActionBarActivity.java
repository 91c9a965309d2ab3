/*
 * Base for the app's screens: it locks them to portrait and removes the action bar's shadow, and
 * it ignores the null action bar of a theme that has none.
 */
package be.cyvarix.suptrotters.activities;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class SUActionBarActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        try {
            getSupportActionBar().setElevation(0);
        }

        catch (NullPointerException e){
            //do nothing
        }
    }
}

/*
 * Dialog callback for the GPS-disabled prompt: confirming opens the system location settings
 * screen from the record fragment, while declining only runs the base dialog handling.
 */
package unnamed;

import android.content.Intent;
import android.provider.Settings;

class LocationSettingsCallback extends DialogCallback {

    final RecordSessionFragment fragment;

    LocationSettingsCallback(RecordSessionFragment recordSessionFragment) {
        this.fragment = recordSessionFragment;
    }

    @Override
    public void onPositive(AppDialog progressDialog) {
        super.onPositive(progressDialog);
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        fragment.startActivity(intent);
    }

    @Override
    public void onNegative(AppDialog progressDialog) {
        super.onNegative(progressDialog);
    }

}

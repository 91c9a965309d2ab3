package unnamed;

import android.content.Intent;
import android.view.View;

import be.cyvarix.suptrotters.activities.MapViewActivity;
import be.cyvarix.suptrotters.models.SUActivity;

/**
 * Map button of the session details header: opens the session's map, as the session list does.
 */
class SessionMapButtonListener implements View.OnClickListener {
    final SUActivity activity;

    SessionMapButtonListener(SUActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(v.getContext(), MapViewActivity.class);
        intent.putExtra("session", activity);
        v.getContext().startActivity(intent);
    }
}

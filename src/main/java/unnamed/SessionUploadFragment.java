package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import be.cyvarix.suptrotters.models.SUActivity;

/**
 * ActivitySaveFragment without its screen, so that HomeActivity's synchronization sends a saved
 * session through the fragment's own upload steps. The session is already stored, so a failed send
 * just leaves it for the next synchronization.
 */
public class SessionUploadFragment extends ActivitySaveFragment {

    SUActivity session;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void saveLocallyAndFinish() {
    }
}

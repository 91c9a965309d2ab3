package unnamed;

import android.content.Context;

import be.cyvarix.suptrotters.network.SUResponseCallback;

import java.util.HashSet;
import java.util.Set;

/**
 * Answer to the delete of a session deleted offline: once the server deleted it, its id leaves the
 * deleted-items preference; otherwise it stays for the next synchronization.
 */
class SyncDeleteCallback extends SUResponseCallback {

    final Context context;
    final String sessionId;

    SyncDeleteCallback(Context context, String sessionId) {
        this.context = context;
        this.sessionId = sessionId;
    }

    @Override
    public void onSuccess(String rawResponse, int code) {
        super.onSuccess(rawResponse, code);
        Set<String> deleted = PreferencesManager.getInstance(context).getDeletedItems();
        if (deleted != null) {
            Set<String> remaining = new HashSet<>(deleted);
            remaining.remove(sessionId);
            PreferencesManager.getInstance(context).setDeletedItems(remaining);
        }
    }
}

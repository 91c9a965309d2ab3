/*
 * Response callback for a session delete request: on success it runs the base handling and then
 * only logs the success.
 */
package unnamed;

import android.util.Log;

import be.cyvarix.suptrotters.network.SUResponseCallback;

class ItemDeletedCallback extends SUResponseCallback {

    final SessionListFragment fragment;

    ItemDeletedCallback(SessionListFragment sessionListFragment) {
        this.fragment = sessionListFragment;
    }

    @Override
    public void onSuccess(String rawResponse, int code) {
        super.onSuccess(rawResponse, code);
        Log.d("-----ITEM DELETED---->", "SUCCESS");
    }
}

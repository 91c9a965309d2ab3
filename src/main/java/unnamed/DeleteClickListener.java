package unnamed;

import android.view.View;

import be.cyvarix.suptrotters.models.SUActivity;

/**
 * Click on the delete button of a row: hands the row's session id to the adapter's delete
 * listener.
 */
class DeleteClickListener implements View.OnClickListener {

    final ActivityListAdapter adapter;
    final SUActivity activity;

    DeleteClickListener(ActivityListAdapter adapter, SUActivity activity) {
        this.adapter = adapter;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        adapter.mButtonDelete.onIdSelected(activity.getId());
    }
}

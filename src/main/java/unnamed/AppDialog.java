package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.ListView;
import android.widget.TextView;

/**
 * The dialog DialogBuilder builds: a platform alert dialog whose body holds the content text,
 * an optional progress bar and an optional list.
 */
public class AppDialog extends AlertDialog {
    TextView mContentView;

    ListView mListView;

    AppDialog(Context context) {
        super(context);
    }

    /**
     * The list of a list dialog, null for other dialogs.
     */
    @Override
    public ListView getListView() {
        return mListView;
    }

    public void setContent(CharSequence content) {
        mContentView.setText(content);
        mContentView.setVisibility(content == null ? TextView.GONE : TextView.VISIBLE);
    }
}

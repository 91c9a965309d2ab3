/*
 * Sets an EditText's text to its own current content. EmailFocusListener posts it shortly after
 * the email field gains focus.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

class RefreshTextRunnable implements Runnable {
    final EmailFocusListener focusListener;
    final View view;

    RefreshTextRunnable(EmailFocusListener focusListener, View view) {
        this.focusListener = focusListener;
        this.view = view;
    }

    @Override
    public void run() {
        ((EditText) view).setText(((EditText) view).getText().toString());
    }
}

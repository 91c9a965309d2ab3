/*
 * Handles focus changes on the sign-up email field. On gaining focus it re-sets the field's text
 * after 150 ms. On losing focus with a well-formed address, it asks the server through
 * ApiRetriever to check the email and reports back through EmailErrorCallback.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

import be.cyvarix.suptrotters.network.ApiRetriever;

class EmailFocusListener implements View.OnFocusChangeListener {
    final SignUpFormFragment fragment;

    EmailFocusListener(SignUpFormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            Handler handler = new Handler();
            handler.postDelayed(new RefreshTextRunnable(this, v), 150);
        }

        if (!hasFocus && fragment.mEmailField.getText() != null && ActivityFormatter.isValidEmail(fragment.mEmailField.getText().toString())) {
            ApiRetriever.getInstance().checkEmail(fragment.getActivity(), fragment.mEmailField.getText().toString(), new EmailErrorCallback(this));
        }
    }
}

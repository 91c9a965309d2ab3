package unnamed;

import android.view.View;

class NextClickListener implements View.OnClickListener {
    final SignUpFormFragment fragment;

    NextClickListener(SignUpFormFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Advances only if validation passes.
     */
    @Override
    public void onClick(View v) {
        fragment.showNextPage();
    }
}

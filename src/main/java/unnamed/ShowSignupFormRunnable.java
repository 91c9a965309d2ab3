/*
 * Runnable that, when run, calls MainActivity's static showSignupForm with the activity it was
 * constructed with.
 */
package unnamed;

import be.cyvarix.suptrotters.activities.MainActivity;

public class ShowSignupFormRunnable implements Runnable{

    final MainActivity activity;

    public ShowSignupFormRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MainActivity.showSignupForm(activity);
    }
}

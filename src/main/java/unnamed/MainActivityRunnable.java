package unnamed;

import be.cyvarix.suptrotters.activities.MainActivity;

public class MainActivityRunnable implements Runnable{

    final MainActivity activity;

    public MainActivityRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MainActivity.showSignupForm(activity);
    }
}

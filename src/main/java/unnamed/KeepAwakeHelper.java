package unnamed;

/**
 * Process-wide switch that says whether the app wants the device kept awake. The application
 * configures and enables it at start; a recording screen sets its state, and 0 lets the device
 * sleep again.
 */
public class KeepAwakeHelper {
    public static final int STATE_IDLE = 0;

    private static int sDelayMs;

    private static boolean sEnabled;

    private static int sState = STATE_IDLE;

    /**
     * Sets the delay in milliseconds before a state change is applied.
     */
    public static void configure(int delayMs) {
        sDelayMs = delayMs;
    }

    public static void enable() {
        sEnabled = true;
    }

    public static void setState(int state) {
        sState = state;
    }
}

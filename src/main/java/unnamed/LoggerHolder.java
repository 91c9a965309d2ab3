/*
 * Holds one static Logger, an AndroidLogger created when the class loads.
 */
package unnamed;

public final class LoggerHolder {

    private static Logger logger = new AndroidLogger();

    public static Logger getLogger() {
        return logger;
    }

}

/*
 * Logging contract with debug and info levels, each taking a tag and a message.
 */
package unnamed;

public interface Logger {
    int d(String tag, String msg);
    int i(String tag, String msg);
}

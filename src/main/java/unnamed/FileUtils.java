package unnamed;

import java.io.File;

/**
 * The media chooser's limits: sizes in MB, and the number of files selected over both pages.
 */
public class FileUtils {
    public static int maxImageSize = 20;
    public static int maxVideoSize = 20;
    public static int maxFileCount = 10;
    public static int selectedFileCount = 0;

    /**
     * Returns the file's size in MB when it is over the limit of its kind, or 0 when it is within.
     */
    public static long getSizeOverLimit(File file, boolean isVideo) {
        long sizeInMb = file.length() / (1024 * 1024);
        return sizeInMb > (isVideo ? maxVideoSize : maxImageSize) ? sizeInMb : 0;
    }
}

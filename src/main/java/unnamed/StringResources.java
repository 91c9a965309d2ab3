package unnamed;

import be.cyvarix.suptrotters.R;

/**
 * The media chooser's messages, as string resource ids.
 */
public class StringResources {
    public static final int file = R.string.file;
    public static final int files = R.string.files;
    public static final int file_size_exeeded = R.string.file_size_exeeded;
    public static final int max_limit_file = R.string.max_limit_file;
    public static final int mb = R.string.mb;
}

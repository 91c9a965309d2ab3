package unnamed;

/**
 * One file of the media chooser's grids: its path and whether it is selected.
 */
public class FileItem {
    public String file;
    public boolean selected;

    public FileItem(String file) {
        this.file = file;
    }
}

package unnamed;

/**
 * One file of the media chooser's grids: its path and whether it is selected.
 */
public class FileItem {
    public String path;
    public boolean selected;

    public FileItem(String path) {
        this.path = path;
    }
}

package unnamed;

/**
 * The paths of a chosen image: the image file itself and, when the chooser was asked for one, its
 * thumbnail (otherwise the thumbnail path is the original's).
 */
public class ImageChooserResult {
    private final String originalPath;
    private final String thumbnailPath;

    ImageChooserResult(String originalPath, String thumbnailPath) {
        this.originalPath = originalPath;
        this.thumbnailPath = thumbnailPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }
}

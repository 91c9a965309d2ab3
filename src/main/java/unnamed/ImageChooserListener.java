package unnamed;

/**
 * Receives what ImageChooserManager made of the camera or gallery result. Either call may arrive
 * off the UI thread.
 */
public interface ImageChooserListener {
    void onImageChosen(ImageChooserResult result);

    void onImageChooserError(String reason);
}

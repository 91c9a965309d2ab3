package unnamed;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Takes a picture with the camera (request code 294) or picks one from the gallery (291) for a
 * fragment, and gives the listener the image's paths once the fragment hands back the result.
 * The folder is a path under the app's external files where gallery images are copied and new
 * photos are written; an absolute file path is the camera's output file itself.
 */
public class ImageChooserManager {
    static final int REQUEST_CAPTURE_PICTURE = 294;
    static final int REQUEST_PICK_PICTURE = 291;
    private static final int THUMBNAIL_SIZE = 256;

    private final Fragment fragment;
    private final int requestCode;
    private final String folder;
    private final boolean shouldCreateThumbnails;
    private ImageChooserListener listener;
    private String outputPath;
    private File directory;

    public ImageChooserManager(Fragment fragment, int requestCode, String folder, boolean shouldCreateThumbnails) {
        this.fragment = fragment;
        this.requestCode = requestCode;
        this.folder = folder;
        this.shouldCreateThumbnails = shouldCreateThumbnails;
    }

    public void setImageChooserListener(ImageChooserListener listener) {
        this.listener = listener;
    }

    /**
     * Starts the camera or the gallery for a result to the fragment.
     */
    public void choose() {
        File base = fragment.getActivity().getExternalFilesDir(null);
        directory = new File(folder).isAbsolute() ? new File(folder).getParentFile()
                : new File(base != null ? base : fragment.getActivity().getFilesDir(), folder);
        directory.mkdirs();
        Intent intent;
        if (requestCode == REQUEST_CAPTURE_PICTURE) {
            File output = new File(folder).isAbsolute() ? new File(folder)
                    : new File(directory, System.currentTimeMillis() + ".jpg");
            outputPath = output.getPath();
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(output));
        } else if (requestCode == REQUEST_PICK_PICTURE) {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
        } else {
            throw new IllegalArgumentException("Unknown request code " + requestCode);
        }
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Reads the returned image on a background thread: the camera's output file, or the gallery's
     * image copied into the folder.
     */
    public void processResult(final int requestCode, final Intent data) {
        final Uri uri = data != null ? data.getData() : null;
        final ContentResolver resolver = fragment.getActivity().getContentResolver();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String path = requestCode == REQUEST_CAPTURE_PICTURE && uri == null ? outputPath : null;
                    if (path == null && uri != null && "file".equals(uri.getScheme())) {
                        path = uri.getPath();
                    } else if (path == null && uri != null) {
                        File copy = new File(directory, System.currentTimeMillis() + ".jpg");
                        InputStream in = resolver.openInputStream(uri);
                        try {
                            ActivityFormatter.copy(in, copy);
                        } finally {
                            in.close();
                        }
                        path = copy.getPath();
                    }
                    if (path == null || !new File(path).isFile()) {
                        listener.onImageChooserError("No image was returned");
                        return;
                    }
                    String thumbnailPath = shouldCreateThumbnails ? createThumbnail(path) : path;
                    listener.onImageChosen(new ImageChooserResult(path, thumbnailPath));
                } catch (IOException e) {
                    listener.onImageChooserError(e.toString());
                }
            }
        }).start();
    }


    /** Writes a copy at most THUMBNAIL_SIZE pixels wide or high beside the image. */
    private static String createThumbnail(String path) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / THUMBNAIL_SIZE);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("Not an image: " + path);
        }
        File thumbnail = new File(new File(path).getParentFile(), "thumb_" + new File(path).getName());
        OutputStream out = new FileOutputStream(thumbnail);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } finally {
            out.close();
        }
        return thumbnail.getPath();
    }
}

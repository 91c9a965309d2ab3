package be.cyvarix.suptrotters;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import apistub.ApiServer;
import be.cyvarix.suptrotters.activities.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app's start as Robolectric hosts it: the API stand-in runs, Robolectric creates SupTrotters
 * and the launcher activity, and the window is written to target/start.png. Run it with
 * {@code mvn test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        ApiServer server = ApiServer.start(Integer.getInteger("port", 0));
        System.setProperty("suptrotters.server", server.url());
        try {
            // setup() runs the activity through create, start, resume and the first layout, so the
            // decor view already has a size when it is drawn below.
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Runs work that the start posted to the main looper, so the picture shows the screen
            // after it has run.
            ShadowLooper.idleMainLooper();
            View window = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
            window.draw(new Canvas(bitmap));
            // The buildDir property picks the output folder; without it the file goes to target.
            File png = new File(System.getProperty("buildDir", "target"), "start.png");
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Wrote " + png.getAbsolutePath() + " (API stand-in at " + server.url() + ")");
        } finally {
            server.stop();
        }
    }
}

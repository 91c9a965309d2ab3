/*
 * Tests what ApiRetriever.login sends back to an SUResponseCallback on failure, using the stub
 * server that ServerTest starts. Answer records the error code and body. waitFor polls until the
 * code arrives, which covers both a rejected login and a server that cannot be reached.
 */
package be.cyvarix.suptrotters.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.app.FragmentActivity;

import be.cyvarix.suptrotters.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import apistub.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class ApiRetrieverTest extends ServerTest {

    /** Keeps the code and body of an error. */
    static class Answer extends SUResponseCallback {
        /**
         * Integer rather than int, so null means no answer yet; waitFor polls on that.
         */
        Integer code;
        String body;

        Answer(FragmentActivity host) {
            super(host, "Logging in", "Wait", true);
        }

        @Override
        public void onError(String body, int code) {
            this.body = body;
            this.code = code;
        }
    }

    @Test
    public void progressDialogShowsUntilTheErrorAnswers() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Answer answer = new Answer(host);
        // The stub server is expected to reject these credentials with 401.
        ApiRetriever.getInstance().login("nobody@mail.example", "x", answer);
        // The latest dialog shown is the one tied to this login, open while the request runs.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        waitFor(() -> answer.code != null);
        assertEquals(401, (int) answer.code);
        // The dialog is dismissed once the error has been delivered.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void unreachableServerAnswersAnErrorWithCodeZero() throws Exception {
        // Port 0 picks a free port. Stopping the server at once leaves a url that refuses
        // connections.
        ApiServer closed = ApiServer.start(0);
        closed.stop();
        System.setProperty(ApiRetriever.SERVER_PROPERTY, closed.url());
        try {
            Answer answer = new Answer(Robolectric.buildActivity(FragmentActivity.class).setup().get());
            ApiRetriever.getInstance().login("ann@mail.example", "secret", answer);
            waitFor(() -> answer.code != null);
            // A failed connection is reported through onError with code 0.
            assertEquals(0, (int) answer.code);
            // The body of that failure still yields an error message.
            assertTrue(APIError.getErrorMessage(answer.body) != null);
        } finally {
            // In a finally block, so the other tests get the stub server's url back even if an
            // assert fails.
            System.setProperty(ApiRetriever.SERVER_PROPERTY, server.url());
        }
    }
}

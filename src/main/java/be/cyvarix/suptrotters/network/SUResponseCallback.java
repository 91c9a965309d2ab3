package be.cyvarix.suptrotters.network;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callback of an ApiRetriever request. The answer is read on the network thread, then handed to
 * onSuccess (2xx status) or onError (any other status, or no answer at all, with code 0) on the
 * main thread. With a message, a progress dialog is shown while the request runs.
 */
public class SUResponseCallback implements Callback {

    private static final String TAG = "SUResponseCallback";

    private Context mContext;
    private String mDialogMsg;
    private String mDialogTitle;
    private boolean mAutoAppInfo;
    private ProgressDialog mProgressDialog;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public SUResponseCallback() {
    }

    /**
     * @param autoAppInfo when true, every answer is logged, not only the failures
     */
    public SUResponseCallback(Context context, boolean autoAppInfo) {
        this.mContext = context;
        this.mAutoAppInfo = autoAppInfo;
    }

    public SUResponseCallback(Context context, String dialogMsg, String dialogTitle, boolean autoAppInfo) {
        this(context, autoAppInfo);
        this.mDialogMsg = dialogMsg;
        this.mDialogTitle = dialogTitle;
    }

    /**
     * Called by ApiRetriever on the calling thread just before the request is queued.
     */
    void onStart() {
        if (mContext != null && mDialogMsg != null) {
            mProgressDialog = ProgressDialog.show(mContext, mDialogTitle, mDialogMsg, true, false);
        }
    }

    public void onSuccess(String body, int code) {
        if (mAutoAppInfo) {
            Log.i(TAG, code + " " + body);
        }
    }

    public void onError(String body, int code) {
        Log.e(TAG, code + " " + body);
    }

    @Override
    public void onFailure(Request request, IOException e) {
        String body;
        try {
            body = new JSONObject().put("error", String.valueOf(e.getMessage())).toString();
        } catch (JSONException jsonException) {
            body = null;
        }
        deliver(false, body, 0);
    }

    @Override
    public void onResponse(Response response) throws IOException {
        deliver(response.isSuccessful(), response.body().string(), response.code());
    }

    private void deliver(final boolean success, final String body, final int code) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mProgressDialog != null) {
                    if (mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    mProgressDialog = null;
                }
                if (success) {
                    onSuccess(body, code);
                } else {
                    onError(body, code);
                }
            }
        });
    }
}

package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import be.cyvarix.suptrotters.activities.WebActivity;

/**
 * Keeps every link of the page inside the activity's web view instead of a browser.
 */
public class SUWebViewClient extends WebViewClient {
    final WebActivity activity;

    public SUWebViewClient(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        WebActivity.getWebView(activity).loadUrl(url);
        return true;
    }
}

/*
 * Shows a web page full-screen in a WebView built in code. createIntent stores the address under
 * the "url" extra, and onCreate reads it back. onCreate then enables database and DOM storage,
 * attaches the chrome client and the custom page client, and loads the page.
 */
package be.cyvarix.suptrotters.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import unnamed.SUWebViewClient;

public class WebActivity extends SUActionBarActivity{
    private WebView mWebView;

    /**
     * Static accessor exposing the private view; it returns null until onCreate has run.
     */
    public static WebView getWebView(WebActivity webActivity) {
        return webActivity.mWebView;
    }

    /**
     * Get the intent use to launch the activity
     * @param context : Context
     * @param url : String
     * @return Intent
     */
    public static Intent createIntent(Context context, String url) {
        Intent toReturn = new Intent(context, WebActivity.class);
        toReturn.putExtra("url", url);
        return toReturn;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must use the same "url" key that createIntent writes.
        String URL = getIntent().getStringExtra("url");
        mWebView = new WebView(this);
        setContentView(mWebView);

        mWebView.getSettings().setDatabaseEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.setWebViewClient(new SUWebViewClient(this));

        mWebView.loadUrl(URL);
    }


}

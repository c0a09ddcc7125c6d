// Stand-in for the outside ad SDK's WebViewActivity. Here it just opens the "urlToOpen" extra in a WebView.
package com.torvaza.ads;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Ad SDK stand-in that shows the URL passed in the "urlToOpen" extra.
 */
public class WebViewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        String url = getIntent().getStringExtra("urlToOpen");
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}

package org.teltalin.farmacopea;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows a drug's web page. SingleFarmaco and SearchFarmaco pass the URL as both the key and the
 * value of the one extra, so the key is read from the extras.
 */
public class AWebView extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_view);

        Bundle extras = getIntent().getExtras();
        // Only the first key is read, so the single extra yields the URL whatever its key is
        // called.
        String url = extras.getString(extras.keySet().iterator().next());
        WebView webView = (WebView) findViewById(R.id.webview);
        webView.loadUrl(url);
    }
}

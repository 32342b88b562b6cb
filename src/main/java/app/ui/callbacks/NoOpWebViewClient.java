/*
 * WebView client that returns false for every URL-loading request, so the WebView goes on to load
 * each URL itself rather than handing it off.
 */
package app.ui.callbacks;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class NoOpWebViewClient extends WebViewClient {
    public final int variant;

    public NoOpWebViewClient(int i2) {
        this.variant = i2;
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest webResourceRequest) {
        // Both branches return false, so every variant value gives the same result.
        switch (this.variant) {
            case 0:
                return false;
            default:
                return false;
        }
    }
}

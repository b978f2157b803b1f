package com.mivorio.dev345680.app513503;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class ContentWebViewClient extends WebViewClient {

    /**
     * The fragment whose loading flag and callbacks this client drives, and through which it
     * starts activities.
     */
    final RSSContentFragment fragment;

    private ContentWebViewClient(RSSContentFragment fragment) {
        super();
        this.fragment = fragment;
    }

    /**
     * The byte argument is unused; it only selects this package-visible constructor, which
     * delegates to the private one.
     */
    ContentWebViewClient(RSSContentFragment fragment, byte ignored) {
        this(fragment);
    }

    @Override
    public final void onPageFinished(final WebView view, final String url) {
        // The flag is cleared before the callback so onPageLoadFinished already sees the finished
        // state.
        fragment.loading = false;
        fragment.onPageLoadFinished();
    }

    @Override
    public final void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
        fragment.loading = true;
        fragment.onPageLoadStarted();
    }

    @Override
    public final boolean shouldOverrideUrlLoading(final WebView view, final String url) {
        // tel: links open the dialer with ACTION_DIAL; if starting it throws, the URL is loaded in
        // the WebView instead.
        if (url.startsWith("tel:")) {
            try {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                fragment.startActivity(intent);
            } catch (Exception e) {
                view.loadUrl(url);
            }
        } else if (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("market://")) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                fragment.startActivity(intent);
            } catch (Exception e) {
                view.loadUrl(url);
            }
        } else {
            final WebView.HitTestResult hitTest = view.getHitTestResult();
            // A hit-test result other than UNKNOWN_TYPE is taken as a user tap; a null or
            // UNKNOWN_TYPE result keeps the load in this WebView.
            final boolean userClick = hitTest != null && hitTest.getType() != WebView.HitTestResult.UNKNOWN_TYPE;
            if (userClick) {
                try {
                    // Asset URLs always stay in the WebView. Other tapped links go to LinkOpener,
                    // falling back to an in-place load if no activity handles them or any other
                    // exception is thrown.
                    if (!URLUtil.isAssetUrl(url)) {
                        try {
                            LinkOpener.openLink(view.getContext(), url);
                        } catch (ActivityNotFoundException e) {
                            view.loadUrl(url);
                        }
                    } else {
                        view.loadUrl(url);
                    }
                } catch (Exception e) {
                    view.loadUrl(url);
                }
            } else {
                view.loadUrl(url);
            }
        }
        // Returning true tells the WebView that the client handled the URL itself, which is why
        // every branch ends in an explicit loadUrl or activity start.
        return true;
    }
}

/*
 * Shows one entry in a WebView with a centered progress bar over it. The factory puts the entry's
 * fields and link action into the arguments bundle, so the fragment can be rebuilt from that
 * bundle alone. The view either loads the link itself or renders the title, date and content as
 * HTML. The two load methods show and hide the bar, and the web view client receives this fragment
 * so that it can reach them.
 */
package com.mivorio.dev345680.app513503;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * One entry in a WebView: its title, date and content, or its link loaded, per contentOptions.
 */
public final class RSSContentFragment extends Fragment {
  boolean loading = false;
  private ProgressBar progressBar;

  static RSSContentFragment newInstance(String title, String link, String content, String published,
      LinkAction contentOptions) {
    Bundle args = new Bundle();
    args.putString("title", title);
    args.putString("link", link);
    args.putString("content", content);
    args.putString("published", published);
    // Stored as an ordinal, and compared by ordinal in onCreateView.
    args.putInt("content_options", contentOptions.ordinal());
    RSSContentFragment fragment = new RSSContentFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Bundle args = getArguments();
    FrameLayout layout = new FrameLayout(getActivity());
    WebView webView = new WebView(getActivity());
    webView.setWebViewClient(new ContentWebViewClient(this, (byte) 0));
    layout.addView(webView);
    progressBar = new ProgressBar(getActivity());
    layout.addView(progressBar, new FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    // The bar starts hidden and only shows once a load start is reported.
    onPageLoadFinished();
    String link = args.getString("link");
    if (args.getInt("content_options") == LinkAction.OPEN_LINK_IN_APP.ordinal()) {
      webView.loadUrl(link);
    } else {
      // The link is used as the base URL, so relative links and images in the content resolve
      // against it. The title, date and content go into the page as given.
      webView.loadDataWithBaseURL(link, "<h2>" + args.getString("title") + "</h2><p><small>"
          + args.getString("published") + "</small></p>" + args.getString("content"), "text/html", "utf-8", null);
    }
    return layout;
  }

  final void onPageLoadStarted() {
    progressBar.setVisibility(View.VISIBLE);
  }

  final void onPageLoadFinished() {
    progressBar.setVisibility(View.GONE);
  }
}

/*
 * Runs on the IntentService worker thread, one intent at a time. It opens the URL extra and passes
 * the response stream to RssParser, together with the feed id (0 when absent) and the URL, then
 * always disconnects. Any exception ends the work with a toast only, including a null or malformed
 * URL or an error status, whose getInputStream throws. The receiver is told on both paths.
 */
package com.mivorio.dev345680.app513503;

import android.app.IntentService;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a feed, parses it and stores its entries; a failure shows a toast. The intent's
 * receiver, if any, hears when it has ended.
 */
public final class RssService extends IntentService {
  static final String EXTRA_FEED_ID = "feed_id";
  static final String EXTRA_URL = "url";
  static final String EXTRA_RECEIVER = "receiver";

  public RssService() {
    super("RssService");
  }

  @Override
  protected final void onHandleIntent(Intent intent) {
    String url = intent.getStringExtra(EXTRA_URL);
    try {
      HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
      try {
        InputStream in = connection.getInputStream();
        new RssParser(getContentResolver(), intent.getIntExtra(EXTRA_FEED_ID, 0), url).parse(in);
        in.close();
      } finally {
        connection.disconnect();
      }
    } catch (Exception e) {
      // This method runs off the main thread, so the toast is posted to the main looper; tests
      // must idle that looper to see it.
      new Handler(Looper.getMainLooper()).post(
          new ToastMessageRunnable(this, getString(R.string.download_failed, url)));
    }
    // Reached after success and failure alike, so a waiting caller always hears back; code 0 tells
    // nothing about the outcome.
    ResultReceiver receiver = intent.getParcelableExtra(EXTRA_RECEIVER);
    if (receiver != null) {
      receiver.send(0, null);
    }
  }
}

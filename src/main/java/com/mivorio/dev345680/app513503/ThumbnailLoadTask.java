/*
 * Decodes an entry's thumbnail off the UI thread from the content URI passed to execute, reading
 * it through the adapter's content resolver. On completion it stores a decoded bitmap in the
 * adapter's shared soft-reference cache. If the target view still exists and still tags this task,
 * it shows the bitmap or the default feed icon. The view is held weakly, so a pending task does
 * not keep a discarded row alive.
 */
package com.mivorio.dev345680.app513503;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;

final class ThumbnailLoadTask extends AsyncTask {
    final RSSEntryCursorAdapter adapter;
    private Uri uri;
    private final WeakReference imageViewRef;

    public ThumbnailLoadTask(final RSSEntryCursorAdapter adapter, final ImageView imageView) {
        super();
        this.adapter = adapter;
        imageViewRef = new WeakReference(imageView);
    }

    /**
     * Only the first URI is read, and it is saved as the cache key; any failure to open or decode
     * yields null.
     */
    private Bitmap loadBitmap(final Uri... uris) {
        uri = uris[0];
        Bitmap result = null;
        try (InputStream is = adapter.context.getContentResolver().openInputStream(uri);
             BufferedInputStream bis = new BufferedInputStream(is, 4096)) {
            result = BitmapFactory.decodeStream(bis);
        } catch (Exception ignore) {
        }
        return result;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return this.loadBitmap((Uri[]) params);
    }

    @Override
    protected final void onPostExecute(Object obj) {
        final Bitmap b = (Bitmap) obj;
        if (b != null) {
            // update the HashMap cache
            RSSEntryCursorAdapter.bitmapCache.put(uri.toString(), new SoftReference(b));
        }

        if (imageViewRef != null) {
            final ImageView imageView = (ImageView) imageViewRef.get();
            if (imageView != null) {
                ThumbnailLoadTask task = (ThumbnailLoadTask) imageView.getTag();
                // A different tag means the view was rebound to another entry, so this result must
                // not be shown there.
                if (this == task) {
                    if (b != null) {
                        imageView.setImageBitmap(b);
                    } else {
                        imageView.setImageResource(R.drawable.rss_feed_default);
                    }
                    // Clearing the tag marks the view as no longer waiting on any task.
                    imageView.setTag(null);
                }
            }
        }
    }
}

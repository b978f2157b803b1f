/*
 * Binds rows of an RSS entry cursor to list items. Each row is inflated once with an
 * EntryViewHolder tag and then filled with the title, summary, date and optional thumbnail from
 * the current cursor row. Thumbnails come from a static map of soft bitmap references keyed by the
 * entry's content URI, or else from a ThumbnailLoadTask that fills the map and the view. When the
 * content changes, the adapter remembers the entry at the top of the list and, after the requery,
 * scrolls so that entry keeps its place.
 */
package com.mivorio.dev345680.app513503;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.ref.SoftReference;
import java.util.Date;
import java.util.concurrent.ConcurrentHashMap;

public final class RSSEntryCursorAdapter extends CursorAdapter {

    /**
     * Kept for ThumbnailLoadTask, which opens thumbnail streams through this context's content
     * resolver.
     */
    protected Context context;

    protected final LayoutInflater inflater;

    protected int thumbGravity = android.view.Gravity.CENTER;
    /**
     * Thumbnail width and height in pixels; if either is 0, the row keeps the layout's own
     * thumbnail size.
     */
    protected int thumbHeight = 0;
    protected int thumbWidth = 0;
    /**
     * Set only by the five-argument constructor; it enables the thumbnail lookup in newView and
     * the loading in bindView.
     */
    protected boolean thumbnailsEnabled = false;
    /**
     * Shared by all adapters, this maps an entry URI string to a SoftReference to its decoded
     * Bitmap, so the VM can reclaim bitmaps under memory pressure; 15 is only the initial
     * capacity, not a limit.
     */
    protected static final ConcurrentHashMap bitmapCache = new ConcurrentHashMap(15);
    /**
     * A transparent drawable returned for every inline HTML image in titles.
     */
    protected static ColorDrawable emptyDrawable = new ColorDrawable(Color.TRANSPARENT);

    static Html.ImageGetter imageGetter = new EmptyImageGetter();

    protected int layoutResId;
    /**
     * When true, bindView tries the media_link column before the thumb column.
     */
    protected boolean useMediaLink = false;
    protected int idColumn;
    protected int titleColumn;
    protected int summaryColumn;
    protected int linkColumn;
    protected int contentColumn;
    protected int pubDateColumn;
    protected int thumbColumn;
    protected int mediaLinkColumn;

    /**
     * View ids looked up in each inflated row; thumbViewId stays 0 unless thumbnails are enabled.
     */
    protected int titleViewId;
    protected int descriptionViewId;
    protected int dateViewId;
    protected int thumbViewId;

    /**
     * True when the list has a header row, in which case list positions run one ahead of cursor
     * positions in onContentChanged.
     */
    protected boolean hasHeader;
    /**
     * When true, newView hides the date view and drops it from the holder, so bindView never fills
     * it.
     */
    protected boolean hideDate;
    /**
     * The list is used only to save and restore the scroll position in onContentChanged.
     */
    protected ListView listView;

    /**
     * Builds an adapter without thumbnails; autoRequery is true, so content changes requery the
     * cursor through onContentChanged.
     */
    public RSSEntryCursorAdapter(Context context, Cursor cursor, ListView listView, int layoutId) {
        super(context, cursor, true);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.layoutResId = layoutId;

        // Column indexes are resolved once. getColumnIndexOrThrow throws IllegalArgumentException
        // if any of the eight columns is missing, so later cursors must keep these columns at the
        // same indexes.
        this.idColumn = cursor.getColumnIndexOrThrow("_id");
        this.titleColumn = cursor.getColumnIndexOrThrow("title");
        this.summaryColumn = cursor.getColumnIndexOrThrow("summary");
        this.linkColumn = cursor.getColumnIndexOrThrow("link");
        this.contentColumn = cursor.getColumnIndexOrThrow("content");
        this.pubDateColumn = cursor.getColumnIndexOrThrow("pubdate");
        this.thumbColumn = cursor.getColumnIndexOrThrow("thumb");
        this.mediaLinkColumn = cursor.getColumnIndexOrThrow("media_link");

        this.titleViewId = R.id.entry_title;
        this.descriptionViewId = R.id.entry_description;
        this.dateViewId = R.id.entry_date;

        this.listView = listView;
        this.hasHeader = false;
        this.hideDate = false;
    }

    /**
     * The byte argument's value is ignored; choosing this overload turns thumbnails on and sets
     * the thumbnail view id.
     */
    public RSSEntryCursorAdapter(Context context, Cursor cursor, ListView listView, int layoutId, byte thumbnailEnabled) {
        super(context, cursor, true);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.layoutResId = layoutId;

        this.idColumn = cursor.getColumnIndexOrThrow("_id");
        this.titleColumn = cursor.getColumnIndexOrThrow("title");
        this.summaryColumn = cursor.getColumnIndexOrThrow("summary");
        this.linkColumn = cursor.getColumnIndexOrThrow("link");
        this.contentColumn = cursor.getColumnIndexOrThrow("content");
        this.pubDateColumn = cursor.getColumnIndexOrThrow("pubdate");
        this.thumbColumn = cursor.getColumnIndexOrThrow("thumb");
        this.mediaLinkColumn = cursor.getColumnIndexOrThrow("media_link");

        this.titleViewId = R.id.entry_title;
        this.descriptionViewId = R.id.entry_description;
        this.dateViewId = R.id.entry_date;
        this.thumbViewId = R.id.thumbnail;
        this.thumbnailsEnabled = true;

        this.listView = listView;
        this.hasHeader = false;
        this.hideDate = false;
    }

    /**
     * Reads the holder set in newView and fills every view it holds from the cursor's current row.
     */
    public final void bindView(View view, Context context, Cursor cursor) {
        if (view == null || cursor == null) {
            return;
        }
        EntryViewHolder vh = (EntryViewHolder) view.getTag();
        if (vh != null) {
            // Stored so onContentChanged can find this row's entry after the data is reloaded.
            vh.entryId = cursor.getInt(idColumn);
            // load thumbnail
            if (this.thumbnailsEnabled && vh.thumbView != null) {
                ImageView thumbView = vh.thumbView;
                if (thumbView != null && cursor != null) {
                    // Any earlier task tag is cleared first, so a task started for a recycled view
                    // finds a different tag and does not overwrite this row's image.
                    thumbView.setTag(null);
                    try {
                        // The entry's content URI is both the cache key and the source
                        // ThumbnailLoadTask reads; for example, id 42 appends /42 to CONTENT_URI.
                        Uri itemUri = ContentUris.withAppendedId(RssProvider.CONTENT_URI, cursor
                                .getInt(idColumn));
                        if (itemUri != null) {
                            String cacheKey = itemUri.toString();
                            Bitmap thumb = null;
                            // A cleared soft reference yields null, and its stale map entry is
                            // then removed.
                            SoftReference ref = (SoftReference) bitmapCache.get(cacheKey);
                            if (ref != null) {
                                thumb = (Bitmap) ref.get();
                                if (thumb == null) {
                                    bitmapCache.remove(cacheKey);
                                }
                            }

                            if (thumb != null) {
                                thumbView.setImageBitmap(thumb);
                                thumbView.setTag(null);
                            } else {
                                // prefer the media_link column if there is
                                // anything in it
                                String url = null;
                                if (useMediaLink) {
                                    url = cursor.getString(mediaLinkColumn);
                                }
                                // otherwise use the regular thumb column
                                if (url == null || url.equals("")) {
                                    // Example: if media_link is null or empty and thumb is
                                    // non-empty, the thumb value is used; if both are empty, the
                                    // default feed icon is shown.
                                    url = cursor.getString(thumbColumn);
                                }
                                if (url != null && !url.equals("")) {
                                    // Blanking the image while loading keeps a recycled row from
                                    // showing another entry's thumbnail.
                                    thumbView.setImageBitmap(null);
                                    // The URL is only tested for presence; the task decodes the
                                    // bitmap from itemUri through the content resolver, not from
                                    // this URL.
                                    ThumbnailLoadTask task = new ThumbnailLoadTask(this, thumbView);
                                    // The tag marks this task as current for the view, and
                                    // ThumbnailLoadTask sets the image only if the tag still
                                    // points at it.
                                    thumbView.setTag(task);
                                    task.execute(new Uri[]{itemUri});
                                } else {
                                    // no thumbnail, show the default image
                                    thumbView.setImageResource(R.drawable.rss_feed_default);
                                }
                            }
                        }
                    } catch (Exception e) {

                    }
                }
            }

            if (vh.titleView != null) {
                String title = cursor.getString(titleColumn);
                if (title != null) {
                    // Titles are parsed as HTML with the empty image getter, so tags and entities
                    // render while images show nothing.
                    vh.titleView.setText(Html.fromHtml(title, imageGetter, null));
                } else {
                    vh.titleView.setText("");
                }
            }

            if (vh.descriptionView != null) {
                String summary = cursor.getString(summaryColumn);
                if (summary != null) {
                    String title = cursor.getString(titleColumn);
                    // The summary is hidden when it equals the title or is empty. Otherwise its
                    // leading whitespace is stripped, so for example "  Hello" becomes "Hello".
                    if (summary.equals(title) || summary.equals("")) {
                        vh.descriptionView.setVisibility(View.GONE);
                    } else {
                        final String cleanSummary = summary.replaceAll("^\\s+", "");
                        vh.descriptionView.setText(cleanSummary);
                        // Visibility is restored because a recycled row may have been hidden for
                        // an earlier entry.
                        if (vh.descriptionView.getVisibility() != View.VISIBLE) {
                            vh.descriptionView.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    vh.descriptionView.setVisibility(View.GONE);
                }
            }
            if (vh.dateView != null) {
                String dateStr = cursor.getString(pubDateColumn);
                if (dateStr != null && !dateStr.equals("")) {
                    Date date = DateUtils.parseDate(dateStr);
                    final Date now = new Date();
                    if (date != null) {
                        vh.dateView.setText(DateUtils.formatDate(date, now));
                        vh.dateView.setVisibility(View.VISIBLE);
                    } else {
                        // A date that fails to parse leaves empty text but keeps the view's
                        // current visibility.
                        vh.dateView.setText("");
                    }
                } else {
                    vh.dateView.setText("");
                }
            }
        }
    }

    /**
     * Inflates a row without attaching it, resolves its child views once and stores them in an
     * EntryViewHolder tag, so bindView avoids repeated lookups.
     */
    public final View newView(Context context, Cursor cursor, ViewGroup parent) {
        View view = inflater.inflate(this.layoutResId, parent, false);
        if (view != null) {
            EntryViewHolder viewHolder = new EntryViewHolder();
            viewHolder.titleView = (TextView) view.findViewById(this.titleViewId);
            viewHolder.descriptionView = (TextView) view.findViewById(this.descriptionViewId);
            viewHolder.dateView = (TextView) view.findViewById(this.dateViewId);

            if (this.hideDate) {
                if (viewHolder.dateView != null) {
                    viewHolder.dateView.setVisibility(View.GONE);
                }
                // Dropping the reference stops bindView from filling or showing the hidden date.
                viewHolder.dateView = null;
            }

            if (this.thumbnailsEnabled) {
                viewHolder.thumbView = (ImageView) view.findViewById(this.thumbViewId);
            } else {
                viewHolder.thumbView = null;
            }

            // Both sizes must be non-zero. The thumbnail and its selector overlay get the same
            // centred FrameLayout.LayoutParams, so their parent is expected to be a FrameLayout.
            if (thumbWidth != 0 && thumbHeight != 0 && viewHolder.thumbView != null) {
                viewHolder.thumbView.setLayoutParams(new FrameLayout.LayoutParams(thumbWidth,
                        thumbHeight, android.view.Gravity.CENTER));
                ImageView selectorView = (ImageView)view.findViewById(R.id.thumbnail_selector);
                if (selectorView != null) {
                    selectorView.setLayoutParams(new FrameLayout.LayoutParams(
                            thumbWidth, thumbHeight, android.view.Gravity.CENTER));
                }
            }

            view.setTag(viewHolder);
        }

        return view;
    }

    /**
     * Records the entry at the top of the list, lets the base class requery, then moves the list
     * so that entry keeps its place.
     */
    protected final void onContentChanged() {
        int firstVisiblePosition = 0;
        int firstVisibleId = -1;
        if (listView != null) {
            firstVisiblePosition = listView.getFirstVisiblePosition();
            // Subtracting the header turns a list position into a cursor position; when the header
            // itself is on top, this becomes -1 and no entry is saved.
            if (hasHeader) {
                firstVisiblePosition--;
            }
            if (firstVisiblePosition >= 0) {
                // Child 0 is the first visible row, and its holder carries the entry id that
                // bindView saved.
                View child = listView.getChildAt(0);
                if (child != null) {
                    EntryViewHolder holder = (EntryViewHolder) child.getTag();
                    if (holder != null) {
                        firstVisibleId = holder.entryId;
                    }
                }
            }
        }
        // Requeries the cursor; item positions may shift if entries were added or removed.
        super.onContentChanged();
        // scroll back to the previously considered first visible item
        if (firstVisibleId != -1 && listView != null) {
            Cursor cursor = this.getCursor();
            // Walks the reloaded cursor from the start to find the saved id's new position; if the
            // id is gone, no scrolling happens.
            if (cursor != null && !cursor.isClosed() && cursor.moveToFirst()) {
                int pos = 0;
                do {
                    int entryId = cursor.getInt(idColumn);
                    if (entryId == firstVisibleId) {
                        if (pos != firstVisiblePosition) {
                            // Shifts the selection by the number of rows the entry moved while
                            // keeping child 0's pixel offset. Example: an entry saved at 5 and now
                            // at 8 gives delta 3, so the list selects its current first position
                            // plus 3.
                            int delta = pos - firstVisiblePosition;
                            listView.setSelectionFromTop(delta
                                    + listView.getFirstVisiblePosition(),
                                    listView.getChildAt(0) != null ? listView
                                            .getChildAt(0).getTop() : 0);
                        }
                        // The first matching row wins, and the walk stops there.
                        break;
                    }
                    pos++;
                } while (cursor.moveToNext());
            }
        }
    }
}

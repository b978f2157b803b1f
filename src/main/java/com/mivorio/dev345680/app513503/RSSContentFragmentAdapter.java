/*
 * Builds one RSSContentFragment per cursor row for a pager. It reads the title, link, content and
 * publication date of the row the cursor is on, and passes along the activity's shared content
 * options.
 */
package com.mivorio.dev345680.app513503;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.Date;

public final class RSSContentFragmentAdapter extends CursorPagerAdapter {
    final RSSClassicContentActivity activity;

    public RSSContentFragmentAdapter(final RSSClassicContentActivity activity, final Context context, final FragmentManager fragmentManager,
            final Cursor cursor) {
        super(context, fragmentManager, cursor);
        this.activity = activity;
    }

    @Override
    public final Fragment createFragment(final Cursor cursor) {
        final String title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
        final String link = cursor.getString(cursor.getColumnIndexOrThrow("link"));
        final String contentText = RSSClassicContentActivity.getEntryContent(cursor);
        // This stays empty when pubdate is null, blank or fails to parse, so the fragment gets an
        // empty date string.
        String published = "";
        final String dateStr = cursor.getString(cursor.getColumnIndexOrThrow("pubdate"));
        if (dateStr != null && !dateStr.equals("")) {
            // The date is formatted by DateUtils against the current time taken just below.
            Date date = DateUtils.parseDate(dateStr);
            final Date now = new Date();
            if (date != null) {
                published = DateUtils.formatDate(date, now);
            }
        }
        return RSSContentFragment.newInstance(title, link, contentText, published, activity.contentOptions);
    }

}

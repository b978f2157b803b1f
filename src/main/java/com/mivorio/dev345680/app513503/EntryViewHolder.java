/*
 * Caches a list row's child views and the id of the entry bound to it; it is stored as the row's
 * tag.
 */
package com.mivorio.dev345680.app513503;

import android.widget.ImageView;
import android.widget.TextView;

public final class EntryViewHolder {
    TextView titleView = null;
    TextView descriptionView = null;
    TextView dateView = null;
    ImageView thumbView = null;
    int entryId = 0;

    protected EntryViewHolder() {
    }
}

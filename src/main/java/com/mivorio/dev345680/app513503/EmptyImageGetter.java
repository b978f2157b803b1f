/*
 * Supplies Html.fromHtml with the adapter's shared transparent drawable for every image source, so
 * inline images show nothing.
 */
package com.mivorio.dev345680.app513503;

import android.graphics.drawable.Drawable;
import android.text.Html;

final class EmptyImageGetter implements Html.ImageGetter {

    @Override
    public final Drawable getDrawable(String source) {
        return RSSEntryCursorAdapter.emptyDrawable;
    }
}

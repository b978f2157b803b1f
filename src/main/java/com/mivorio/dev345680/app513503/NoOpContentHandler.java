/*
 * Each override answers false or zero, so callers get no layout, no inflated content and a showAd
 * call that reports nothing displayed.
 */
package com.mivorio.dev345680.app513503;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Presenter that has no layout and shows nothing.
 */
public final class NoOpContentHandler extends AdPresenter {

	@Override
	protected final boolean hasLayout() {
		return false;
	}

	@Override
	protected final boolean inflateContent(Activity activity, View layoutParent) {
		return false;
	}

	@Override
	protected final int getLayoutId() {
		// Resource id 0 never names a layout, consistent with hasLayout reporting none.
		return 0;
	}
	@Override
	public final boolean showAd(Activity activity, ViewGroup container, RefreshContext refContext) {
		return false;
	}

}

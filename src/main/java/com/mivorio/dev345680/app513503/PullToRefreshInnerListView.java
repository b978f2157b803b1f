/*
 * Provides the ListView inside a PullToRefreshListView and redirects setEmptyView to that owner.
 * The owner must use setBaseEmptyView to reach ListView's own empty-view handling, because
 * setEmptyView here only forwards back to the owner.
 */
package com.mivorio.dev345680.app513503;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.View;
import android.widget.ListView;

final class PullToRefreshInnerListView extends ListView implements EmptyViewSetter {
	final PullToRefreshListView pullToRefreshView;

	public PullToRefreshInnerListView(final PullToRefreshListView pullToRefreshView, final Context context, final AttributeSet attrs) {
		super(context, attrs);
		this.pullToRefreshView = pullToRefreshView;
	}

	@Override
	public final void setBaseEmptyView(final View emptyView) {
		super.setEmptyView(emptyView);
	}
	/**
	 * Widens View's protected method to public so outside code can read the context menu info.
	 */
	@Override
    public final ContextMenu.ContextMenuInfo getContextMenuInfo() {
		return super.getContextMenuInfo();
	}

	@Override
	public final void setEmptyView(final View emptyView) {
		pullToRefreshView.setEmptyView(emptyView);
	}
}

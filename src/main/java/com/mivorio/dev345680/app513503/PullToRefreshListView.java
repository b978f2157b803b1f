/*
 * Supplies a ListView as the refreshable child of the pull layout and reports when that list is at
 * its top, so that a pull may begin.
 */
package com.mivorio.dev345680.app513503;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * A pull-to-refresh list.
 */
public final class PullToRefreshListView extends PullToRefreshBase {

  public PullToRefreshListView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected final View createRefreshableView(Context context, AttributeSet attrs) {
    ListView listView = new PullToRefreshInnerListView(this, context, attrs);
    // The framework list id lets code that looks up android.R.id.list find this list.
    listView.setId(android.R.id.list);
    return listView;
  }

  public final ListView getRefreshableView() {
    return (ListView) refreshableView;
  }

  @Override
  protected final boolean isReadyForPull() {
    ListView listView = getRefreshableView();
    View first = listView.getChildAt(0);
    // Ready when the list has no items, or when item 0 is the first one visible and its top edge
    // is not scrolled above the list's top.
    return listView.getCount() == 0
        || (listView.getFirstVisiblePosition() == 0 && first != null && first.getTop() >= 0);
  }

  /**
   * Shows emptyView beside the list (added here when it has no parent yet) while the list is
   * empty.
   */
  public final void setEmptyView(View emptyView) {
    // Adds the empty view to this layout so the list can switch to it. A view that already has a
    // parent is left where it is.
    if (emptyView.getParent() == null) {
      addView(emptyView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }
    ((EmptyViewSetter) refreshableView).setBaseEmptyView(emptyView);
  }
}

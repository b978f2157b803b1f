/*
 * Implements pull-to-refresh in a vertical LinearLayout whose first child is the header. A top
 * padding equal to minus the header's measured height hides it. Touch handling waits for a
 * downward drag past the touch slop while the subclass's view shows its top, then scrolls the
 * whole layout by half the drag so the header slides into view. The state moves between pull and
 * release as the drag crosses the header height. On release in the release state, the listener
 * runs and the header stays open. Callers must then call onRefreshComplete to hide the header and
 * accept touches again.
 */
package com.mivorio.dev345680.app513503;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * A header above a refreshable view, kept out of sight by a negative top padding. Pulling down
 * while the view is at its top shows the header; releasing it once fully shown refreshes.
 */
public abstract class PullToRefreshBase extends LinearLayout {
  /**
   * The drag distance is divided by this, so the header moves at half the speed of the finger.
   */
  static final float FRICTION = 2.0f;
  /**
   * PULL_TO_REFRESH covers idle and short pulls, RELEASE_TO_REFRESH a pull beyond the header
   * height, and REFRESHING the time until onRefreshComplete.
   */
  static final int PULL_TO_REFRESH = 0;
  static final int RELEASE_TO_REFRESH = 1;
  static final int REFRESHING = 2;

  final PullToRefreshHeaderLayout headerLayout;
  final View refreshableView;
  /**
   * Posts the steps of the scroll animation to the thread that built this view.
   */
  private final Handler handler = new Handler();
  private final int touchSlop;
  private final int headerHeight;

  private int state = PULL_TO_REFRESH;
  private boolean beingDragged = false;
  private float initialY;
  private float lastY;
  private SimpleCallback onRefreshListener;
  private HeaderScrollRunnable scrollRunnable;

  public PullToRefreshBase(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
    touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    headerLayout = new PullToRefreshHeaderLayout(context, 1,
        context.getString(R.string.pull_to_refresh_release_label),
        context.getString(R.string.pull_to_refresh_pull_label),
        context.getString(R.string.pull_to_refresh_refreshing_label));
    headerLayout.reset();
    addView(headerLayout, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    // The header is measured without constraints before any layout, so its natural height is
    // already known in the constructor when the padding is set.
    headerLayout.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    headerHeight = headerLayout.getMeasuredHeight();
    // The negative top padding pushes the header above the top edge. Scrolling to a negative y
    // brings it back down into view.
    setPadding(0, -headerHeight, 0, 0);
    refreshableView = createRefreshableView(context, attrs);
    addView(refreshableView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
  }

  protected abstract View createRefreshableView(Context context, AttributeSet attrs);

  /** Whether the refreshable view shows its top, so that a pull moves the header. */
  protected abstract boolean isReadyForPull();

  public final void setOnRefreshListener(SimpleCallback listener) {
    onRefreshListener = listener;
  }

  public final void setHeaderScroll(int y) {
    scrollTo(0, y);
  }

  /** Hides the header again once a refresh has ended. */
  public final void onRefreshComplete() {
    // The guard makes repeated calls harmless and skips the scroll when the header is already
    // hidden.
    if (state != PULL_TO_REFRESH) {
      state = PULL_TO_REFRESH;
      headerLayout.reset();
      smoothScrollTo(0);
    }
  }

  private void smoothScrollTo(int y) {
    // Stops any running animation, so two animations never fight over the scroll position.
    if (scrollRunnable != null) {
      scrollRunnable.stop();
    }
    // Starts no animation when the layout is already at the target.
    if (getScrollY() != y) {
      scrollRunnable = new HeaderScrollRunnable(this, handler, getScrollY(), y);
      handler.post(scrollRunnable);
    }
  }

  @Override
  public final boolean onInterceptTouchEvent(MotionEvent event) {
    // While a refresh runs, every gesture is taken from the child here and swallowed in
    // onTouchEvent, so the list can't be scrolled.
    if (state == REFRESHING) {
      return true;
    }
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        beingDragged = false;
        // initialY anchors the pull distance. lastY also stays at the down point until a drag
        // starts, so the slop is measured from where the finger went down.
        initialY = lastY = event.getY();
        break;
      case MotionEvent.ACTION_MOVE:
        // Only a downward move of more than the touch slop, while the view shows its top, starts a
        // drag; upward moves never do.
        if (isReadyForPull() && event.getY() - lastY > touchSlop) {
          lastY = event.getY();
          beingDragged = true;
        }
        break;
      default:
        // Up, cancel and any other action end the drag.
        beingDragged = false;
        break;
    }
    // Returning true takes the rest of the gesture away from the child view.
    return beingDragged;
  }

  @Override
  public final boolean onTouchEvent(MotionEvent event) {
    if (state == REFRESHING) {
      return true;
    }
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        initialY = lastY = event.getY();
        // Claims the gesture only when a pull could start; otherwise it leaves the gesture alone.
        return isReadyForPull();
      case MotionEvent.ACTION_MOVE:
        // A pull that starts on this view itself (the empty view, say) is detected here.
        if (beingDragged || onInterceptTouchEvent(event)) {
          lastY = event.getY();
          pullEvent();
          return true;
        }
        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        if (beingDragged) {
          beingDragged = false;
          // Released beyond the header height with a listener set: the header stays open at
          // exactly its own height while the refresh runs. In every other case it slides closed.
          if (state == RELEASE_TO_REFRESH && onRefreshListener != null) {
            state = REFRESHING;
            headerLayout.setRefreshing();
            smoothScrollTo(-headerHeight);
            onRefreshListener.onRefresh();
          } else {
            smoothScrollTo(0);
          }
          return true;
        }
        break;
      default:
        break;
    }
    return false;
  }

  /** Moves the header with the pull, and flips its label where the pull passes its height. */
  private void pullEvent() {
    // Only downward pulls count. For example, initialY 100 and lastY 260 give min(-160, 0) = -160,
    // and halving gives -80, so scrolling to -80 shows 80 px of header. An upward drag gives 0.
    final int newHeight = Math.round(Math.min(initialY - lastY, 0) / FRICTION);
    setHeaderScroll(newHeight);
    // With headerHeight 60, the label flips to release at 61 px of header shown, which is over 120
    // px of finger travel, and flips back at 60 px or less.
    if (state == PULL_TO_REFRESH && headerHeight < Math.abs(newHeight)) {
      state = RELEASE_TO_REFRESH;
      headerLayout.releaseToRefresh();
    } else if (state == RELEASE_TO_REFRESH && headerHeight >= Math.abs(newHeight)) {
      state = PULL_TO_REFRESH;
      headerLayout.pullToRefresh();
    }
  }
}

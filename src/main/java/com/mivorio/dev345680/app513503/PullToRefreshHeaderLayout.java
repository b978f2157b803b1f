/*
 * Provides the header view shown above pulled content, holding a label, a direction arrow and a
 * progress spinner. reset and pullToRefresh show the pull label. releaseToRefresh shows the
 * release label and flips the arrow, and setRefreshing swaps the arrow for the spinner. The label
 * setters only store text, which appears on the next state change.
 */
package com.mivorio.dev345680.app513503;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class PullToRefreshHeaderLayout extends FrameLayout {
	private final TextView labelView;
	private final ImageView arrowView;
	private final ProgressBar progressBar;

	private final Animation flipUpAnimation;
	private final Animation flipDownAnimation;

	private String pullLabel;
	private String releaseLabel;
	private String refreshingLabel;

	public PullToRefreshHeaderLayout(final Context context, final int mode,
			final String releaseLabel, final String pullLabel, final String refreshingLabel) {
		super(context);
		// Inflating with this as the attached root puts the layout inside this FrameLayout, so
		// header is this view and the three lookups search the inflated children.
		ViewGroup header = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.pull_to_refresh_header, this);
		labelView = (TextView)header.findViewById(R.id.pull_to_refresh_text);
		arrowView = (ImageView)header.findViewById(R.id.pull_to_refresh_image);
		progressBar = (ProgressBar)header.findViewById(R.id.pull_to_refresh_progress);
		
		final Interpolator interpolator = new LinearInterpolator();
		// Turns the arrow 180 degrees counterclockwise about its centre in 150 ms; fillAfter keeps
		// the arrow flipped after the animation ends instead of snapping back.
		flipUpAnimation = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		flipUpAnimation.setInterpolator(interpolator);
		flipUpAnimation.setDuration(150);
		flipUpAnimation.setFillAfter(true);
		// The reverse turn, from -180 back to 0, is used by pullToRefresh to return a flipped
		// arrow to its upright position.
		flipDownAnimation = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		flipDownAnimation.setInterpolator(interpolator);
		flipDownAnimation.setDuration(150);
		flipDownAnimation.setFillAfter(true);

		this.releaseLabel = releaseLabel;
		this.pullLabel = pullLabel;
		this.refreshingLabel = refreshingLabel;
		// Mode 2 shows the up arrow; 1 and any other value fall back to the down arrow.
		switch (mode) {
		case 2:
			arrowView.setImageResource(R.drawable.pulltorefresh_up_arrow);
			break;
		case 1:
		default:
			arrowView.setImageResource(R.drawable.pulltorefresh_down_arrow);
			break;
		}
	}

	/**
	 * Restores the pull label, shows the arrow and hides the spinner so it takes no space.
	 */
	public final void reset() {
		labelView.setText(pullLabel);
		arrowView.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.GONE);
	}

	public final void releaseToRefresh() {
		labelView.setText(releaseLabel);
		// clearAnimation drops any fill-after rotation still applied, so the new flip starts from
		// the upright position.
		arrowView.clearAnimation();
		arrowView.startAnimation(flipUpAnimation);
	}

	public final void setRefreshing() {
		labelView.setText(refreshingLabel);
		arrowView.clearAnimation();
		// INVISIBLE keeps the arrow's space in the layout, while the spinner, removed with GONE in
		// reset, takes space only once it is shown.
		arrowView.setVisibility(View.INVISIBLE);
		progressBar.setVisibility(View.VISIBLE);
	}

	public final void pullToRefresh() {
		labelView.setText(pullLabel);
		arrowView.clearAnimation();
		
		arrowView.startAnimation(flipDownAnimation);
	}

	/**
	 * The value is only stored; the text on screen changes the next time a state method sets the
	 * label.
	 */
	public final void setPullLabel(final String pullLabel) {
		this.pullLabel = pullLabel;
	}

	public final void setRefreshingLabel(final String refreshingLabel) {
		this.refreshingLabel = refreshingLabel;
	}

	public final void setReleaseLabel(final String releaseLabel) {
		this.releaseLabel = releaseLabel;
	}

	/**
	 * Only the label's text colour changes; the arrow and spinner keep their own appearance.
	 */
	public final void setTextColor(final int color) {
		labelView.setTextColor(color);
	}

}

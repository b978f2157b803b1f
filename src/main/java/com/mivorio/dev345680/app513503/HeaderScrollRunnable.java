/*
 * Animates a PullToRefreshBase header scroll from startOffset to endOffset over 190 ms by
 * reposting itself on a Handler about every 16 ms. The first run only records the start time. Each
 * later run maps the elapsed time through an accelerate-decelerate curve and applies the
 * interpolated offset. stop() clears the running flag and removes pending posts, which ends the
 * loop.
 */
package com.mivorio.dev345680.app513503;

import android.os.Handler;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

final class HeaderScrollRunnable implements Runnable {

	static final int ANIMATION_DURATION_MS = 190;
    
	final PullToRefreshBase target;

	private boolean running = false;
	
	private final Handler handler;

	private final Interpolator interpolator;
	private final int startOffset;
	private final int endOffset;

	/**
	 * -1 means no start time has been recorded yet; currentScroll stays -1 until the first frame
	 * is applied.
	 */
	private long startTime = -1;
	private int currentScroll = -1;

	public HeaderScrollRunnable(final PullToRefreshBase target, final Handler handler, final int startOffset, final int endOffset) {
		this.target = target;
		this.running = true;

		this.startTime = -1;
		this.currentScroll = -1;

		this.handler = handler;
		this.startOffset = startOffset;
		this.endOffset = endOffset;
		interpolator = new AccelerateDecelerateInterpolator();
	}

	public final void stop() {
	    this.running = false;
	    handler.removeCallbacks(this);
	}
	
	@Override
	public final void run() {
		if (startTime == -1) {
			startTime = System.currentTimeMillis();
		} else {
			// elapsed time normalized to the range 0..1000
			long normalizedTime = (1000 * (System.currentTimeMillis() - startTime))
					/ ANIMATION_DURATION_MS;
	        normalizedTime = Math.max(Math.min(normalizedTime, 1000), 0L);

	        // Example: start 0, end -100, halfway through the time gives interpolation 0.5, so
	        // delta is round(100 * 0.5) = 50 and the scroll becomes 0 - 50 = -50.
	        final int deltay = Math.round((startOffset - endOffset)
	                * interpolator.getInterpolation(normalizedTime / 1000f));
	        currentScroll = startOffset - deltay;
	        target.setHeaderScroll(currentScroll);
		}

		// If we're not at the target Y, keep going...
		if (running && (endOffset != currentScroll)) {
				// The runnable keeps reposting, roughly 60 times a second, while it is running and
				// the last applied offset is not yet endOffset.
				handler.postDelayed(this, 16L);
		}
	}
}

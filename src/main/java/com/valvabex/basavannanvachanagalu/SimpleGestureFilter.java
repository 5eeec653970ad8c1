package com.valvabex.basavannanvachanagalu;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Turns the touches that an activity hands on into swipes and double taps for its listener.
 * A swipe reports 1 up, 2 down, 3 toward the left and 4 toward the right, by its longer axis.
 */
public class SimpleGestureFilter {

	public interface SimpleGestureListener {
		void onSwipe(int direction);

		void onDoubleTap();
	}

	private final GestureDetector detector;

	public SimpleGestureFilter(Activity activity, final SimpleGestureListener listener) {
		detector = new GestureDetector(activity, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
				float dx = end.getX() - start.getX();
				float dy = end.getY() - start.getY();
				if (Math.abs(dx) > Math.abs(dy)) {
					listener.onSwipe(dx < 0 ? 3 : 4);
				} else {
					listener.onSwipe(dy < 0 ? 1 : 2);
				}
				return true;
			}

			@Override
			public boolean onDoubleTap(MotionEvent e) {
				listener.onDoubleTap();
				return true;
			}
		});
	}

	public boolean onTouchEvent(MotionEvent event) {
		return detector.onTouchEvent(event);
	}
}

/*
 * Runs the reader activity under Robolectric on its five-page data and checks the first screen,
 * page stepping, go-to-page, gestures and screen capture. assertPage checks both the title and the
 * switcher's text. gotoPage goes through the options menu and its dialog. drag and touch send real
 * MotionEvents through dispatchTouchEvent, so the activity's gesture routing is tested as well as
 * its listener methods.
 */
package com.valvabex.basavannanvachanagalu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.google.android.gms.ads.AdView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowViewGroup;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DisplayVachanaTest.RealViewAnimator.class)
public class DisplayVachanaTest {

	/** Lets the real ViewAnimator pick the shown child, so the switcher's current view is the newest text. */
	@Implements(ViewAnimator.class)
	public static class RealViewAnimator extends ShadowViewGroup {
	}

	/**
	 * JUnit makes a new instance for each test method, so each test starts on a freshly set-up
	 * reader; tests that need a second start reassign it.
	 */
	private DisplayVachana reader = Robolectric.buildActivity(DisplayVachana.class).setup().get();

	private TextView shown() {
		return (TextView) ((TextSwitcher) reader.findViewById(R.id.textSwitcher)).getCurrentView();
	}

	private void assertPage(int page) {
		assertEquals("Basavanna Vachana " + page + "/5", reader.getTitle().toString());
		assertEquals("Vachana page " + page + " of 5", shown().getText().toString());
	}

	private void gotoPage(String number) {
		shadowOf(reader).clickMenuItem(R.id.GotoPage);
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText(number);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the work posted to the main looper, so the dialog's result is applied before the
		// caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void touch(long down, long at, int action, float x, float y) {
		reader.dispatchTouchEvent(MotionEvent.obtain(down, at, action, x, y, 0));
	}

	/** Real touch events through the activity, 20 ms apart, from (x0, y0) to (x1, y1). */
	private void drag(float x0, float y0, float x1, float y1) {
		long down = SystemClock.uptimeMillis();
		touch(down, down, MotionEvent.ACTION_DOWN, x0, y0);
		for (int i = 1; i < 5; i++) {
			// Move i sits at fraction i/5 of the way: from x 100 to 400 the moves fall at 160,
			// 220, 280 and 340, and UP lands on 400 at 100 ms.
			touch(down, down + 20 * i, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 5, y0 + (y1 - y0) * i / 5);
		}
		touch(down, down + 100, MotionEvent.ACTION_UP, x1, y1);
	}

	@Test
	public void firstScreenShowsTheWelcomeOnTheDefaultsWithTheAdAtTheBottom() {
		TextView text = shown();
		assertTrue(text.getText().toString().startsWith("Basavannan Vachangalu"));
		assertTrue(text.getText().toString().endsWith(reader.getString(R.string.welcome)));
		assertEquals(Color.BLACK, text.getCurrentTextColor());
		assertEquals(Color.WHITE, ((ColorDrawable) text.getBackground()).getColor());
		assertEquals("fonts/Sampige.ttf", shadowOf(text.getTypeface()).getFontDescription().getFamilyName());
		RelativeLayout layout = reader.findViewById(R.id.relativeLayout1);
		assertEquals(R.drawable.back, shadowOf(layout.getBackground()).getCreatedFromResId());
		AdView ad = (AdView) layout.getChildAt(layout.getChildCount() - 1);
		assertEquals(RelativeLayout.TRUE,
				((RelativeLayout.LayoutParams) ad.getLayoutParams()).getRule(RelativeLayout.ALIGN_PARENT_BOTTOM));
	}

	@Test
	public void forwardStepsThroughThePagesAndWrapsBackwardFromTheFirstScreenShowsTheLast() {
		// Direction 3 steps forward: from the welcome screen it reaches page 1, and after page 5
		// it wraps to 1. Direction 4 then steps back from 1 to 5.
		for (int page : new int[] { 1, 2, 3, 4, 5, 1 }) {
			reader.onSwipe(3);
			assertPage(page);
		}
		reader.onSwipe(4);
		assertPage(5);
		reader = Robolectric.buildActivity(DisplayVachana.class).setup().get();
		reader.onSwipe(4);
		assertPage(5);
		reader.onSwipe(3);
		assertPage(1);
	}

	@Test
	public void goToPageShowsItAndRefusesNumbersOutsideTheBook() {
		gotoPage("3");
		assertPage(3);
		// 0 and 6 lie just outside 1 to 5, and the empty string is no number; each must show the
		// toast and leave page 3 shown. The toast text is matched exactly as written, double space
		// included.
		for (String wrong : new String[] { "0", "", "6" }) {
			gotoPage(wrong);
			assertEquals("Please enter number from 1 to  5", ShadowToast.getTextOfLatestToast());
			assertPage(3);
		}
	}

	@Test
	public void stepsAfterGoToPageContinueFromThatPage() {
		gotoPage("3");
		reader.onSwipe(3);
		assertPage(4);
		gotoPage("3");
		reader.onSwipe(4);
		assertPage(2);
		gotoPage("5");
		// A double tap steps forward like direction 3, so page 5 wraps to page 1.
		reader.onDoubleTap();
		assertPage(1);
		gotoPage("1");
		reader.onSwipe(4);
		assertPage(5);
	}

	@Test
	public void swipesAndDoubleTapsThroughTheActivityTurnPages() {
		// A drag to the right has dx 300 and dy 0, so it reports direction 4, which takes the
		// welcome screen to the last page.
		drag(100, 300, 400, 300);
		assertPage(5);
		reader = Robolectric.buildActivity(DisplayVachana.class).setup().get();
		drag(400, 300, 100, 300);
		assertPage(1);
		long t = SystemClock.uptimeMillis();
		// Two taps 100 ms apart at one point make a double tap, moving from page 1 to 2.
		touch(t, t, MotionEvent.ACTION_DOWN, 200, 200);
		touch(t, t + 10, MotionEvent.ACTION_UP, 200, 200);
		touch(t + 100, t + 100, MotionEvent.ACTION_DOWN, 200, 200);
		touch(t + 100, t + 110, MotionEvent.ACTION_UP, 200, 200);
		assertPage(2);
		// An upward drag has a larger dy than dx, so it reports direction 1, which leaves the page
		// unchanged.
		drag(200, 500, 200, 100);
		assertPage(2);
	}

	@Test
	public void screenCaptureWritesAPngOfTheScreen() {
		shadowOf(reader).clickMenuItem(R.id.screencapture);
		File[] png = new File(Environment.getExternalStorageDirectory(), "Pictures")
				.listFiles((dir, name) -> name.endsWith(".png"));
		// Exactly one png must appear in Pictures under external storage, and it must not be
		// empty.
		assertEquals(1, png.length);
		assertTrue(png[0].length() > 0);
	}
}

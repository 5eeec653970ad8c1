/*
 * Drives the settings screen as a user would, then checks what it hands on and how the reader uses
 * it. The helper save starts the launcher activity, which must be Appsetting. It sets the three
 * spinners through choose, clicks Save and returns the next started intent. One test reads that
 * intent's extras; the other builds a DisplayVachana from the same intent, covering the path from
 * spinner choice to drawn colours and wallpaper.
 */
package com.valvabex.basavannanvachanagalu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.Spinner;
import android.widget.TextSwitcher;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Shares DisplayVachanaTest's ViewAnimator shadow, so the switcher's current view is the text just
 * set and not an older child.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DisplayVachanaTest.RealViewAnimator.class)
public class AppsettingTest {

	/** Starts the app from its launcher, picks the three choices, presses Save and returns what it starts. */
	private static Intent save(String font, String back, String wallpaper) {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// Fails early if the launcher entry is not the settings screen, since every later step
		// looks up Appsetting's views.
		assertEquals(Appsetting.class.getName(), launch.getComponent().getClassName());
		Appsetting activity = Robolectric.buildActivity(Appsetting.class, launch).setup().get();
		choose(activity.findViewById(R.id.spinner2), "Black", 12, font);
		choose(activity.findViewById(R.id.spinner1), "White", 12, back);
		choose(activity.findViewById(R.id.wallpaper), "Wallpaper1", 10, wallpaper);
		activity.findViewById(R.id.savebutton).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	/**
	 * Checks the default first item and the item count before selecting, then selects the item
	 * whose text matches; a misspelt choice matches nothing and fails the last assert.
	 */
	private static void choose(Spinner spinner, String first, int count, String item) {
		assertEquals(first, spinner.getSelectedItem().toString());
		assertEquals(count, spinner.getCount());
		for (int i = 0; i < count; i++) {
			if (spinner.getItemAtPosition(i).toString().equals(item)) {
				spinner.setSelection(i);
			}
		}
		assertEquals(item, spinner.getSelectedItem().toString());
	}

	@Test
	public void saveStartsTheReaderWithTheChoices() {
		Intent intent = save("Red", "Yellow", "Wallpaper4");
		assertEquals(DisplayVachana.class.getName(), intent.getComponent().getClassName());
		assertEquals("Red", intent.getStringExtra(Appsetting.EXTRA_MESSAGE1));
		assertEquals("Yellow", intent.getStringExtra(Appsetting.EXTRA_MESSAGE2));
		assertEquals("Wallpaper4", intent.getStringExtra(Appsetting.EXTRA_MESSAGE3));
	}

	@Test
	public void readerShowsTheChosenColoursAndWallpaper() {
		DisplayVachana reader = Robolectric.buildActivity(DisplayVachana.class, save("Red", "Yellow", "Wallpaper4"))
				.setup().get();
		TextView text = (TextView) ((TextSwitcher) reader.findViewById(R.id.textSwitcher)).getCurrentView();
		assertEquals(Color.RED, text.getCurrentTextColor());
		assertEquals(Color.YELLOW, ((ColorDrawable) text.getBackground()).getColor());
		// The choice Wallpaper4 must give the drawable style4, checked by the resource id the
		// layout's background was created from.
		assertEquals(R.drawable.style4,
				shadowOf(reader.findViewById(R.id.relativeLayout1).getBackground()).getCreatedFromResId());
	}
}

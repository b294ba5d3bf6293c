/*
 * Tests the settings screen opened through main's settings button. Three spinners choose the text
 * size, the text colour and the background colour. OK writes the choices into the static
 * AppSettings and finishes the screen. Cancel only puts the spinners back at positions 3, 0 and 2.
 * The After step restores the AppSettings values, because they are static and shared with the
 * other test classes.
 */
package com.eltefen.englishmalay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.widget.Spinner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The settings screen as main opens it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	private Dictionary_font_settings activity;

	@Before
	public void openSettings() {
		main home = Robolectric.buildActivity(main.class).setup().get();
		home.findViewById(R.id.btn_settings).performClick();
		Intent opened = shadowOf(home).getNextStartedActivity();
		activity = Robolectric.buildActivity(Dictionary_font_settings.class, opened).setup().get();
	}

	@After
	public void resetSettings() {
		AppSettings.txt_size = 25;
		AppSettings.txt_color = Color.WHITE;
		AppSettings.bck_color = Color.LTGRAY;
	}

	private Spinner spinner(int id) {
		return activity.findViewById(id);
	}

	@Test
	public void okStoresTheChosenSizeAndColours() {
		// As a worked example, font position 5 stores 35, text-colour position 3 stores red and
		// background position 5 stores green.
		spinner(R.id.spinnerfontsize).setSelection(5);
		spinner(R.id.spinnerhadithcolor).setSelection(3);
		spinner(R.id.spinnerbackcolor).setSelection(5);
		activity.findViewById(R.id.btnok).performClick();
		assertEquals(35, AppSettings.txt_size);
		assertEquals(Color.RED, AppSettings.txt_color);
		assertEquals(Color.GREEN, AppSettings.bck_color);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void okWithoutChangesKeepsTheSettings() {
		// With no spinner moved, OK writes back the same 25, white and light grey that the After
		// step restores.
		activity.findViewById(R.id.btnok).performClick();
		assertEquals(25, AppSettings.txt_size);
		assertEquals(Color.WHITE, AppSettings.txt_color);
		assertEquals(Color.LTGRAY, AppSettings.bck_color);
	}

	@Test
	public void cancelPutsTheDefaultsBack() {
		spinner(R.id.spinnerfontsize).setSelection(0);
		spinner(R.id.spinnerhadithcolor).setSelection(4);
		spinner(R.id.spinnerbackcolor).setSelection(0);
		activity.findViewById(R.id.btncancel).performClick();
		// Cancel is checked only through the spinner positions, not through AppSettings.
		assertEquals(3, spinner(R.id.spinnerfontsize).getSelectedItemPosition());
		assertEquals(0, spinner(R.id.spinnerhadithcolor).getSelectedItemPosition());
		assertEquals(2, spinner(R.id.spinnerbackcolor).getSelectedItemPosition());
	}

	@Test
	public void clearRecentEmptiesTheRecentWords() {
		BusGeneral.save_recent(activity, "apple");
		// The button with id button1 clears the recent words.
		activity.findViewById(R.id.button1).performClick();
		assertEquals(0, BusGeneral.get_recents().size());
	}
}

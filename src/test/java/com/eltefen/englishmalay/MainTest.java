/*
 * Exercises main as the app reaches it. Setup runs splash, advances the main looper past the
 * splash delay, and builds main from the intent that splash started. type, shown and tap drive the
 * search box, read the adapter's items and click a row. The tests lean on the bundled dictionary,
 * where the b words are bird, blue, book and bread and "apple" is present. The After step puts the
 * static AppSettings back, because those values would otherwise carry into later tests.
 */
package com.eltefen.englishmalay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Search, look-up, bookmarks, recent words and the shown settings, through main as splash opens it. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {

	private ActivityController<main> controller;
	private main activity;
	private ListView list;

	@Before
	public void openMain() {
		splash start = Robolectric.buildActivity(splash.class).setup().get();
		// The 2600 ms are past the splash delay, which SplashTest places between 1900 and 2600 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));
		controller = Robolectric.buildActivity(main.class, shadowOf(start).getNextStartedActivity()).setup();
		activity = controller.get();
		list = activity.findViewById(R.id.list);
	}

	@After
	public void resetSettings() {
		// These are the values the other tests treat as the defaults.
		AppSettings.txt_size = 25;
		AppSettings.txt_color = Color.WHITE;
		AppSettings.bck_color = Color.LTGRAY;
	}

	/**
	 * setText fires afterTextChanged at once, so the list is already updated when this returns.
	 */
	private void type(String text) {
		((EditText) activity.findViewById(R.id.search)).setText(text);
	}

	/**
	 * This reads the adapter, so it reports exactly what the screen shows.
	 */
	private List<String> shown() {
		ListAdapter adapter = list.getAdapter();
		List<String> words = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++)
			words.add((String) adapter.getItem(i));
		return words;
	}

	private Intent tap(int position) {
		// The view is null because main's listener uses only the position.
		list.performItemClick(null, position, 0);
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void searchListsTheLettersWordsSorted() {
		type("b");
		// Results come sorted. "Bo" still matches "book", so the prefix match ignores case, while
		// a text starting with a digit matches nothing.
		assertEquals(Arrays.asList("bird", "blue", "book", "bread"), shown());
		type("Bo");
		assertEquals(Arrays.asList("book"), shown());
		type("1b");
		assertEquals(0, shown().size());
		type("");
		assertEquals(0, shown().size());
	}

	@Test
	public void tappingAWordOpensItsMeaningAndKeepsItAsRecent() {
		type("app");
		Intent opened = tap(0);
		assertEquals(Meaning.class.getName(), opened.getComponent().getClassName());
		assertEquals("apple", opened.getStringExtra("word"));

		activity.findViewById(R.id.btn_recent).performClick();
		assertTrue(shown().contains("apple"));
		// A tap in the recent list opens the meaning the same way as a tap on a search result.
		assertEquals("apple", tap(shown().indexOf("apple")).getStringExtra("word"));
	}

	@Test
	public void bookmarksShowLongPressDeletesOneAndClearDeletesAll() {
		BusGeneral.save_bookmarks(activity, "cat");
		BusGeneral.save_bookmarks(activity, "dog");
		activity.findViewById(R.id.btn_bookmarks).performClick();
		assertEquals(Arrays.asList("cat", "dog"), shown());
		assertEquals("dog", tap(1).getStringExtra("word"));

		// Position 0 is "cat", and the bookmarks are showing, so the long press deletes it.
		list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
		assertEquals(Arrays.asList("dog"), shown());
		assertEquals(Arrays.asList("dog"), BusGeneral.get_bookmarks());

		activity.findViewById(R.id.btn_clear_bookmarks).performClick();
		assertEquals(0, shown().size());
		assertEquals(0, BusGeneral.get_bookmarks().size());
	}

	@Test
	public void rowsTakeTheStoredSettingsWhenMainResumes() {
		type("b");
		AppSettings.txt_size = 40;
		AppSettings.txt_color = Color.RED;
		AppSettings.bck_color = Color.GREEN;
		// Running this full lifecycle reaches onResume, which rebuilds the adapter with the
		// changed settings.
		controller.pause().stop().restart().start().resume();

		TextView row = (TextView) list.getAdapter().getView(0, null, list);
		assertEquals("bird", row.getText().toString());
		// getTextSize is in pixels, so dividing by scaledDensity gives back the 40 sp that was
		// set.
		assertEquals(40f, row.getTextSize() / activity.getResources().getDisplayMetrics().scaledDensity, 0.01f);
		assertEquals(Color.RED, row.getCurrentTextColor());
		assertEquals(Color.GREEN, ((ColorDrawable) row.getBackground()).getColor());
	}
}

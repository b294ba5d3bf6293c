package com.eltefen.englishmalay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The bookmark and recent-word rules that the screens don't reach, and the dictionary version. */
@RunWith(RobolectricTestRunner.class)
public class BusGeneralTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void bookmarksAndRecentWordsAreKeptOnce() {
		// As when they are the first calls: each must use the context it is given.
		BusGeneral.context = null;
		assertTrue(BusGeneral.save_bookmarks(context, "cat"));
		assertTrue(BusGeneral.save_bookmarks(context, "cat"));
		assertEquals(Arrays.asList("cat"), BusGeneral.get_bookmarks());
		BusGeneral.context = null;
		assertTrue(BusGeneral.save_recent(context, "dog"));
		assertTrue(BusGeneral.save_recent(context, "dog"));
		assertEquals(Arrays.asList("dog"), BusGeneral.get_recents());
	}

	@Test
	public void versionIsReadFromTheOpenDictionaryAndCanBeSet() {
		BusGeneral.Create_Db_Name("a");
		assertEquals("epal", BusGeneral.LoadMeaning(context, "apple"));
		assertEquals("1.0", BusGeneral.getVersionInfo(context));
		BusGeneral.setVersionInfo(context, "2.0");
		assertEquals("2.0", BusGeneral.getVersionInfo(context));
	}
}

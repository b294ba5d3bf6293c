/*
 * Checks the about screen reached through main's about button. Setup takes the intent that main
 * really starts and builds AboutActivity from it, so the tests fail if the button opens some other
 * screen. clickAndOpen clicks a view and returns the data of the activity that the click starts.
 * One test checks the shown title, the two store links and the mail chooser. The other makes
 * unresolvable intents fail, to show how the screen falls back or reports the failure.
 */
package com.eltefen.englishmalay;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The about screen as main opens it. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {

	private AboutActivity activity;

	@Before
	public void openAbout() {
		main home = Robolectric.buildActivity(main.class).setup().get();
		home.findViewById(R.id.btn_about).performClick();
		Intent opened = shadowOf(home).getNextStartedActivity();
		activity = Robolectric.buildActivity(AboutActivity.class, opened).setup().get();
	}

	/**
	 * If the click starts nothing, getNextStartedActivity gives null and getData throws, which
	 * fails the test.
	 */
	private Uri clickAndOpen(int id) {
		activity.findViewById(id).performClick();
		return shadowOf(activity).getNextStartedActivity().getData();
	}

	@Test
	public void showsTheVersionAndOpensStoreAndMail() {
		assertEquals("Englsih-Malay Dictionary v:1.0", ((TextView) activity.findViewById(R.id.TextName)).getText().toString());
		assertEquals("market://search?q=Sample+Studio", clickAndOpen(R.id.imageButton1).toString());
		assertEquals("market://details?id=com.ss.english.malay.dictionary.full", clickAndOpen(R.id.txt_rateapp).toString());

		// The mail intent is wrapped in a chooser, so its address is read from the chooser's
		// EXTRA_INTENT.
		activity.findViewById(R.id.about_TextView03).performClick();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertArrayEquals(new String[] { "support@samplestudio.example" }, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
	}

	@Test
	public void withoutAStoreAppTheWebPageOpensElseAToast() {
		// With this on, Robolectric refuses to start intents that no activity resolves, as a
		// device without a store app would.
		shadowOf(activity.getApplication()).checkActivities(true);
		activity.findViewById(R.id.txt_rateapp).performClick();
		// Neither a store app nor a browser resolves the rate link here, so the screen shows a
		// toast instead.
		assertEquals("No Application Found to open link", ShadowToast.getTextOfLatestToast());

		Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse("https://market.android.com/search?q=Sample+Studio"));
		// Only the web page becomes resolvable, so the image button's click must end on that page
		// rather than on the store link.
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(browser, new ResolveInfo());
		assertEquals(browser.getData(), clickAndOpen(R.id.imageButton1));
	}
}

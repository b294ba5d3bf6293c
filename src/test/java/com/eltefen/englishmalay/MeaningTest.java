/*
 * Tests Meaning opened with the extra "word" set to "apple". On creation the screen starts a
 * text-to-speech data check, which setup keeps as ttsCheck so a test can answer it later. Until
 * that check passes, the speak button shows a failure toast and asks to install voice data. After
 * a passing result, speaking creates an engine that says the word and switches to UK English on
 * init, and destroying the screen shuts the engine down. The other tests cover the shown meaning,
 * closing, and bookmarking.
 */
package com.eltefen.englishmalay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

/** Look-up, speech and bookmarking: Meaning as main opens it, with the extra "word". */
@RunWith(RobolectricTestRunner.class)
public class MeaningTest {

	private ActivityController<Meaning> screen;
	private Meaning activity;
	private Intent ttsCheck;

	@Before
	public void openApple() {
		Intent intent = new Intent();
		intent.putExtra("word", "apple");
		screen = Robolectric.buildActivity(Meaning.class, intent).setup();
		activity = screen.get();
		// The first intent Meaning starts is the voice-data check, and receiveResult later needs
		// this same intent to deliver the answer.
		ttsCheck = shadowOf(activity).getNextStartedActivity();
		assertEquals(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA, ttsCheck.getAction());
	}

	@Test
	public void showsTheWordAndItsMeaningAndCloses() {
		TextView word = activity.findViewById(R.id.textword);
		assertEquals("apple", word.getText().toString());
		assertEquals(AppSettings.txt_color, word.getCurrentTextColor());
		assertEquals("epal", ((TextView) activity.findViewById(R.id.textMeaning)).getText().toString());

		activity.findViewById(R.id.close).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void speaksUkEnglishOnlyAfterTheTtsDataCheckPassesAndStopsWithTheScreen() {
		// This makes UK English available, so setting the language on init can succeed.
		ShadowTextToSpeech.addLanguageAvailability(Locale.UK);
		activity.findViewById(R.id.img_speak).performClick();
		// The check has not answered yet, so speaking fails and the screen asks to install voice
		// data.
		assertEquals("Sorry! Text to Speech failed...", ShadowToast.getTextOfLatestToast());
		assertEquals(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA, shadowOf(activity).getNextStartedActivity().getAction());

		shadowOf(activity).receiveResult(ttsCheck, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS, new Intent());
		// Idling runs whatever the result handler posted before the next click.
		shadowOf(Looper.getMainLooper()).idle();
		activity.findViewById(R.id.img_speak).performClick();
		ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
		assertEquals("apple", tts.getLastSpokenText());
		// The init callback is fired by hand, and only then is the language expected to be UK.
		tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
		assertEquals(Locale.UK, tts.getCurrentLanguage());

		screen.destroy();
		// Destroying the screen must shut the engine down.
		assertTrue(tts.isShutdown());
	}

	@Test
	public void bookmarkKeepsTheWord() {
		activity.findViewById(R.id.img_bookmark).performClick();
		assertEquals("bookmark added", ShadowToast.getTextOfLatestToast());
		assertEquals(Arrays.asList("apple"), BusGeneral.get_bookmarks());
	}
}

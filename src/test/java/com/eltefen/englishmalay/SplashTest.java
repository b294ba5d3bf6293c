/*
 * Checks that the launcher screen shows its image and opens main only after a delay that lies
 * between 1900 and 2600 ms, finishing itself when it does.
 */
package com.eltefen.englishmalay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


/** The launcher activity shows its image, then opens main and finishes. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

	@Test
	public void showsImageThenOpensMain() {
		splash activity = Robolectric.buildActivity(splash.class).setup().get();
		ImageView image = activity.findViewById(R.id.abc_splash_imgviw);
		assertNotNull(image.getDrawable());

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
		// Nothing has started yet at 1900 ms.
		assertNull(shadowOf(activity).getNextStartedActivity());

		// A further 700 ms, 2600 ms in all, is past the delay, so main has started and the splash
		// screen is finishing.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(main.class.getName(), next.getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}
}

/*
 * Stand-in for the ad service's listener: the app overrides onAdLoaded, which the stand-in
 * AdView never calls, as no ad loads here.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdLoaded() {
	}
}

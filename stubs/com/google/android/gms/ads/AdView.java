/*
 * Stand-in for the ad service's banner view: no ad network is reachable here, so loadAd loads
 * nothing and the view keeps the visibility that its layout gives it. Only what the app calls.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** No ad network here: nothing loads, so the listener is never told of an ad. */
	public void loadAd(AdRequest request) {
	}

	/** As no ad loads, the listener is never called. */
	public void setAdListener(AdListener listener) {
	}
}

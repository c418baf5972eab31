// Stand-in for Google Mobile Ads' AdView (not served by any registry here): a plain empty view
// that shows and loads no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize adSize) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	/**
	 * Does nothing in this stub, whereas the real AdView requests an ad over the network and then
	 * shows it.
	 */
	public void loadAd(AdRequest request) {
	}
}

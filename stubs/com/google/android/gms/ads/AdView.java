// Stand-in for Google's ads SDK, which no registry here serves: a plain, empty View that shows no ad.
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

	public void resume() {
	}

	public void pause() {
	}

	public void loadAd(AdRequest adRequest) {
	}

	public void destroy() {
	}
}

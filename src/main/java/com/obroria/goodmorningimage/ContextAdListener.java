/*
 * Ad listener that keeps the Context it is built with and overrides the load, failure, open, close
 * and leave-application callbacks with empty bodies, so every ad event is ignored.
 */
package com.obroria.goodmorningimage;

import android.content.Context;

public class ContextAdListener extends com.google.android.gms.ads.AdListener{

    private Context context;

    public ContextAdListener(Context context) {
        super();
        this.context = context;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public final void onAdLeftApplication() {
    }

	@Override
	public final void onAdOpened() {
		
	}
}

package com.obroria.goodmorningimage;

import android.content.Context;

public class ContextAdListener extends com.google.android.gms.ads.a_2{

    private Context context;

    public ContextAdListener(Context context) {
        super();
        this.context = context;
    }

    @Override
    public void a(int errorCode) {
    }

    @Override
    public void a() {
    }

    @Override
    public void b() {
    }

    @Override
    public final void c() {
    }

	@Override
	public final void d() {
		
	}
}

// Stand-in for Glide (obfuscated names kept): Glide.with(context).load(resId).into(view),
// done by the framework (Glide 3.x needs the old support library).
package com.b.a;

import android.content.Context;

public class e_2 {

    private e_2() {
    }

    /** Glide.with(context). */
    public static e_2 a(Context context) {
        return new e_2();
    }

    /** load(resId): a request for that drawable resource. */
    public d a(int resId) {
        return new d(resId);
    }
}

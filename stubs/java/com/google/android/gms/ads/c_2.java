// Stand-in for the Google Mobile Ads AdRequest under its obfuscated name, with its builder: an empty request.
package com.google.android.gms.ads;

public final class c_2 {

    private c_2() {
    }

    /** Builder. */
    public static class a {

        /** build(). */
        public c_2 a() {
            return new c_2();
        }
    }
}

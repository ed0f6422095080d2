// Stand-in for Picasso's Callback (obfuscated names kept).
package com.d.a;

public interface e {

    /** The image is shown. */
    void a();

    /** The image could not be loaded. */
    void b();
}

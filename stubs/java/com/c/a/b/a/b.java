// Stand-in for Universal Image Loader's FailReason (obfuscated names kept):
// wraps the served FailReason.
package com.c.a.b.a;

import com.nostra13.universalimageloader.core.assist.FailReason;

public class b {

    /** The served library's reason. */
    public final FailReason a;

    public b(FailReason reason) {
        this.a = reason;
    }
}

// Stand-in for Universal Image Loader's DisplayImageOptions and its Builder (obfuscated names kept):
// wraps the served DisplayImageOptions.
package com.c.a.b;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class c_2 {

    final DisplayImageOptions options;

    c_2(DisplayImageOptions options) {
        this.options = options;
    }

    /** Builder: the caller sets the fields, then a() builds. */
    public static class a {
        /** Drawable shown while loading. */
        public int a;
        /** Drawable shown for an empty uri. */
        public int b;
        /** Drawable shown when loading fails. */
        public int c;
        /** Cache in memory. */
        public boolean h;
        /** Cache on disk. */
        public boolean i;

        public c_2 a() {
            return new c_2(new DisplayImageOptions.Builder()
                    .showImageOnLoading(a)
                    .showImageForEmptyUri(b)
                    .showImageOnFail(c)
                    .cacheInMemory(h)
                    .cacheOnDisk(i)
                    .build());
        }
    }
}

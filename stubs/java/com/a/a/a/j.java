// Stand-in for Volley's Volley.newRequestQueue and RequestQueue (obfuscated names kept):
// hands on to the served Volley.
package com.a.a.a;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class j {

    private final RequestQueue queue;

    private j(RequestQueue queue) {
        this.queue = queue;
    }

    /** Volley.newRequestQueue: a started queue. */
    public static j a(Context context) {
        return new j(Volley.newRequestQueue(context));
    }

    /** Adds the request; its listeners are called on the main thread. */
    public void a(i request) {
        queue.add(request.request);
    }
}

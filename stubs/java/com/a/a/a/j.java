// Stand-in for Volley's Volley.newRequestQueue and RequestQueue (obfuscated names kept):
// one served RequestQueue per application.
package com.a.a.a;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class j {

    private static j instance;

    private final Context application;
    private final RequestQueue queue;

    private j(Context application) {
        this.application = application;
        this.queue = Volley.newRequestQueue(application);
    }

    /** The application's request queue (Volley.newRequestQueue, made once per application). */
    public static synchronized j a(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.application != application) {
            if (instance != null) {
                instance.queue.stop();
            }
            instance = new j(application);
        }
        return instance;
    }

    /** Adds the request; its listeners are called on the main thread. */
    public void a(i request) {
        queue.add(request.request);
    }
}

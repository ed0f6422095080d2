// Stand-in for Volley's VolleyError (obfuscated names kept): wraps the served VolleyError.
package com.a.a;

import com.android.volley.VolleyError;

public class af extends VolleyError {

    public af(VolleyError cause) {
        super(cause);
    }
}

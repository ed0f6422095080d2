// Stand-in for Volley's StringRequest (obfuscated names kept):
// a GET hand-on to the served com.android.volley StringRequest.
package com.a.a.a;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

public class i {

    final StringRequest request;

    /** GET url; the response body (a String) goes to listener, a failure to errorListener. */
    public i(String url, final com.a.a.m.b listener, final com.a.a.m.a errorListener, byte unused) {
        request = new StringRequest(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (listener != null) {
                    listener.a(response);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (errorListener != null) {
                    errorListener.a(new com.a.a.af(error));
                }
            }
        });
    }
}

// Stand-in for Volley's Response (obfuscated names kept): holds the listener interfaces.
package com.a.a;

public final class m {

    private m() {
    }

    /** Response.Listener: the parsed response. */
    public interface b {
        void a(Object response);
    }

    /** Response.ErrorListener: the request failed. */
    public interface a {
        void a(af error);
    }
}

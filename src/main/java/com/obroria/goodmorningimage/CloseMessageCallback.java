/*
 * Handler callback that finishes the activity when a message whose what is 111 arrives and ignores
 * every other message.
 */
package com.obroria.goodmorningimage;

import android.os.Handler;
import android.os.Message;

/**
 * Finishes the activity when the close message (111) arrives.
 */

final class CloseMessageCallback implements Handler.Callback {

    private final MainActivity activity;

    CloseMessageCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 111) {
            Logger.log("CLOSE....get inihaldler");
            activity.finish();
        }
        // Returning false lets the Handler still pass the message on to its own handleMessage,
        // even after finishing.
        return false;
    }
}

/*
 * SplashScreen shows a name, advances its dotted progress bar and starts Activity_Home after 2400
 * ms but by 3100 ms.
 */
package com.obroria.goodmorningimage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.obroria.goodnightimages.R;
import com.trncic.library.DottedProgressBar;

import org.junit.Test;

public class SplashTest extends AppTestBase {

    @Test
    public void splashShowsTheNameMovesTheDotsThenOpensHome() {
        SplashScreen splash = launch(SplashScreen.class);
        assertEquals("Obroria", ((TextView) splash.findViewById(R.id.tvCompanyName)).getText().toString());
        DottedProgressBar dots = (DottedProgressBar) splash.findViewById(R.id.progress);
        // currentDot is read before and 400 ms later to see the animation advance.
        int dot = dots.currentDot;
        idle(400);
        assertNotEquals(dot, dots.currentDot);

        idle(2000);
        // 2400 ms in, nothing has started; 700 ms later home has.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        idle(700);
        assertEquals(Activity_Home.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}

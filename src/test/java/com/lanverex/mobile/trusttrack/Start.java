/*
 * Runs the entry screen under Robolectric with the address from the "url" system property, or
 * empty if that is unset. It then prints the visible screen text, the stored address and the
 * started intent, and when an intent was started it also prints the screen of the MainActivity
 * built from it.
 */
package com.lanverex.mobile.trusttrack;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        URLActivity activity = TrustTrackTest.submit(System.getProperty("url", ""));
        Intent started = TrustTrackTest.started(activity);
        System.out.println(TrustTrackTest.screen(activity.getWindow().getDecorView())
                + "stored address: " + TrustTrackTest.stored() + "\nactivity started: " + started);
        if (started != null) {
            System.out.println(TrustTrackTest.screen(
                    Robolectric.buildActivity(MainActivity.class, started).setup().get().getWindow().getDecorView()));
        }
    }
}

/*
 * Checks that the splash starts one shared animation on its text and image, then later starts the
 * menu and finishes, and that each menu button starts its own screen.
 */
package com.cloud.compute;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cloud.compute.fcc.Main2Activity;
import com.cloud.compute.scc.Main3Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashAndMenuTest {

    @Test
    public void splashAnimatesThenOpensMenuAndFinishes() throws InterruptedException {
        // Only create runs first, so the animations are still attached when checked.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        MainActivity splash = controller.get();
        assertNotNull(splash.findViewById(R.id.sptv).getAnimation());
        assertSame(splash.findViewById(R.id.sptv).getAnimation(), splash.findViewById(R.id.spiv).getAnimation());
        controller.start().resume().visible();

        ShadowActivity shadow = shadowOf(splash);
        // Nothing is started right after resume, so the menu opens only after a delay.
        assertNull(shadow.peekNextStartedActivity());
        // Polls for up to 50 × 100 ms, five seconds of real time, without idling the main looper.
        for (int i = 0; i < 50 && shadow.peekNextStartedActivity() == null; i++) {
            Thread.sleep(100);
        }
        assertEquals(navigation.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void eachMenuButtonOpensItsScreen() {
        navigation menu = Robolectric.buildActivity(navigation.class).setup().get();
        int[] buttons = {R.id.part1, R.id.part2, R.id.azure, R.id.about};
        Class<?>[] screens = {Main2Activity.class, Main3Activity.class, microsoft_azure.class, about.class};
        for (int i = 0; i < buttons.length; i++) {
            menu.findViewById(buttons[i]).performClick();
            // Each click's intent is removed as it is read, so the next pass sees only its own.
            Intent started = shadowOf(menu).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
    }
}

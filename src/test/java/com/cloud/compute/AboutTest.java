/*
 * Drives the about screen under Robolectric: each of six rows must start an ACTION_VIEW intent
 * whose data ends with its link, the share row a chooser around an ACTION_SEND with the app's
 * subject and a text naming the package, a click from an unknown view nothing, and the home item
 * must finish the screen.
 */
package com.cloud.compute;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @Test
    public void eachRowOpensItsLinkAndShareOffersTheText() {
        about screen = Robolectric.buildActivity(about.class).setup().get();
        ShadowActivity shadow = shadowOf(screen);
        int[] rows = {R.id.website, R.id.git, R.id.ja, R.id.ml, R.id.fb, R.id.py};
        String[] links = {"https://privacy.example/home", "https://code.example/developer",
                "com.example.java", "com.ml.ai", "com.cloud.compute", "com.py.ml"};
        for (int i = 0; i < rows.length; i++) {
            screen.findViewById(rows[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees the one
            // started by its own click.
            Intent view = shadow.getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertTrue(view.getDataString().endsWith(links[i]));
        }

        screen.findViewById(R.id.share).performClick();
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Cloud Computing Android APP", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.cloud.compute"));
    }

    @Test
    public void aClickFromAnotherViewStartsNothingAndUpGoesBack() {
        about screen = Robolectric.buildActivity(about.class).setup().get();
        // A fresh View carries no id, so this checks that a click from a view the screen does not
        // handle starts nothing.
        screen.onClick(new View(screen));
        assertNull(shadowOf(screen).getNextStartedActivity());

        assertTrue(shadowOf(screen).clickMenuItem(android.R.id.home));
        assertTrue(screen.isFinishing());
    }
}

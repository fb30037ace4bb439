/*
 * Checks Crashlytics without Robolectric: a() must give instances of b_2, a_2 and l in that order
 * in a collection that rejects clear, and q() and s() must return the expected name and version
 * strings.
 */
package com.crashlytics.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.crashlytics.android.c.b_2;
import com.crashlytics.android.d.a_2;
import com.crashlytics.android.e.l;

import d.a.a.a.i;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class CrashlyticsTest {

    @Test
    public void groupsItsThreeKitsReadOnlyAndNamesItself() {
        Crashlytics crashlytics = new Crashlytics();
        Collection<? extends i> kits = crashlytics.a();
        List<Class<?>> types = new ArrayList<>();
        for (i kit : kits) {
            types.add(kit.getClass());
        }
        assertEquals(Arrays.asList(b_2.class, a_2.class, l.class), types);
        // clear throwing UnsupportedOperationException shows the collection is read-only.
        assertThrows(UnsupportedOperationException.class, kits::clear);
        assertEquals("com.crashlytics.sdk.android:crashlytics", crashlytics.q());
        assertEquals("2.10.1.34", crashlytics.s());
    }
}

/*
 * Groups three component kit objects into one read-only collection and reports fixed identifier
 * and version strings. The no-argument constructor builds the three components and passes them to
 * the package constructor. a() returns the stored collection, e() returns null, and q() and s()
 * return constants.
 */
package com.crashlytics.android;

import com.crashlytics.android.e.l;

import d.a.a.a.i;
import d.a.a.a.j;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

public class Crashlytics
  extends i<Void>
  implements j
{
  /**
   * Because it is wrapped as unmodifiable, any attempt to add or remove entries throws
   * UnsupportedOperationException.
   */
  public final Collection<? extends i> kits;
  
  public Crashlytics()
  {
    this(new com.crashlytics.android.c.b_2(), new com.crashlytics.android.d.a_2(), new l());
  }
  
  // groups the three component kits into a fixed, read-only collection
  Crashlytics(com.crashlytics.android.c.b_2 firstKit, com.crashlytics.android.d.a_2 secondKit, l thirdKit)
  {
    kits = Collections.unmodifiableCollection(Arrays.asList(new i[] { firstKit, secondKit, thirdKit }));
  }
  
  @Override
  public Collection<? extends i> a()
  {
    return kits;
  }
  
  @Override
  protected Void e()
  {
    // Void has no instances, so null is the only value this can return.
    return null;
  }
  
  @Override
  public String q()
  {
    return "com.crashlytics.sdk.android:crashlytics";
  }
  
  @Override
  public String s()
  {
    return "2.10.1.34";
  }
}

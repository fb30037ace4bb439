package com.crashlytics.android.c;

import d.a.a.a.i;

/**
 * Stand-in for one of the crash-reporting SDK's kits, which is not served here: it does no work.
 */
public class b_2 extends i<Void> {
  @Override
  protected Void e() {
    return null;
  }
}

package com.crashlytics.android.d;

import d.a.a.a.i;

/**
 * Stand-in for one of the crash-reporting SDK's kits, which is not served here: it does no work.
 */
public class a_2 extends i<Void> {
  @Override
  protected Void e() {
    return null;
  }
}

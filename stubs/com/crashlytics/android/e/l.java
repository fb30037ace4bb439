package com.crashlytics.android.e;

import d.a.a.a.i;

/**
 * Stand-in for one of the crash-reporting SDK's kits, which is not served here: it does no work.
 */
public class l extends i<Void> {
  @Override
  protected Void e() {
    return null;
  }
}

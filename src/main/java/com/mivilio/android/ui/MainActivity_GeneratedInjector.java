/*
 * Declares the one entry point through which a MainActivity receives its injected members.
 */
package com.mivilio.android.ui;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}

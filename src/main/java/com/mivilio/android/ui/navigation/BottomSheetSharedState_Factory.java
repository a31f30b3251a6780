/*
 * Supplies BottomSheetSharedState, which takes no constructor arguments. A single factory instance
 * therefore serves every caller through create(), while each get() still constructs a new state
 * object.
 */
package com.mivilio.android.ui.navigation;

import dagger.internal.Factory;

public final class BottomSheetSharedState_Factory implements Factory<BottomSheetSharedState> {
  @Override
  public BottomSheetSharedState get() {
    return newInstance();
  }

  public static BottomSheetSharedState_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BottomSheetSharedState newInstance() {
    return new BottomSheetSharedState();
  }

  private static final class InstanceHolder {
    /**
     * Created on the first access to the holder class, which happens on the first call to
     * create().
     */
    private static final BottomSheetSharedState_Factory INSTANCE = new BottomSheetSharedState_Factory();
  }
}

/*
 * Empty abstract base type with no state or behaviour, which cannot be instantiated directly.
 */
package com.mivilio.android.ui;

public abstract class UiBase {

}

// Stand-in for the HERE Android SDK 3.x (not served): the base of what a tap on the map can select.
package com.here.android.mpa.common;

public abstract class ViewObject {
}

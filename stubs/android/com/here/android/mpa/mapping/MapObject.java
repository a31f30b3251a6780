// Stand-in for the HERE Android SDK 3.x (not served): the base of the objects a map draws.
package com.here.android.mpa.mapping;

import com.here.android.mpa.common.ViewObject;

public abstract class MapObject extends ViewObject {
}

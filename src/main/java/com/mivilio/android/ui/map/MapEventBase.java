/*
 * Empty abstract root type for map effects, with no fields or behaviour.
 */
package com.mivilio.android.ui.map;

public abstract class MapEventBase {}

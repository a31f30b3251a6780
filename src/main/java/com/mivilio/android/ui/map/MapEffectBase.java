/*
 * Empty abstract root type for map actions, carrying no fields or behaviour.
 */
package com.mivilio.android.ui.map;

public abstract class MapEffectBase {}

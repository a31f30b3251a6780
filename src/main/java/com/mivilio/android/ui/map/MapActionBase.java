package com.mivilio.android.ui.map;

/**
 * Empty base for map actions; it has no members or behavior.
 */
public abstract class MapActionBase {}

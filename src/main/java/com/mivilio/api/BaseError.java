/*
 * Empty class with no fields or methods, so it carries no state.
 */
package com.mivilio.api;

public class BaseError {}

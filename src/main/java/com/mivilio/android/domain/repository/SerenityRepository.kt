/*
 * Declares an empty interface; implementations gain no members from it.
 */
package com.mivilio.android.domain.repository

interface SerenityRepository

/*
 * Entry points for the preferences DSL, plus a read helper that works on both built messages and
 * builders.
 */
package com.mivilio.android.datastore

@kotlin.jvm.JvmName("-initializeuserPreferences")
public inline fun userPreferences(block: UserPreferencesKt.Dsl.() -> kotlin.Unit): UserPreferences =
  UserPreferencesKt.Dsl._create(UserPreferences.newBuilder()).apply { block() }._build()
public inline fun UserPreferences.copy(block: UserPreferencesKt.Dsl.() -> kotlin.Unit): UserPreferences =
  UserPreferencesKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Maps the unset case to null, because getAuthData alone would return a default instance.
 */
public val UserPreferencesOrBuilder.authDataOrNull: com.mivilio.android.datastore.ApiCredentials.ApiCredentialsProto?
  get() = if (hasAuthData()) getAuthData() else null

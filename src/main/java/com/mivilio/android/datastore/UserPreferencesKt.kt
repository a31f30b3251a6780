/*
 * Gives a Kotlin DSL over the preferences message builder, which holds a theme setting, a UI state
 * and nested credentials, with every property forwarding to the wrapped builder. The inline entry
 * functions create it through _create, run the caller's block on it, and then call _build. Both
 * enum fields can be reached either as typed constants or as their raw numbers, and the nested
 * credentials can be tested for presence.
 */
package com.mivilio.android.datastore

public object UserPreferencesKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.mivilio.android.datastore.UserPreferences.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.mivilio.android.datastore.UserPreferences.Builder): com.mivilio.android.datastore.UserPreferencesKt.Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.mivilio.android.datastore.UserPreferences = _builder.build()

     public var darkThemeConfig: com.mivilio.android.datastore.DarkThemeConfigProto
      @JvmName("getDarkThemeConfig")
      get() = _builder.getDarkThemeConfig()
      @JvmName("setDarkThemeConfig")
      set(value) {
        _builder.setDarkThemeConfig(value)
      }
    public fun clearDarkThemeConfig() {
      _builder.clearDarkThemeConfig()
    }
    /**
     * Reads and writes the same field as darkThemeConfig, but as its wire number, so a number with
     * no matching constant can still be stored and read back.
     */
    public var darkThemeConfigValue: kotlin.Int
      @JvmName("getDarkThemeConfigValue")
      get() = _builder.getDarkThemeConfigValue()
      @JvmName("setDarkThemeConfigValue")
      set(value) {
        _builder.setDarkThemeConfigValue(value)
      }

     public var uiAppState: com.mivilio.android.datastore.AppViewState.AppViewStateProto
      @JvmName("getUiAppState")
      get() = _builder.getUiAppState()
      @JvmName("setUiAppState")
      set(value) {
        _builder.setUiAppState(value)
      }
    public fun clearUiAppState() {
      _builder.clearUiAppState()
    }
    /**
     * Raw-number view of uiAppState, with the same behaviour as darkThemeConfigValue.
     */
    public var uiAppStateValue: kotlin.Int
      @JvmName("getUiAppStateValue")
      get() = _builder.getUiAppStateValue()
      @JvmName("setUiAppStateValue")
      set(value) {
        _builder.setUiAppStateValue(value)
      }

     /**
      * When the field is unset, protobuf's getter returns the default credentials instance rather
      * than null, so only hasAuthData tells unset from empty.
      */
     public var authData: com.mivilio.android.datastore.ApiCredentials.ApiCredentialsProto
      @JvmName("getAuthData")
      get() = _builder.getAuthData()
      @JvmName("setAuthData")
      set(value) {
        _builder.setAuthData(value)
      }
    /**
     * After this call hasAuthData returns false.
     */
    public fun clearAuthData() {
      _builder.clearAuthData()
    }
    /**
     * @return Whether the authData field is set.
     */
    public fun hasAuthData(): kotlin.Boolean {
      return _builder.hasAuthData()
    }
  }
}

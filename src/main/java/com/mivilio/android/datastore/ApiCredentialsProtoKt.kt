/*
 * Gives a Kotlin DSL over the credentials message builder, with each property reading or writing
 * the wrapped builder field directly. A Dsl is created only through _create from a builder the
 * inline entry functions supply, the caller's block sets or clears fields, and _build then turns
 * that same builder into an immutable message.
 */
package com.mivilio.android.datastore

public object ApiCredentialsProtoKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.mivilio.android.datastore.ApiCredentials.ApiCredentialsProto.Builder
  ) {
    public companion object {
      /**
       * Internal but published so that public inline functions can call it from other modules, and
       * synthetic so that Java code does not see it.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.mivilio.android.datastore.ApiCredentials.ApiCredentialsProto.Builder): com.mivilio.android.datastore.ApiCredentialsProtoKt.Dsl = Dsl(builder)
    }

    /**
     * Builds from the wrapped builder, so the result reflects every setter and clear the block ran
     * before this call.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.mivilio.android.datastore.ApiCredentials.ApiCredentialsProto = _builder.build()

    public var organisation: kotlin.String
      @JvmName("getOrganisation")
      get() = _builder.getOrganisation()
      @JvmName("setOrganisation")
      set(value) {
        _builder.setOrganisation(value)
      }
    /**
     * Resets the field to its declared default, not to null.
     */
    public fun clearOrganisation() {
      _builder.clearOrganisation()
    }

    public var token: kotlin.String
      @JvmName("getToken")
      get() = _builder.getToken()
      @JvmName("setToken")
      set(value) {
        _builder.setToken(value)
      }
    public fun clearToken() {
      _builder.clearToken()
    }

    public var isAuthenticated: kotlin.Boolean
      @JvmName("getIsAuthenticated")
      get() = _builder.getIsAuthenticated()
      @JvmName("setIsAuthenticated")
      set(value) {
        _builder.setIsAuthenticated(value)
      }
    public fun clearIsAuthenticated() {
      _builder.clearIsAuthenticated()
    }
  }
}

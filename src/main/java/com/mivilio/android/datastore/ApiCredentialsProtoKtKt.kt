/*
 * Entry points for the credentials DSL: one starts from an empty builder, the other from this
 * message's builder copy, so untouched fields keep their values and the receiver stays unchanged.
 */
package com.mivilio.android.datastore

@kotlin.jvm.JvmName("-initializeapiCredentialsProto")
public inline fun apiCredentialsProto(block: ApiCredentialsProtoKt.Dsl.() -> kotlin.Unit): ApiCredentials.ApiCredentialsProto =
  ApiCredentialsProtoKt.Dsl._create(ApiCredentials.ApiCredentialsProto.newBuilder()).apply { block() }._build()
public inline fun ApiCredentials.ApiCredentialsProto.copy(block: ApiCredentialsProtoKt.Dsl.() -> kotlin.Unit): ApiCredentials.ApiCredentialsProto =
  ApiCredentialsProtoKt.Dsl._create(this.toBuilder()).apply { block() }._build()

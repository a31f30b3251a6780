// Stand-in for the Mapbox bindgen types (Expected, None, Value) of the Maps SDK v11.
package com.mapbox.bindgen

/** A result that holds either an error or a value. */
class Expected<E, V> internal constructor(val error: E?, val value: V?) {
    val isError: Boolean get() = error != null
    val isValue: Boolean get() = error == null
}

internal fun <E, V> expectedValue(value: V) = Expected<E, V>(null, value)
internal fun <E, V> expectedError(error: E) = Expected<E, V>(error, null)

/** The value of a result that carries none. */
object None

/** A style value; the stand-in only needs the null value (which clears a layer property). */
class Value private constructor(internal val contents: Any?) {
    companion object {
        @JvmStatic
        fun nullValue() = Value(null)
    }
}

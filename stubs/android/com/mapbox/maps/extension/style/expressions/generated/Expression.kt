// Stand-in for com.mapbox.maps.extension.style.expressions.generated.Expression of the Mapbox Maps SDK v11: a small tree that prints as style JSON and evaluates filters against a feature's properties.
package com.mapbox.maps.extension.style.expressions.generated

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.mapbox.geojson.Feature

/** An operator with its argument expressions, or (with no operator) a literal value. */
class Expression private constructor(
    private val operator: String?,
    private val arguments: List<Expression>,
    private val value: Any?,
) {
    /** The value for a feature with these properties; null where the stand-in does not evaluate the operator (zoom, interpolate). */
    internal fun evaluate(properties: JsonObject?): Any? {
        // Evaluating expressions in Kotlin exists only in this stub; the Mapbox SDK's Expression
        // just carries the expression to the map renderer, which applies filters and evaluates
        // operators such as zoom and interpolate.
        val args = arguments
        return when (operator) {
            null -> value
            "get" -> (properties?.get(args[0].value as String) as? JsonPrimitive)?.let {
                when {
                    it.isBoolean -> it.asBoolean
                    it.isNumber -> it.asDouble
                    else -> it.asString
                }
            }
            "==" -> args[0].evaluate(properties).let { left ->
                val right = args[1].evaluate(properties)
                if (left is Number && right is Number) left.toDouble() == right.toDouble() else left == right
            }
            "!" -> (args[0].evaluate(properties) as? Boolean)?.not()
            "coalesce" -> args.firstNotNullOfOrNull { it.evaluate(properties) }
            "case" -> args.chunked(2).firstOrNull { it.size == 1 || it[0].evaluate(properties) == true }
                ?.last()?.evaluate(properties)
            else -> null
        }
    }

    internal fun matches(feature: Feature) = evaluate(feature.properties()) == true

    private fun toJsonElement(): JsonElement = when (operator) {
        null -> when (value) {
            is Number -> JsonPrimitive(value)
            is Boolean -> JsonPrimitive(value)
            else -> JsonPrimitive(value.toString())
        }
        else -> JsonArray().apply {
            add(operator)
            arguments.forEach { add(it.toJsonElement()) }
        }
    }

    fun toJson(): String = toJsonElement().toString()

    override fun toString() = toJson()

    /** Collects the arguments of an operator written as a block. */
    open class ExpressionBuilder internal constructor(private val operator: String) {
        internal val arguments = mutableListOf<Expression>()

        fun get(key: String) {
            arguments.add(Expression.get(key))
        }

        fun literal(value: String) {
            arguments.add(Expression.literal(value))
        }

        fun literal(value: Double) {
            arguments.add(Expression.literal(value))
        }

        internal fun build() = Expression(operator, arguments.toList(), null)
    }

    class InterpolatorBuilder internal constructor() : ExpressionBuilder("interpolate") {
        fun exponential(block: ExpressionBuilder.() -> Unit) {
            arguments.add(ExpressionBuilder("exponential").apply(block).build())
        }

        fun zoom() {
            arguments.add(Expression("zoom", emptyList(), null))
        }

        fun stop(stop: Pair<Expression, Expression>) {
            arguments.add(stop.first)
            arguments.add(stop.second)
        }
    }

    companion object {
        @JvmStatic
        fun literal(value: Long) = Expression(null, emptyList(), value)

        @JvmStatic
        fun literal(value: Double) = Expression(null, emptyList(), value)

        @JvmStatic
        fun literal(value: String) = Expression(null, emptyList(), value)

        @JvmStatic
        fun get(key: String) = Expression("get", listOf(literal(key)), null)

        @JvmStatic
        fun eq(left: Expression, right: Expression) = Expression("==", listOf(left, right), null)

        @JvmStatic
        fun not(expression: Expression) = Expression("!", listOf(expression), null)

        @JvmStatic
        fun coalesce(block: ExpressionBuilder.() -> Unit) = ExpressionBuilder("coalesce").apply(block).build()

        /** ["case", condition, output, ..., fallback] */
        @JvmStatic
        fun switchCase(vararg cases: Pair<Expression, Expression>, fallback: Expression) =
            Expression("case", cases.flatMap { it.toList() } + fallback, null)
    }
}

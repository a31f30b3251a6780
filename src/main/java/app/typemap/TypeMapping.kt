/*
 * Exposes fixed objects from x6 as t6.a_2<*> values, either through no-argument functions or
 * through extension functions whose receiver type picks the object at compile time. Each call
 * returns the same referenced object and does no work of its own. makeNullable either returns its
 * receiver cast to a nullable type argument or wraps it in B_2, depending on what descriptor.c()
 * reports.
 */
package app.typemap

import kotlin.jvm.internal.e_2
import kotlin.jvm.internal.k_2
import kotlin.jvm.internal.m_2
import kotlin.jvm.internal.s_2
import kotlin.jvm.internal.w_2

import x6.B_2
import x6.O_2
import x6.P_2
import x6.Q_2
import x6.S_2
import x6.T_2
import x6.U_2
import x6.V_2
import x6.W_2
import x6.X_2
import x6.Y_2
import x6.Z_2
import x6.a0_2
import x6.b_2
import x6.c_2
import x6.d_2
import x6.g_2
import x6.h_2
import x6.j_2
import x6.l_2
import x6.p_2
import x6.q_2
import x6.u_2
import x6.v_2
import x6.x_2
import x6.y_2

import z4.A_2
import z4.D_2
import z4.G_2

// Built-in type mappings.

// Mappings without a receiver
public fun booleanArrayMapping(): t6.a_2<*> = b_2
/**
 * As with the other no-receiver functions here, the result is fixed by which function is called,
 * and nothing is computed or allocated.
 */
public fun byteArrayMapping(): t6.a_2<*> = d_2
public fun charArrayMapping(): t6.a_2<*> = g_2
public fun doubleArrayMapping(): t6.a_2<*> = j_2
public fun floatArrayMapping(): t6.a_2<*> = p_2
public fun intArrayMapping(): t6.a_2<*> = u_2
public fun longArrayMapping(): t6.a_2<*> = x_2
public fun nothingMapping(): t6.a_2<*> = x6.A_2
public fun shortArrayMapping(): t6.a_2<*> = O_2
public fun uByteArrayMapping(): t6.a_2<*> = S_2
public fun uIntArrayMapping(): t6.a_2<*> = U_2
public fun uLongArrayMapping(): t6.a_2<*> = W_2
public fun uShortArrayMapping(): t6.a_2<*> = Y_2

// Wraps the mapping unless its descriptor already accepts null
@Suppress("UNCHECKED_CAST")
public fun <T : Any> t6.a_2<T>.makeNullable(): t6.a_2<T?> =
    if (!descriptor.c()) B_2(this) else this as t6.a_2<T?>

// Mappings chosen by receiver
public fun f6.a_2.a_3.mapping(): t6.a_2<*> = l_2
/**
 * The receiver value is never read, and only its static type selects the result, so calls made
 * through a supertype reference resolve to whichever overload the compiler sees.
 */
public fun kotlin.jvm.internal.d_2.mapping(): t6.a_2<*> = c_2
public fun e_2.mapping(): t6.a_2<*> = x6.e_2
public fun kotlin.jvm.internal.g_2.mapping(): t6.a_2<*> = h_2
public fun k_2.mapping(): t6.a_2<*> = x6.k_2
public fun m_2.mapping(): t6.a_2<*> = q_2
public fun s_2.mapping(): t6.a_2<*> = v_2
public fun w_2.mapping(): t6.a_2<*> = y_2
public fun kotlin.jvm.internal.S_2.mapping(): t6.a_2<*> = P_2
public fun kotlin.jvm.internal.U_2.mapping(): t6.a_2<*> = Q_2
/**
 * The nested receiver z4.w_2.a_2 is a distinct type from z4.w_2, so only the nested type selects
 * T_2 here.
 */
public fun z4.w_2.a_2.mapping(): t6.a_2<*> = T_2
public fun z4.y_2.a_2.mapping(): t6.a_2<*> = V_2
public fun A_2.a_2.mapping(): t6.a_2<*> = X_2
public fun D_2.a_2.mapping(): t6.a_2<*> = Z_2
public fun G_2.mapping(): t6.a_2<*> = a0_2

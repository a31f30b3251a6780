/*
 * Holds composable lambdas in two nested objects, each stored once as an internal val built by
 * composableLambdas.c from a fixed Int key and a body. Every body first tests the Int argument
 * against a bit mask together with composer.u(), and does its work only when that test passes;
 * otherwise it calls composer.B() instead. When o_2.G() is true, the work is bracketed by o_2.S,
 * which receives the same key, and by o_2.R. The BeaconBaseViewKt lambdas build a node around the
 * text "Test". The BeaconScreenKt lambdas each pass one string resource, read through
 * textResource.b, to M0_2.b.
 */
package com.mivilio.android.ui.beacon

import F.C0_2

import androidx.compose.foundation.c_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.R0_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.o_2
import androidx.compose.runtime.v1_2
import androidx.compose.ui.Modifier

import com.mivilio.android.R

import f0.o0_2

import v.b_2
import v.g_2
import v.h_2
import v.J_2

import x0.i_2 as textResource

import L.M0_2

import V.c_2 as composableLambdas

/**
 * A Kotlin object has one instance, so each val below is created once and the same lambda is
 * handed to every caller.
 */
object ComposableSingletons {
    object BeaconBaseViewKt {
        /**
         * The key 1811960391 given to composableLambdas.c is passed again to o_2.S in the body.
         * The h_2 argument is ignored.
         */
        internal val lambda_1: (h_2, Composer, Int) -> Unit =
            composableLambdas.c(
                1811960391,
                false,
                (
                    { _: h_2, composer: Composer, i: Int ->
                        if ((i and 81) != 16 || !composer.u()) {
                            // The body is reached when i and 81 is not 16, or when composer.u() is
                            // false. For example, i = 1 gives 1 and 81 = 1, so the body runs. For
                            // i = 16, 16 and 81 = 16, so composer.u() alone decides.
                            if (o_2.G()) {
                                o_2.S(1811960391, i, -1, "com.mivilio.android.ui.beacon.ComposableSingletons\$BeaconBaseViewKt.lambda-1.<anonymous> (BeaconBaseView.kt:137)")
                            }
                            // Layout node whose content is the text below
                            composer.e(-483455358)
                            // The plain Modifier is used twice: it is wrapped by s0.v_2.b for
                            // content, and it is the base that c_2.d extends for the text.
                            val modifier = Modifier
                            // The measure policy is computed before the node is created, so it is
                            // ready for the updater writes below.
                            val measurePolicy = g_2.a(b_2.a.g(), Z.b_2.a.k(), composer, 0)
                            composer.e(-1323940314)
                            val keyHash = i_2.a(composer, 0)
                            val localMap = composer.G()
                            val nodeCompanion = u0.g_2.s
                            val factory = nodeCompanion.a()
                            val content = s0.v_2.b(modifier)
                            // When composer.x() is not an androidx.compose.runtime.e_2, i_2.c() is
                            // called before the node is set up.
                            if (composer.x() !is androidx.compose.runtime.e_2) {
                                i_2.c()
                            }
                            composer.t()
                            // If composer.o() is true, composer.C receives the factory taken from
                            // nodeCompanion.a(); otherwise composer.I() is called. Only one of the
                            // two runs.
                            if (composer.o()) {
                                composer.C(factory)
                            } else {
                                composer.I()
                            }
                            val updater = v1_2.a(composer)
                            // measurePolicy and localMap are written through setters taken from
                            // the same nodeCompanion, so they must stay matched to u0.g_2.s.
                            v1_2.b(updater, measurePolicy, nodeCompanion.e())
                            v1_2.b(updater, localMap, nodeCompanion.g())
                            val setKeyHash = nodeCompanion.b()
                            // keyHash is written only when updater.o() is true or the stored
                            // updater.f() differs, so an unchanged hash skips both K and P.
                            if (updater.o() || updater.f() != keyHash) {
                                updater.K(keyHash)
                                updater.P(keyHash, setKeyHash)
                            }
                            // content is invoked with the composer wrapped first by R0_2.b and
                            // then by R0_2.a, with 0 as the last argument.
                            content.invoke(R0_2.a(R0_2.b(composer)), composer, 0)
                            composer.e(2058660585)
                            val columnScope = v.i_2.a
                            // The text is drawn after content.invoke and the extra composer.e
                            // call. The Q, R, Q, Q calls that follow close out the sequence in
                            // that fixed order.
                            C0_2.b("Test", c_2.d(modifier, o0_2.b.f(), null, 2, null), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 54, 0, 131068)
                            composer.Q()
                            composer.R()
                            composer.Q()
                            composer.Q()
                            if (o_2.G()) {
                                o_2.R()
                            }
                        } else {
                            // This runs only when i and 81 equals 16 and composer.u() is true, so
                            // none of the node work above takes place.
                            composer.B()
                        }
                    }
                ),
            )

        /**
         * The body matches lambda_1 except for the key 988278920 and the trace label, so both
         * lambdas emit the same "Test" node.
         */
        internal val lambda_2: (h_2, Composer, Int) -> Unit =
            composableLambdas.c(
                988278920,
                false,
                (
                    { _: h_2, composer: Composer, i: Int ->
                        if ((i and 81) != 16 || !composer.u()) {
                            if (o_2.G()) {
                                o_2.S(988278920, i, -1, "com.mivilio.android.ui.beacon.ComposableSingletons\$BeaconBaseViewKt.lambda-2.<anonymous> (BeaconBaseView.kt:139)")
                            }
                            // Layout node whose content is the text below
                            composer.e(-483455358)
                            val modifier = Modifier
                            val measurePolicy = g_2.a(b_2.a.g(), Z.b_2.a.k(), composer, 0)
                            composer.e(-1323940314)
                            val keyHash = i_2.a(composer, 0)
                            val localMap = composer.G()
                            val nodeCompanion = u0.g_2.s
                            val factory = nodeCompanion.a()
                            val content = s0.v_2.b(modifier)
                            if (composer.x() !is androidx.compose.runtime.e_2) {
                                i_2.c()
                            }
                            composer.t()
                            if (composer.o()) {
                                composer.C(factory)
                            } else {
                                composer.I()
                            }
                            val updater = v1_2.a(composer)
                            v1_2.b(updater, measurePolicy, nodeCompanion.e())
                            v1_2.b(updater, localMap, nodeCompanion.g())
                            val setKeyHash = nodeCompanion.b()
                            if (updater.o() || updater.f() != keyHash) {
                                updater.K(keyHash)
                                updater.P(keyHash, setKeyHash)
                            }
                            content.invoke(R0_2.a(R0_2.b(composer)), composer, 0)
                            composer.e(2058660585)
                            val columnScope = v.i_2.a
                            C0_2.b("Test", c_2.d(modifier, o0_2.b.f(), null, 2, null), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 54, 0, 131068)
                            composer.Q()
                            composer.R()
                            composer.Q()
                            composer.Q()
                            if (o_2.G()) {
                                o_2.R()
                            }
                        } else {
                            composer.B()
                        }
                    }
                ),
            )
    }

    /**
     * Each lambda here shows a single string resource through M0_2.b and builds no node of its
     * own.
     */
    object BeaconScreenKt {
        /**
         * Takes a J_2 receiver that it ignores, and shows R.string.beacon_send_without_location.
         */
        internal val lambda_1: (J_2, Composer, Int) -> Unit =
            composableLambdas.c(
                2096304490,
                false,
                (
                    { _: J_2, composer: Composer, i: Int ->
                        if ((i and 81) != 16 || !composer.u()) {
                            if (o_2.G()) {
                                o_2.S(2096304490, i, -1, "com.mivilio.android.ui.beacon.ComposableSingletons\$BeaconScreenKt.lambda-1.<anonymous> (BeaconScreen.kt:114)")
                            }
                            // The resource is read inside the body through textResource.b with the
                            // current composer, so the text is looked up on each run rather than
                            // stored in the val.
                            M0_2.b(textResource.b(R.string.beacon_send_without_location, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                            if (o_2.G()) {
                                o_2.R()
                            }
                        } else {
                            composer.B()
                        }
                    }
                ),
            )

        /**
         * This has the same shape as lambda_1 under its own key, showing
         * R.string.beacon_keep_trying instead.
         */
        internal val lambda_2: (J_2, Composer, Int) -> Unit =
            composableLambdas.c(
                -39578712,
                false,
                (
                    { _: J_2, composer: Composer, i: Int ->
                        if ((i and 81) != 16 || !composer.u()) {
                            if (o_2.G()) {
                                o_2.S(-39578712, i, -1, "com.mivilio.android.ui.beacon.ComposableSingletons\$BeaconScreenKt.lambda-2.<anonymous> (BeaconScreen.kt:119)")
                            }
                            M0_2.b(textResource.b(R.string.beacon_keep_trying, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                            if (o_2.G()) {
                                o_2.R()
                            }
                        } else {
                            composer.B()
                        }
                    }
                ),
            )

        /**
         * With no receiver, the guard uses mask 11 and value 2. For example, i = 2 gives 2 and 11
         * = 2, so composer.u() decides; i = 3 gives 3 and 11 = 3, so the body runs.
         */
        internal val lambda_3: (Composer, Int) -> Unit =
            composableLambdas.c(
                -1767818045,
                false,
                (
                    { composer: Composer, i: Int ->
                        if ((i and 11) != 2 || !composer.u()) {
                            if (o_2.G()) {
                                o_2.S(-1767818045, i, -1, "com.mivilio.android.ui.beacon.ComposableSingletons\$BeaconScreenKt.lambda-3.<anonymous> (BeaconScreen.kt:102)")
                            }
                            // Shows R.string.beacon_fix_delay.
                            M0_2.b(textResource.b(R.string.beacon_fix_delay, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                            if (o_2.G()) {
                                o_2.R()
                            }
                        } else {
                            composer.B()
                        }
                    }
                ),
            )

        /**
         * The same guard as lambda_3 under key -688275998, showing
         * R.string.beacon_fix_time_description.
         */
        internal val lambda_4: (Composer, Int) -> Unit =
            composableLambdas.c(
                -688275998,
                false,
                (
                    { composer: Composer, i: Int ->
                        if ((i and 11) != 2 || !composer.u()) {
                            if (o_2.G()) {
                                o_2.S(-688275998, i, -1, "com.mivilio.android.ui.beacon.ComposableSingletons\$BeaconScreenKt.lambda-4.<anonymous> (BeaconScreen.kt:105)")
                            }
                            M0_2.b(textResource.b(R.string.beacon_fix_time_description, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                            if (o_2.G()) {
                                o_2.R()
                            }
                        } else {
                            // This is reached only when i and 11 equals 2 and composer.u() is
                            // true, so M0_2.b is not called.
                            composer.B()
                        }
                    }
                ),
            )
    }
}

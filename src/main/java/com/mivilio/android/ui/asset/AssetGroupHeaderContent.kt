/*
 * Builds the sticky header for one asset group as a Function3 that the caller invokes with a
 * scope, a composer and change flags. invoke emits one z0_2.a call whose content lambda nests
 * three layouts: a header row, a weighted title column inside it, then a trailing layout holding
 * an optional item count and a toggle button. The expanded list is shared state that both click
 * handlers write at this header's index, while groupExpanded is a value fixed at construction that
 * picks the icon, the content description and the button's new value. Each layout's composer2.e
 * and t calls are closed in reverse by Q and R before its next sibling starts.
 */
package com.mivilio.android.ui.asset

import L.M0_2
import L.N_2
import L.O_2
import L.V_2
import L.k_2
import L.z0_2
import L.z_2
import N0.h_2
import N0.w_2
import V.c_2
import android.content.Context
import androidx.compose.animation.f_2
import androidx.compose.foundation.layout.t_2
import androidx.compose.runtime.R0_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.o_2
import androidx.compose.runtime.v1_2
import androidx.compose.ui.e_2
import com.mivilio.android.R
import com.mivilio.android.designsystem.component.AutoSizeText_pdMrX1o
import com.mivilio.android.domain.model.AssetGrouped
import com.mivilio.android.utils.common.GetAssetHeaderFromResource
import f0.o0_2
import q.j_2
import u0.g_2
import v.I_2
import v.J_2
import v.K_2
import w.b_2

/**
 * expanded is read and written at index, so index must lie within its bounds whenever a click
 * arrives; context and assetGroup.name feed the title, and assetGroup.items drives both the count
 * and the icon tint.
 */
internal class AssetGroupHeaderContent(
    private val expanded: MutableList<Boolean>,
    private val index: Int,
    private val context: Context,
    private val assetGroup: AssetGrouped,
    private val groupExpanded: Boolean,
) : Function3<b_2, l_2, Int, Unit> {
    /**
     * Does nothing but composer.B() when the skip test passes; otherwise it runs the full header
     * body, wrapping it in o_2.S and o_2.R only while o_2.G() returns true.
     */
    override fun invoke(
        stickyHeaderScope: b_2,
        composer: l_2,
        changed: Int,
    ) {
        // The body is skipped only when changed masked with 81 is exactly 16 and composer.u() is
        // true; for example changed = 16 masks to 16 and may skip, while changed = 17 masks to 17
        // and always runs.
        if ((changed and 81) != 16 || !composer.u()) {
            // The key and source string given to o_2.S are only passed along; the o_2.R call at
            // the end of this branch pairs with it under the same o_2.G() condition.
            if (o_2.G()) {
                o_2.S(
                    -266911367,
                    changed,
                    -1,
                    "com.mivilio.android.ui.asset.AssetsLazyColumn.<anonymous>.<anonymous>.<anonymous> (AssetScreen.kt:264)",
                )
            }
            // Apart from h_2.l(10f), the content lambda and the two trailing ints, every argument
            // is left at null, 0L or 0.0f; the lambda is passed through c_2.b with key 388847188,
            // and its own skip test compares changed2 masked with 11 against 2.
            z0_2.a(
                null,
                null,
                0L,
                0L,
                h_2.l(10f),
                0.0f,
                null,
                c_2.b(
                    composer,
                    388847188,
                    true,
                ) { composer2: l_2, changed2: Int ->
                    if ((changed2 and 11) != 2 || !composer2.u()) {
                        if (o_2.G()) {
                            o_2.S(
                                388847188,
                                changed2,
                                -1,
                                "com.mivilio.android.ui.asset.AssetsLazyColumn.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AssetScreen.kt:265)",
                            )
                        }
                        // The row's click lambda flips whatever expanded[index] holds at click
                        // time, so two clicks restore the original value; unlike the toggle button
                        // further down, it never looks at groupExpanded.
                        val companion = e_2.a_5
                        // Clicking the header toggles this group's expanded state
                        val rowModifier = f_2.b(
                            t_2.h(
                                androidx.compose.foundation.e_2.e(
                                    companion,
                                    false,
                                    null,
                                    null,
                                    { expanded[index] = !expanded[index] },
                                    7,
                                    null,
                                ),
                                0.0f,
                                1,
                                null,
                            ),
                            j_2.g(0.2f, 10000.0f, null, 4, null),
                            null,
                            2,
                            null,
                        )
                        // alignment and arrangement are reused by every layout below: i() supplies
                        // the vertical alignment for both row layouts, e() the header row
                        // arrangement, and g() with k() the title column policy.
                        val alignment = Z.b_2.a
                        val rowVerticalAlignment = alignment.i()
                        val arrangement = v.b_2.a
                        val rowArrangement = arrangement.e()

                        // Header row: group title and trailing controls
                        composer2.e(693286680)
                        // The measure policy is built from the arrangement and alignment chosen
                        // above before the node exists, and is written into the node through the
                        // updater once it is created.
                        val rowMeasurePolicy = I_2.a(rowArrangement, rowVerticalAlignment, composer2, 54)
                        composer2.e(-1323940314)
                        val rowHash = i_2.a(composer2, 0)
                        val rowLocals = composer2.G()
                        val node = g_2.s
                        val rowFactory = node.a()
                        val rowContent = s0.v_2.b(rowModifier)
                        // When composer2.x() is not an androidx.compose.runtime.e_2, i_2.c() is
                        // called before the node is started; the same check precedes all three
                        // layouts.
                        if (composer2.x() !is androidx.compose.runtime.e_2) {
                            i_2.c()
                        }
                        // composer2.t() opens the node and is matched by a later composer2.R();
                        // between them composer2.o() decides whether C(rowFactory) creates a node
                        // or I() is called instead.
                        composer2.t()
                        if (composer2.o()) {
                            composer2.C(rowFactory)
                        } else {
                            composer2.I()
                        }
                        // The updater writes the measure policy and the locals read from
                        // composer2.G() into the node through node.e() and node.g().
                        val rowUpdater = v1_2.a(composer2)
                        v1_2.b(rowUpdater, rowMeasurePolicy, node.e())
                        v1_2.b(rowUpdater, rowLocals, node.g())
                        val rowSetHash = node.b()
                        // The hash is stored only when updater.o() is true or the stored f()
                        // differs from rowHash, so an unchanged hash skips both the K and P
                        // writes.
                        if (rowUpdater.o() || rowUpdater.f() != rowHash) {
                            rowUpdater.K(rowHash)
                            rowUpdater.P(rowHash, rowSetHash)
                        }
                        // rowContent, derived from rowModifier, is invoked before any children are
                        // emitted, and composer2.e(2058660585) then opens the group that holds the
                        // title column and the trailing controls.
                        rowContent.invoke(R0_2.a(R0_2.b(composer2)), composer2, 0)
                        composer2.e(2058660585)

                        // Title column, weighted to fill the remaining width
                        val columnModifier = K_2.a.a(
                            androidx.compose.foundation.layout.q_2.m(
                                companion,
                                h_2.l(12f),
                                0.0f,
                                h_2.l(5f),
                                0.0f,
                                10,
                                null,
                            ),
                            1.0f,
                            true,
                        )
                        // The column repeats the row's node steps with keys -483455358 and
                        // -1323940314, a policy from arrangement.g() and alignment.k(), and
                        // columnModifier, which adds horizontal padding of 12 and 5 before
                        // applying weight 1.0f with true.
                        composer2.e(-483455358)
                        val columnMeasurePolicy = v.g_2.a(arrangement.g(), alignment.k(), composer2, 0)
                        composer2.e(-1323940314)
                        val columnHash = i_2.a(composer2, 0)
                        val columnLocals = composer2.G()
                        val columnFactory = node.a()
                        val columnContent = s0.v_2.b(columnModifier)
                        if (composer2.x() !is androidx.compose.runtime.e_2) {
                            i_2.c()
                        }
                        composer2.t()
                        if (composer2.o()) {
                            composer2.C(columnFactory)
                        } else {
                            composer2.I()
                        }
                        val columnUpdater = v1_2.a(composer2)
                        v1_2.b(columnUpdater, columnMeasurePolicy, node.e())
                        v1_2.b(columnUpdater, columnLocals, node.g())
                        val columnSetHash = node.b()
                        if (columnUpdater.o() || columnUpdater.f() != columnHash) {
                            columnUpdater.K(columnHash)
                            columnUpdater.P(columnHash, columnSetHash)
                        }
                        columnContent.invoke(R0_2.a(R0_2.b(composer2)), composer2, 0)
                        composer2.e(2058660585)
                        // The title text comes from GetAssetHeaderFromResource with the context
                        // and assetGroup.name; the style argument is o() read from
                        // V_2.a.c(composer2, V_2.b), and the remaining arguments are left at zero,
                        // null or false.
                        AutoSizeText_pdMrX1o(
                            GetAssetHeaderFromResource(context, assetGroup.name),
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0L,
                            0L,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0,
                            false,
                            1,
                            0,
                            null,
                            V_2.a.c(composer2, V_2.b).o(),
                            0.0f,
                            composer2,
                            0,
                            12582912,
                            0,
                            3014654,
                        )
                        // Closes the column in reverse order of opening: Q ends group 2058660585,
                        // R ends the node opened by t(), and the last two Q calls end -1323940314
                        // and -483455358.
                        composer2.Q()
                        composer2.R()
                        composer2.Q()
                        composer2.Q()

                        // Trailing controls: item count badge and expand toggle
                        val controlsVerticalAlignment = alignment.i()
                        // The controls layout uses arrangement.c() instead of the header row's
                        // e(), the same vertical alignment, and the bare companion modifier, so it
                        // has no click handler, padding or weight of its own.
                        val controlsArrangement = arrangement.c()
                        composer2.e(693286680)
                        val controlsMeasurePolicy = I_2.a(controlsArrangement, controlsVerticalAlignment, composer2, 54)
                        composer2.e(-1323940314)
                        val controlsHash = i_2.a(composer2, 0)
                        val controlsLocals = composer2.G()
                        val controlsFactory = node.a()
                        val controlsContent = s0.v_2.b(companion)
                        if (composer2.x() !is androidx.compose.runtime.e_2) {
                            i_2.c()
                        }
                        composer2.t()
                        if (composer2.o()) {
                            composer2.C(controlsFactory)
                        } else {
                            composer2.I()
                        }
                        val controlsUpdater = v1_2.a(composer2)
                        v1_2.b(controlsUpdater, controlsMeasurePolicy, node.e())
                        v1_2.b(controlsUpdater, controlsLocals, node.g())
                        val controlsSetHash = node.b()
                        if (controlsUpdater.o() || controlsUpdater.f() != controlsHash) {
                            controlsUpdater.K(controlsHash)
                            controlsUpdater.P(controlsHash, controlsSetHash)
                        }
                        controlsContent.invoke(R0_2.a(R0_2.b(composer2)), composer2, 0)
                        composer2.e(2058660585)
                        // Group 1744638973 surrounds only the optional count and is closed right
                        // after the if, whether or not the count is emitted, which keeps the e and
                        // Q calls balanced in both cases.
                        composer2.e(1744638973)
                        // An empty items list emits nothing here; a group of 3 assets shows the
                        // text "3", built from items.size.toString().
                        if (!assetGroup.items.isEmpty()) {
                            k_2.a(
                                null,
                                V_2.a.a(composer2, V_2.b).Q(),
                                0L,
                                c_2.b(
                                    composer2,
                                    679019844,
                                    true,
                                ) { _: J_2, composer3: l_2, changed3: Int ->
                                    if ((changed3 and 81) != 16 || !composer3.u()) {
                                        if (o_2.G()) {
                                            o_2.S(
                                                679019844,
                                                changed3,
                                                -1,
                                                "com.mivilio.android.ui.asset.AssetsLazyColumn.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AssetScreen.kt:297)",
                                            )
                                        }
                                        M0_2.b(
                                            assetGroup.items.size.toString(),
                                            null,
                                            V_2.a.a(composer3, V_2.b).w(),
                                            w_2.f(14),
                                            null,
                                            null,
                                            null,
                                            0L,
                                            null,
                                            null,
                                            0L,
                                            0,
                                            false,
                                            0,
                                            0,
                                            null,
                                            null,
                                            composer3,
                                            3072,
                                            0,
                                            131058,
                                        )
                                        if (o_2.G()) {
                                            o_2.R()
                                        }
                                    } else {
                                        composer3.B()
                                    }
                                },
                                composer2,
                                3072,
                                5,
                            )
                        }
                        composer2.Q()
                        // The button writes !groupExpanded, the value captured when this header
                        // object was built, rather than flipping the list; if groupExpanded was
                        // true the click stores false even if expanded[index] has changed since.
                        N_2.a(
                            { expanded[index] = !groupExpanded },
                            null,
                            false,
                            null,
                            null,
                            c_2.b(
                                composer2,
                                1883861519,
                                true,
                            ) { composer4: l_2, changed4: Int ->
                                if ((changed4 and 11) != 2 || !composer4.u()) {
                                    if (o_2.G()) {
                                        o_2.S(
                                            1883861519,
                                            changed4,
                                            -1,
                                            "com.mivilio.android.ui.asset.AssetsLazyColumn.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AssetScreen.kt:305)",
                                        )
                                    }
                                    // Both the icon here and the description below are chosen from
                                    // the same groupExpanded value, so they always switch
                                    // together.
                                    val icon = if (groupExpanded) {
                                        I.e_2.a(G.b_2.a)
                                    } else {
                                        I.d_2.a(G.b_2.a)
                                    }
                                    // Group -1549883641 wraps the tint choice and is closed in
                                    // both branches; a non-empty list reads the value supplied for
                                    // z_2.a(), casts it to o0_2 and takes its B().
                                    composer4.e(-1549883641)
                                    // Empty groups get an unspecified tint
                                    val tint = if (assetGroup.items.isEmpty()) {
                                        o0_2.b.d()
                                    } else {
                                        (composer4.D(z_2.a()) as o0_2).B()
                                    }
                                    composer4.Q()
                                    val description: String
                                    // Each branch opens its own key, -1549883490 or -1549883365,
                                    // and closes it before leaving; the chosen string resource,
                                    // show_less when expanded or show_more otherwise, becomes the
                                    // icon's description.
                                    if (groupExpanded) {
                                        composer4.e(-1549883490)
                                        description = x0.i_2.b(R.string.show_less, composer4, 0)
                                        composer4.Q()
                                    } else {
                                        composer4.e(-1549883365)
                                        description = x0.i_2.b(R.string.show_more, composer4, 0)
                                        composer4.Q()
                                    }
                                    // O_2.b receives the icon, the description and the tint chosen
                                    // above, with null and the flags 0 and 4 passed as they are.
                                    O_2.b(icon, description, null, tint, composer4, 0, 4)
                                    if (o_2.G()) {
                                        o_2.R()
                                    }
                                } else {
                                    composer4.B()
                                }
                            },
                            composer2,
                            196608,
                            30,
                        )
                        // Closes the controls layout with Q, R, Q, Q, and the next four calls
                        // close the header row the same way, each set matching the three e calls
                        // and one t() that layout opened.
                        composer2.Q()
                        composer2.R()
                        composer2.Q()
                        composer2.Q()
                        composer2.Q()
                        composer2.R()
                        composer2.Q()
                        composer2.Q()
                        // Ends the trace for key 388847188 under the same o_2.G() check that
                        // started it.
                        if (o_2.G()) {
                            o_2.R()
                        }
                    } else {
                        // Skip path of the inner lambda: only composer2.B() runs, so none of the
                        // layouts or click handlers are emitted again.
                        composer2.B()
                    }
                },
                composer,
                12607488,
                111,
            )
            if (o_2.G()) {
                o_2.R()
            }
        } else {
            // Skip path of invoke, taken when changed masks to 16 and composer.u() is true.
            composer.B()
        }
    }
}

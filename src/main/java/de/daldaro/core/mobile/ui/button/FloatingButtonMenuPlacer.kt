/*
 * Wraps one of two placement steps as a single Function1 that is invoked with a
 * Placeable.PlacementScope. Each constructor fixes kind and stores matching values in the untyped
 * content and state fields. invoke casts those fields back according to kind and passes them, with
 * the scope, to a static placement function, returning whatever that function returns.
 */
package de.daldaro.core.mobile.ui.button

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import kotlin.jvm.internal.Ref

/**
 * Placement callback shared by the floating button menu layouts.
 * [kind] 0 places the menu column items, any other value places the container content.
 */
class FloatingButtonMenuPlacer : Function1<Any?, Any?> {
    val kind: Int
    val horizontalAlignment: Alignment.Horizontal
    /**
     * For kind 0 this holds an ArrayList of placeables; for kind 1 it holds a single Placeable.
     */
    val content: Any?
    val primaryDimension: Int
    val measureScope: MeasureScope
    /**
     * For kind 0 this holds a SnapshotStateList; for kind 1 it holds a Ref.ObjectRef.
     */
    val state: Any?
    val secondaryDimension: Int

    constructor(
        horizontalAlignment: Alignment.Horizontal,
        placeable: Placeable,
        primaryDimension: Int,
        measureScope: MeasureScope,
        ref: Ref.ObjectRef<*>,
        secondaryDimension: Int,
    ) {
        // This constructor always yields kind 1, so invoke takes the else branch.
        kind = 1
        this.horizontalAlignment = horizontalAlignment
        this.content = placeable
        this.primaryDimension = primaryDimension
        this.measureScope = measureScope
        this.state = ref
        this.secondaryDimension = secondaryDimension
    }

    override fun invoke(p1: Any?): Any? {
        val kind = this.kind
        val state = this.state
        val content = this.content
        // Each constructor sets kind together with matching content and state types, so the casts
        // in either branch agree with what was stored.
        when (kind) {
            0 -> {
                val placeables = content as ArrayList<*>
                val items = state as SnapshotStateList<*>
                val secondaryDimension = this.secondaryDimension
                // The argument must be a Placeable.PlacementScope, or this cast throws
                // ClassCastException.
                val scope = p1 as Placeable.PlacementScope
                return `FloatingButtonMenuKt$FloatingButtonMenuColumn$3`.placeItems(
                    placeables,
                    items,
                    horizontalAlignment,
                    primaryDimension,
                    measureScope,
                    secondaryDimension,
                    scope,
                )
            }
            else -> {
                val placeable = content as Placeable
                val ref = state as Ref.ObjectRef<*>
                val secondaryDimension = this.secondaryDimension
                val scope = p1 as Placeable.PlacementScope
                return `FloatingButtonMenuKt$FloatingButtonMenuContainer$2$2$1`.placeContent(
                    horizontalAlignment,
                    placeable,
                    primaryDimension,
                    measureScope,
                    ref,
                    secondaryDimension,
                    scope,
                )
            }
        }
    }

    constructor(
        placeables: ArrayList<*>,
        items: SnapshotStateList<*>,
        horizontalAlignment: Alignment.Horizontal,
        primaryDimension: Int,
        measureScope: MeasureScope,
        secondaryDimension: Int,
    ) {
        // Fixing kind to 0 here pairs the list-typed content and state with the column-items
        // branch of invoke.
        kind = 0
        this.content = placeables
        this.state = items
        this.horizontalAlignment = horizontalAlignment
        this.primaryDimension = primaryDimension
        this.measureScope = measureScope
        this.secondaryDimension = secondaryDimension
    }
}

/*
 * Holds the values a tab row lays out with and, when called as a placement block, casts its single
 * argument to Placeable.PlacementScope. It then hands every stored value, in constructor order,
 * plus that scope last, to TabRowKt.p and returns its result.
 */
package unnamed

import androidx.compose.material3.TabRowKt
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints

import java.util.ArrayList

import kotlin.jvm.internal.Ref

/**
 * Placement lambda of a tab row that forwards the captured layout state to TabRowKt
 */
public class TabRowPlacementFunction public constructor(
    public val placeables: ArrayList<*>,
    public val measureScope: SubcomposeMeasureScope,
    public val content: Function2<*, *, *>,
    public val indexRef: Ref.IntRef,
    public val constraints: Constraints,
    public val tabCount: Int,
    public val tabContent: Function3<*, *, *, *>,
    public val tabPlaceables: ArrayList<*>,
    public val selectedTab: Int
) : Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? {
        // An argument that is not a PlacementScope, or null, fails here before anything is placed.
        val scope = p as Placeable.PlacementScope
        // The two ArrayLists are held by reference, so TabRowKt.p sees their contents as they
        // stand at call time.
        return TabRowKt.p(
            placeables, measureScope, content, indexRef, constraints, tabCount, tabContent, tabPlaceables, selectedTab, scope
        )
    }
}

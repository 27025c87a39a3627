/*
 * Packs one int, a selector and up to four captured values into a one-argument function. Invoke
 * casts the captures per branch and passes them, the int and the argument to one of four targets.
 * The two secondary constructors fix selectors 2 and 0 and lay out the slots the way their
 * branches read them.
 */
package unnamed

import android.content.ContentValues
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.B
import androidx.compose.material3.`WideNavigationRailKt$WideNavigationRailLayout$1$2`
import androidx.compose.material3.WindowBoundsCalculator
import androidx.compose.material3.b
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Density
import androidx.room.support.AutoClosingRoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import kotlin.jvm.internal.Ref

/**
 * In the primary constructor intArg comes before selector, so swapping the two integers still
 * compiles but selects a different branch.
 */
class MultiCaptureFunction1(
    val intArg: Int,
    val selector: Int, // chooses which captured call invoke forwards to
    val arg0: Any?,
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?
) : Function1<Any?, Any?> {

    /**
     * Captures keep their order here, and branch 2 reads them the same way with intArg second.
     */
    constructor(
        calculator: WindowBoundsCalculator,
        intArg: Int,
        boundsState: MutableState<*>,
        firstIntState: MutableIntState,
        secondIntState: MutableIntState
    ) : this(intArg, 2, calculator, boundsState, firstIntState, secondIntState)

    /**
     * Slots become table, whereClause, values, whereArgs; branch 0 reads arg0, intArg, arg2, arg1,
     * arg3, so the target gets table, intArg, values, whereClause, whereArgs in constructor order.
     */
    constructor(
        table: String,
        intArg: Int,
        values: ContentValues,
        whereClause: String?,
        whereArgs: Array<Any?>?
    ) : this(intArg, 0, table, whereClause, values, whereArgs)

    override fun invoke(p1: Any?): Any? {
        // Selector 1 has no typed constructor, and 3 or any value other than 0 to 2 reaches the
        // final branch.
        return when (selector) {
            0 -> AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.L(arg0 as String, intArg, arg2 as ContentValues, arg1 as String?, arg3 as Array<Any?>?, p1 as SupportSQLiteDatabase)
            1 -> B(arg0 as FiniteAnimationSpec<*>, arg1 as FiniteAnimationSpec<*>, arg2 as FiniteAnimationSpec<*>, intArg, arg3 as FiniteAnimationSpec<Float>, p1 as AnimatedContentTransitionScope<Any?>)
            2 -> b(arg0 as WindowBoundsCalculator, intArg, arg1 as MutableState<Rect?>, arg2 as MutableIntState, arg3 as MutableIntState, p1 as LayoutCoordinates)
            else -> `WideNavigationRailKt$WideNavigationRailLayout$1$2`.a(arg0 as Ref.ObjectRef<Placeable?>, arg1 as List<Measurable>, arg2 as Arrangement.Vertical, intArg, arg3 as State<Density>, p1 as Placeable.PlacementScope)
        }
    }
}

/*
 * Packs eight fixed call shapes plus a fallback into one Function1. Each instance stores two
 * values and an Int. On invoke, it casts them and its argument to the types of the branch that
 * kind selects, then makes that call. The three-argument constructor always builds a kind 2
 * instance from a String and a List, while the four-argument one accepts any kind with untyped
 * values. Nothing is type-checked when an instance is built, so a mismatch between kind and the
 * stored values shows up only as a ClassCastException when invoke runs.
 */
package unnamed

import android.content.ContentValues
import android.content.Context

import androidx.collection.MutableObjectIntMap
import androidx.compose.foundation.ScrollNode
import androidx.compose.foundation.lazy.LazyListMeasureResult
import androidx.compose.foundation.lazy.`LazyListState$prefetchScope$1`
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.foundation.text.input.TextFieldBuffer
import androidx.compose.foundation.text.input.internal.c
import androidx.compose.foundation.text.modifiers.a
import androidx.compose.runtime.Composition
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.text.TextStyle
import androidx.room.support.AutoClosingRoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase

import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.a
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.p

import io.intercom.android.sdk.m5.conversation.ConversationViewModel
import io.intercom.android.sdk.m5.conversation.ui.F

import kotlin.jvm.internal.Ref

// One function object for several lambda bodies; [kind] selects the body to run.
class DispatchFunction : Function1<Any?, Any?> {
    /**
     * Values 0 to 7 select their own branch; any other value, negative ones included, runs the
     * last branch.
     */
    val kind: Int
    val first: Any?
    val number: Int
    val second: Any?

    constructor(number: Int, first: String, second: List<*>) {
        kind = 2
        this.first = first
        this.second = second
        this.number = number
    }

    /**
     * The values must fit the branch chosen by kind. For example, kind 4 needs first to be a
     * Function1, second a Map and the later argument a String. Passing a List as second still
     * constructs without error and fails only on invoke.
     */
    constructor(number: Int, kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.number = number
        this.second = second
    }

    override fun invoke(argument: Any?): Any? = when (kind) {
        0 -> AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.c(first as String, number, second as ContentValues,
            argument as SupportSQLiteDatabase)
        1 -> F(first as ConversationViewModel, number, second as Context, argument as List<*>)
        // Unlike every other branch, number is passed after second here, not after first.
        2 -> c(first as String, second as List<*>, number, argument as TextFieldBuffer)
        3 -> `LazyListState$prefetchScope$1`.a(first as Function1<*, *>, number, second as LazyListMeasureResult,
            argument as LazyLayoutPrefetchState.PrefetchResultScope)
        4 -> p(first as Function1<*, *>, number, second as Map<*, *>, argument as String)
        5 -> a(first as Function1<*, *>, number, second as LinkedHashMap<*, *>, argument as String)
        6 -> RecomposeScopeImpl.a(first as RecomposeScopeImpl, number, second as MutableObjectIntMap<*>, argument as Composition)
        7 -> ScrollNode.a(first as ScrollNode, number, second as Placeable, argument as Placeable.PlacementScope)
        else -> a(first as Ref.ObjectRef<*>, number, second as TextStyle, argument as TraversableNode)
    }
}

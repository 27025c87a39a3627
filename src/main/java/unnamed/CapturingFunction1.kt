/*
 * Turns up to four captured values and an integer selector into a one-argument function, whose
 * call forwards the captures plus the incoming argument to one of twenty-one branches. Each typed
 * secondary constructor fixes a selector and places its parameters into the arg0 to arg3 slots in
 * the layout that the matching branch of invoke reads back. Callers of those constructors
 * therefore need not know the slot order. Values are stored as Any? and cast only when invoked, so
 * a wrong slot or type surfaces then as a ClassCastException.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.camera.camera2.impl.StillCaptureRequestControl
import androidx.camera.camera2.impl.UseCaseCameraRequestControl
import androidx.collection.MutableIntIntMap
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.foundation.gestures.MouseWheelScrollingLogic
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.foundation.lazy.layout.PrefetchScheduler
import androidx.compose.foundation.lazy.layout.e
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.input.internal.selection.TextToolbarState
import androidx.compose.foundation.text.j
import androidx.compose.material3.SearchBarState
import androidx.compose.material3.i
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.SubcomposeLayoutState
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.a
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputService
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.internal.NavControllerImpl
import com.skydoves.flexible.core.AnchorChangeHandler
import com.skydoves.flexible.core.SwipeableV2State
import de.daldaro.core.mobile.forms.inspection.ui.formcards.searchableList.SearchableListState
import de.daldaro.core.mobile.forms.inspection.ui.formcards.searchableList.searchableListContent
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.onMultiDictionaryToggled
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.onTimeChanged
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.buildMeasureList
import de.daldaro.core.shared.tracing.SpanBuilder
import de.daldaro.modelinference.similarity.SimilarityInferenceV4
import io.intercom.android.sdk.m5.conversation.ui.components.composer.m
import io.intercom.android.sdk.m5.helpcenter.HelpCenterViewModel
import io.intercom.android.sdk.survey.QuestionState
import io.intercom.android.sdk.survey.ui.components.c
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Deferred
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime

/**
 * The primary constructor takes the selector first and the captures in raw slot order; callers
 * using it directly must fill each slot with exactly the type the selected branch casts it to.
 */
class CapturingFunction1(
    val selector: Int, // chooses which captured call invoke forwards to
    val arg0: Any?,
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?
) : Function1<Any?, Any?> {

    /**
     * Stores onChange in arg0, focusManager in arg1, text in arg2 and state in arg3; branch 15
     * reads arg1, arg3, arg0, arg2, so the target receives focusManager, state, onChange, text,
     * the order taken here.
     */
    constructor(
        focusManager: FocusManager,
        state: MutableState<*>,
        onChange: Function1<*, *>,
        text: String
    ) : this(15, onChange, focusManager, text, state)

    /**
     * Moves the trailing function into arg0 and shifts the other three up one slot, matching
     * branches such as 4, 8 and 11, which read a function from arg0 and their first value from
     * arg1. A call whose last argument is statically a Function1 resolves here rather than to the
     * primary constructor, as this signature is more specific.
     */
    constructor(
        selector: Int,
        arg1: Any?,
        arg2: Any?,
        arg3: Any?,
        function: Function1<*, *>
    ) : this(selector, function, arg1, arg2, arg3)

    /**
     * Slots become onResult, listState, text, action; branch 13 reads arg1, arg2, arg0, arg3, and
     * so passes listState, text, onResult, action in constructor order.
     */
    constructor(
        listState: SearchableListState,
        text: String,
        onResult: Function1<*, *>,
        action: Function0<*>
    ) : this(13, onResult, listState, text, action)

    /**
     * Slots become viewModel, context, items, navController; branch 5 reads arg0, arg2, arg3,
     * arg1, so the target gets viewModel, items, navController, context, with context moved last.
     */
    constructor(
        viewModel: HelpCenterViewModel,
        items: List<*>,
        context: Context,
        navController: NavHostController
    ) : this(5, viewModel, context, items, navController)

    /**
     * Slots become second, third, first, set; branch 14 reads arg2, arg0, arg1, arg3, so the
     * target receives first, second, third and then set, although set is the third parameter here.
     */
    constructor(
        first: String,
        second: String,
        set: Set<*>,
        third: String
    ) : this(14, second, third, first, set)

    /**
     * Selector 20 has no case of its own and reaches the else branch, as does any value outside 0
     * to 19. Slots become list, secondState, thirdState, firstState, and that branch reads arg0,
     * arg3, arg1, arg2, giving back list, firstState, secondState, thirdState.
     */
    constructor(
        list: List<*>,
        firstState: MutableState<*>,
        secondState: MutableState<*>,
        thirdState: MutableState<*>
    ) : this(20, list, secondState, thirdState, firstState)

    /**
     * Slots become function, otherText, text, dateTime; branch 1 reads arg0, arg2, arg1, arg3,
     * restoring the order function, text, otherText, dateTime, with the LocalTime argument last.
     */
    constructor(
        function: Function3<*, *, *, *>,
        text: String,
        otherText: String,
        dateTime: LocalDateTime
    ) : this(1, function, otherText, text, dateTime)

    /**
     * Slots become block, ref, logic, scope; branch 9 reads arg1, arg2, arg3, arg0, so the target
     * gets ref, logic, scope, block.
     */
    constructor(
        ref: Ref.FloatRef,
        logic: MouseWheelScrollingLogic,
        scope: NestedScrollScope,
        block: Function1<*, *>
    ) : this(9, block, ref, logic, scope)

    /**
     * The selected target's result is returned as is, and in every branch p1 is passed as the last
     * argument.
     */
    override fun invoke(p1: Any?): Any? {
        return when (selector) {
            0 -> io.intercom.android.sdk.m5.conversation.ui.components.composer.g(arg0 as Function1<Set<Uri>, Unit>, arg1 as Context, arg2 as String, arg3 as MutableState<Uri?>, p1 as ActivityResult)
            1 -> onTimeChanged(arg0 as Function3<Any?, Any?, Any?, Any>, arg2 as String, arg1 as String, arg3 as LocalDateTime, p1 as LocalTime)
            2 -> onMultiDictionaryToggled(arg0 as List<Any?>, arg1 as Function3<Any?, Any?, Any?, Any>, arg2 as String, arg3 as String, p1 as String)
            3 -> j(arg0 as LegacyTextFieldState, arg1 as TextInputService, arg2 as TextFieldValue, arg3 as ImeOptions, p1 as DisposableEffectScope)
            4 -> i(arg1 as Density, arg0 as Function1<Density?, IntOffset>, arg2 as Function0<Boolean>, arg3 as Function1<Shape?, Unit>, p1 as DrawScope)
            5 -> io.intercom.android.sdk.m5.helpcenter.ui.g(arg0 as HelpCenterViewModel, arg2 as List<Any?>, arg3 as NavHostController, arg1 as Context, p1 as NavGraphBuilder)
            6 -> a(arg0 as Ref.ObjectRef<Any?>, arg1 as Function3<Any?, Any?, Any?, Any?>, arg2 as AnnotatedString, arg3 as MutableIntIntMap, p1 as List<Any?>)
            7 -> e(arg0 as LazyLayoutPrefetchState, arg1 as LazyLayoutItemContentFactory, arg2 as SubcomposeLayoutState, arg3 as PrefetchScheduler, p1 as DisposableEffectScope)
            8 -> m(arg1 as List<Any?>, arg0 as Function1<String?, Unit>, arg2 as Function1<String?, Unit>, arg3 as Function1<Any?, Unit>, p1 as LazyListScope)
            9 -> MouseWheelScrollingLogic.a(arg1 as Ref.FloatRef, arg2 as MouseWheelScrollingLogic, arg3 as NestedScrollScope, arg0 as Function1<AnimationScope<Float, AnimationVector1D>, Unit>, p1 as AnimationScope<Float, AnimationVector1D>)
            // arg3 is cast to a nullable Bundle, so a null capture is allowed in this slot.
            10 -> NavControllerImpl.b(arg0 as Ref.BooleanRef, arg1 as NavControllerImpl, arg2 as NavDestination, arg3 as Bundle?, p1 as NavBackStackEntry)
            11 -> c(arg1 as QuestionState, arg0 as Function1<Any?, Unit>, arg2 as SoftwareKeyboardController?, arg3 as FocusManager, p1 as KeyboardActionScope)
            // All four captures must be AnimationSpec instances; the type arguments Float,
            // IntSize, Int and Int are erased, so these casts do not check them.
            12 -> SearchBarState.Companion.b(arg0 as AnimationSpec<Float>, arg1 as AnimationSpec<IntSize>, arg2 as AnimationSpec<Int>, arg3 as AnimationSpec<Int>, p1 as List<Any?>)
            13 -> searchableListContent(arg1 as SearchableListState, arg2 as String, arg0 as Function1<Any?, Unit>, arg3 as Function0<Boolean>, p1 as LazyListScope)
            14 -> SimilarityInferenceV4.applyScoresForOptionsNameAttributes(arg2 as String, arg0 as String, arg1 as String, arg3 as Set<String>, p1 as SpanBuilder)
            15 -> io.intercom.android.sdk.survey.ui.questiontype.choice.b(arg1 as FocusManager, arg3 as MutableState<String?>, arg0 as Function1<String?, Unit>, arg2 as String, p1 as String)
            // The argument is cast to Throwable?, so this branch also runs when invoked with null.
            16 -> StillCaptureRequestControl.a(arg0 as StillCaptureRequestControl, arg1 as Deferred<Void?>, arg2 as StillCaptureRequestControl.CaptureRequest, arg3 as UseCaseCameraRequestControl, p1 as Throwable?)
            17 -> com.skydoves.flexible.core.b(arg0 as SwipeableV2State, arg1 as Set<Float?>, arg2 as AnchorChangeHandler, arg3 as Function2<Float, Float, Unit>, p1 as IntSize)
            18 -> androidx.compose.foundation.text.input.internal.selection.b(arg0 as State<Boolean?>, arg1 as ContextMenuState, arg2 as Function2<Any?, Any?, Unit>, arg3 as TextFieldSelectionState, p1 as ContextMenuScope)
            19 -> androidx.compose.foundation.text.input.internal.selection.g(arg0 as Function0<Unit>, arg1 as Function0<Unit>, arg2 as TextFieldSelectionState, arg3 as TextToolbarState, p1 as TextContextMenuSession)
            else -> buildMeasureList(arg0 as List<Any?>, arg3 as MutableState<Any?>, arg1 as MutableState<Any?>, arg2 as MutableState<Any?>, p1 as LazyListScope)
        }
    }
}

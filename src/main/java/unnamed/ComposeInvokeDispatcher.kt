/*
 * Adapts seven different two-argument calls to one Function2 object. The tag chosen at
 * construction selects a branch, and that branch casts the stored target and both call arguments
 * to the types its callee expects, always passing the stored visible flag first. Tags 1 to 5 read
 * the arguments as a Composer and an Int, and tag 0 reads them as two coroutine context values. A
 * target or argument of the wrong type for its tag fails at the cast, during the call.
 */
package unnamed

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.MenuItemColors
import androidx.compose.material3.ModalWideNavigationRailState
import androidx.compose.material3.WideNavigationRailKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import de.daldaro.core.mobile.speech.editor.SpeechTextEditorLayout
import de.daldaro.core.mobile.speech.editor.showOutlinedSeparatedLayout
import de.daldaro.core.mobile.ui.button.floatingButtonContent
import de.daldaro.core.mobile.ui.dropdownmenu.invokeItemCheckIcon
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.renderChevronIcon
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.measureItemContent
import de.daldaro.core.shared.forms.seniorcare.datamodel.MeasureConfig
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineContextKt

class ComposeInvokeDispatcher(
    val visible: Boolean,
    val target: Any,
    val tag: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * Fixes the tag at 0, so instances built this way always take the coroutine context branch,
     * with the reference as their target.
     */
    constructor(target: Ref.ObjectRef<*>, visible: Boolean) : this(visible, target, 0)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (tag) {
            0 -> {
                val coroutineContext = p1 as CoroutineContext
                @Suppress("UNCHECKED_CAST")
                val originalInstance = target as Ref.ObjectRef<CoroutineContext>
                CoroutineContextKt.c(originalInstance, visible, coroutineContext, p2 as CoroutineContext.Element)
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val nestedScroll = target as Function3<BoxScope, Composer, Int, Unit>
                floatingButtonContent(visible, nestedScroll, p1 as Composer, p2 as Int)
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val dropdownIcons = target as MutableState<Boolean>
                renderChevronIcon(visible, dropdownIcons, p1 as Composer, p2 as Int)
            }
            3 -> {
                val state = target as SpeechTextEditorLayout.OutlinedSeparated
                showOutlinedSeparatedLayout(visible, state, p1 as Composer, p2 as Int)
            }
            4 -> {
                val itemConfig = target as MeasureConfig
                measureItemContent(visible, itemConfig, p1 as Composer, p2 as Int)
            }
            5 -> invokeItemCheckIcon(visible, target as MenuItemColors, p1 as Composer, p2 as Int)
            else -> {
                // Every tag outside 0 to 5 reaches this branch. It forwards the call arguments as
                // a size and constraints instead of a Composer and an Int.
                val sheetWidth = target as ModalWideNavigationRailState
                WideNavigationRailKt.r(visible, sheetWidth, p1 as IntSize, p2 as Constraints)
            }
        }
}

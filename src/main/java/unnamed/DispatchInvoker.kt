/*
 * Packs a deferred call into an object: a constructor captures two values and a selector number,
 * and invoke later routes them to one of thirty targets chosen by that number, returning whatever
 * the target returns. The values are stored untyped, so each branch casts them to its target's
 * parameter types, and a value of the wrong type surfaces as a ClassCastException only when invoke
 * runs, not when the object is built. The instance holds no other state, so repeated invoke calls
 * repeat the same dispatch with the same captured values.
 */
package unnamed

import android.content.Context

import androidx.camera.camera2.compat.quirk.AeFpsRangeLegacyQuirk
import androidx.camera.camera2.pipe.CameraMetadata
import androidx.camera.camera2.pipe.compat.ActiveCamera
import androidx.compose.animation.core.AnimateAsStateKt
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextFieldKt
import androidx.compose.foundation.text.BasicTextKt
import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider
import androidx.compose.material3.AppBarMenuState
import androidx.compose.material3.ButtonGroupKt
import androidx.compose.material3.ButtonGroupMenuState
import androidx.compose.material3.ClickableAppBarItem
import androidx.compose.material3.ClickableButtonGroupItem
import androidx.compose.material3.TooltipState
import androidx.compose.material3.internal.AnimatedShapeKt
import androidx.compose.material3.internal.BasicTooltipKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.CancelWorkRunnable

import app.cash.sqldelight.driver.android.AndroidSqliteDriver

import de.daldaro.core.mobile.auth.pinDeleteLastPressed
import de.daldaro.core.mobile.forms.inspection.ui.formcards.ScoredAlternative
import de.daldaro.core.mobile.forms.inspection.ui.formcards.onAlternativeClick
import de.daldaro.core.mobile.ui.animation.takeVisibleText
import de.daldaro.core.mobile.ui.areaselector.notifySelectionChanged
import de.daldaro.core.mobile.ui.button.IconPosition
import de.daldaro.core.mobile.ui.button.PressBehaviour
import de.daldaro.core.mobile.ui.button.selectIconPosition
import de.daldaro.core.mobile.ui.button.selectPressBehaviour
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.epa.AnswerState
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.epa.switchSelectedToChoosing
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.applyDefaultAnswers
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm

import io.intercom.android.sdk.AppIdentityInjector
import io.intercom.android.sdk.blocks.lib.models.Block
import io.intercom.android.sdk.blocks.lib.models.BlockAttachment
import io.intercom.android.sdk.helpcenter.search.ArticleSearchResultRow
import io.intercom.android.sdk.m5.conversation.states.PendingMessage
import io.intercom.android.sdk.m5.conversation.ui.components.row.AskedAboutRowKt
import io.intercom.android.sdk.m5.conversation.ui.components.row.BubbleMessageRowKt
import io.intercom.android.sdk.m5.conversation.ui.components.row.ClickableMessageRowKt
import io.intercom.android.sdk.m5.helpcenter.states.CollectionDetailsRow
import io.intercom.android.sdk.m5.helpcenter.ui.components.ArticleResultRowComponentKt
import io.intercom.android.sdk.m5.helpcenter.ui.components.ArticleRowComponentKt
import io.intercom.android.sdk.models.Part
import io.intercom.android.sdk.survey.block.AttachmentBlockKt

import java.util.UUID

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

/** Deferred call that forwards its two captured values to the target selected by [which]. */
class DispatchInvoker(
    @JvmField val arg: Any?,
    @JvmField val recv: Any?,
    @JvmField val which: Int,
) : Function0<Any?> {

    /**
     * Builds the selector-15 case with the callback stored in arg and the form in recv, the
     * reverse of this constructor's parameter order. Branch 15 reads recv before arg to match, so
     * changing the order in one place without the other makes its casts fail.
     */
    constructor(form: SeniorCareForm.AssessmentForm, callback: Function1<*, *>) : this(callback, form, 15)

    /**
     * Each which from 0 to 28 has its own branch, and every other value, negatives included, falls
     * to the final else branch instead of throwing. Generic type arguments are erased, so a cast
     * such as Function1<Unit, Boolean> checks only that the value is a Function1, not its argument
     * or result types.
     */
    override fun invoke(): Any? = when (which) {
        0 -> ActiveCamera.a(arg as Function1<Unit, Boolean>, recv as ActiveCamera)
        1 -> AeFpsRangeLegacyQuirk.a(arg as CameraMetadata, recv as AeFpsRangeLegacyQuirk)
        2 -> onAlternativeClick(arg as Function1<Any?, Unit>, recv as ScoredAlternative)
        3 -> AndroidSqliteDriver.b(arg as AndroidSqliteDriver, recv as SupportSQLiteDatabase)
        4 -> AndroidSqliteDriver.f(arg as AndroidSqliteDriver, recv as String)
        5 -> AndroidTextContextMenuToolbarProvider.a(arg as Ref.ObjectRef<TextFieldValue>, recv as Function0<Unit>)
        // The only branch that forwards recv without a cast, so any value, null included, reaches
        // the target unchanged.
        6 -> AnimateAsStateKt.a(arg as Channel<*>, recv)
        7 -> AnimatedShapeKt.a(arg as Channel<*>, recv as RoundedCornerShape)
        8 -> AnimatedShapeKt.b(arg as Channel<*>, recv as CornerBasedShape)
        9 -> takeVisibleText(arg as String, recv as State<Long>)
        10 -> AppIdentityInjector.g(arg as String, recv as String)
        11 -> notifySelectionChanged(arg as Function1<List<Int>, Unit>, recv as Set<Int>)
        12 -> ArticleResultRowComponentKt.a(arg as Function1<String, Unit>, recv as ArticleSearchResultRow.ArticleResultRow)
        13 -> ArticleRowComponentKt.a(arg as Function1<String, Unit>, recv as CollectionDetailsRow.ArticleRow)
        14 -> AskedAboutRowKt.b(arg as Context, recv as Block)
        // Reads recv before arg to match the secondary constructor: DispatchInvoker(form, cb)
        // stores arg = cb, recv = form, which = 15, and this branch then calls
        // applyDefaultAnswers(form, cb).
        15 -> applyDefaultAnswers(recv as SeniorCareForm.AssessmentForm, arg as Function1<Any?, Unit>)
        16 -> AttachmentBlockKt.b(arg as BlockAttachment, recv as Context)
        17 -> pinDeleteLastPressed(arg as Function1<String, Unit>, recv as HapticFeedback)
        // Like branch 15, this passes recv first: the mutable state comes from recv and the text
        // field value from arg, so callers must store them in that order.
        18 -> BasicTextFieldKt.s(recv as MutableState<TextFieldValue>, arg as TextFieldValue)
        19 -> BasicTextKt.s(arg as TextLinkScope, recv as AnnotatedString)
        20 -> BasicTooltipKt.g(arg as CoroutineScope, recv as TooltipState)
        21 -> BubbleMessageRowKt.o(arg as Function1<String, Unit>, recv as PendingMessage.FailedMediaUploadData)
        22 -> ButtonGroupKt.g(arg as AnimationSpec<Float>, recv as State<Float>)
        23 -> selectPressBehaviour(arg as PressBehaviour, recv as MutableState<Float>)
        24 -> selectIconPosition(arg as IconPosition, recv as MutableState<Float>)
        25 -> CancelWorkRunnable.c(arg as WorkManagerImpl, recv as UUID)
        26 -> switchSelectedToChoosing(arg as AnswerState.Selected, recv as MutableState<AnswerState>)
        27 -> ClickableAppBarItem.g(arg as ClickableAppBarItem, recv as AppBarMenuState)
        // Last explicit index: with branches numbered 0 to 28, a selector of 29 or above, or below
        // 0, lands in the else branch and is cast as a clipboard manager and a part.
        28 -> ClickableButtonGroupItem.d(arg as ClickableButtonGroupItem, recv as ButtonGroupMenuState)
        else -> ClickableMessageRowKt.b(arg as ClipboardManager, recv as Part)
    }
}

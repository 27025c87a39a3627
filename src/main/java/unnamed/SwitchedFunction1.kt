/*
 * Packs many callbacks that each take two captured values and one argument into a single Function1
 * type. Each instance holds two captured values and an integer tag. invoke uses the tag to choose
 * a target, casts both captures and the argument to that target's parameter types, and returns the
 * target's result unchanged as Any?. Nothing is checked when an instance is built, so a capture of
 * the wrong type fails only when invoke runs that branch. Tags 0 through 28 each select one
 * branch, and every other tag, negative ones included, falls through to the final branch.
 */
package unnamed

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.AbstractClickableNode
import androidx.compose.foundation.BorderModifierNode
import androidx.compose.foundation.GestureConnection
import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.foundation.gestures.BringIntoViewRequestPriorityQueue
import androidx.compose.foundation.gestures.ContentInViewNode
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.layout.AwaitFirstLayoutModifier
import androidx.compose.foundation.text.`BasicSecureTextField_androidKt$platformAllowsRevealLastTyped$settingsObserver$1$1`
import androidx.compose.foundation.text.ContentResolverForSecureTextField
import androidx.compose.material3.SheetState
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.input.indirect.IndirectPointerInputChange
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.spatial.RelativeLayoutBounds
import androidx.compose.ui.text.input.TextFieldValue
import androidx.room.support.AutoClosingRoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase

import app.cash.sqldelight.TransactionWithoutReturn

import de.daldaro.core.mobile.analytics.AnalyticsCollectorDatabase
import de.daldaro.core.mobile.auth.pinDigitPressed
import de.daldaro.core.mobile.permission.ConsentManager
import de.daldaro.core.mobile.settings.SettingsAction
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.epa.CareAssessmentRatingSlotConfig
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.epa.CareAssessmentYesNoUnanswerableSlotConfig
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.epa.onRatingSelected
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.epa.onValueSelected
import de.daldaro.core.mobile.ui.navigation.dismissIfHidden
import de.daldaro.core.shared.forms.seniorcare.logic.ActionLogic
import de.daldaro.core.shared.tracing.SpanBuilder
import de.daldaro.modelinference.focuspoint.FocusPoint
import de.daldaro.sdk.settings.AdminSettingsState
import de.daldaro.sdk.settings.AdminSettingsViewModel
import de.daldaro.sdk.settings.dispatchSettingsAction
import de.daldaro.sdk.settings.screens.addSettingsSections

import io.intercom.android.sdk.blocks.lib.models.Block
import io.intercom.android.sdk.m5.conversation.ConversationViewModel
import io.ktor.client.plugins.auth.providers.BearerAuthProvider
import io.ktor.client.plugins.auth.providers.BearerTokens
import io.ktor.client.plugins.compression.ContentEncodingConfig
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HeadersBuilder
import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.ByteWriteChannel

import java.nio.ByteBuffer
import java.nio.channels.WritableByteChannel

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope

import okhttp3.tls.internal.der.`Adapters$ANY_VALUE$1`
import okhttp3.tls.internal.der.AnyValue
import okhttp3.tls.internal.der.DerWriter

import okio.BufferedSink

/**
 * Runs one of several lambda bodies chosen by [tag], passing the two captured
 * values and the invocation argument.
 */
class SwitchedFunction1(
    val firstArg: Any?,
    val secondArg: Any?,
    val tag: Int,
) : Function1<Any?, Any?> {
    /**
     * Every branch passes firstArg, then secondArg, then p1, in that order. Generic casts such as
     * List<*> or Function1<*, *> check only the raw type, so element and parameter types are never
     * verified here. A null capture or argument cast to a non-null type fails at the cast, before
     * the target is reached.
     */
    override fun invoke(p1: Any?): Any? =
        when (tag) {
            // Tag 0 needs p1 to be a non-null Throwable. For example, SwitchedFunction1(source,
            // cancel, 0).invoke(e) passes source, cancel and e to AbstractClickableNode.c in that
            // order.
            0 -> AbstractClickableNode.c(
                firstArg as MutableInteractionSource,
                secondArg as PressInteraction.Cancel,
                p1 as Throwable,
            )
            // Tag 1 checks only that p1 is a List, so its elements reach selectSimpleIntentMatch
            // uncast, next to the ActionLogic.State and FocusPoint captures.
            1 -> ActionLogic.selectSimpleIntentMatch(
                firstArg as ActionLogic.State,
                secondArg as FocusPoint,
                p1 as List<*>,
            )
            // Tag 2 does no work of its own; it hands the DerWriter, AnyValue and BufferedSink to
            // `Adapters$ANY_VALUE$1`.a.
            2 -> `Adapters$ANY_VALUE$1`.a(
                firstArg as DerWriter,
                secondArg as AnyValue,
                p1 as BufferedSink,
            )
            // Tag 3 takes the LazyListScope as the invocation argument, so the same captured
            // content and callback can be applied to whatever list scope the caller supplies. The
            // callback's parameter types are not checked.
            3 -> addSettingsSections(
                firstArg as AdminSettingsState.Content,
                secondArg as Function1<*, *>,
                p1 as LazyListScope,
            )
            // For example, SwitchedFunction1(scope, viewModel, 4).invoke(action) casts the three
            // values to CoroutineScope, AdminSettingsViewModel and SettingsAction, and returns
            // whatever dispatchSettingsAction returns.
            4 -> dispatchSettingsAction(
                firstArg as CoroutineScope,
                secondArg as AdminSettingsViewModel,
                p1 as SettingsAction,
            )
            // Tag 5 needs firstArg to be an AnalyticsCollectorDatabase and secondArg a non-null
            // String; the SpanBuilder comes from the invocation.
            5 -> AnalyticsCollectorDatabase.applySpanAttributes(
                firstArg as AnalyticsCollectorDatabase,
                secondArg as String,
                p1 as SpanBuilder,
            )
            // Tag 6 unboxes p1 to Int, so a null argument or a boxed value of another type, such
            // as a Long, fails the cast before pinDigitPressed runs.
            6 -> pinDigitPressed(
                firstArg as Function1<*, *>,
                secondArg as HapticFeedback,
                p1 as Int,
            )
            // Tag 7 checks only that secondArg is an object array. A primitive array such as
            // IntArray fails the cast, while the element values pass through unchecked.
            7 -> AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.E(
                firstArg as String,
                secondArg as Array<Any?>,
                p1 as SupportSQLiteDatabase,
            )
            // Tag 8 passes the node, then the modifier, then the RelativeLayoutBounds argument.
            8 -> AwaitFirstLayoutModifier.Node.a(
                firstArg as AwaitFirstLayoutModifier.Node,
                secondArg as AwaitFirstLayoutModifier,
                p1 as RelativeLayoutBounds,
            )
            // Tag 9 takes a DisposableEffectScope argument, with the content resolver and the
            // settings observer as captures.
            9 -> androidx.compose.foundation.text.a(
                firstArg as ContentResolverForSecureTextField,
                secondArg as `BasicSecureTextField_androidKt$platformAllowsRevealLastTyped$settingsObserver$1$1`,
                p1 as DisposableEffectScope,
            )
            // Tag 10 receives a TextFieldValue both as firstArg and as p1, so the captured value
            // and the invocation value are two separate inputs of the same type.
            10 -> androidx.compose.foundation.text.x(
                firstArg as TextFieldValue,
                secondArg as Function1<*, *>,
                p1 as TextFieldValue,
            )
            // Tag 11 passes the HeadersBuilder argument after the captured BearerTokens and
            // HttpRequestBuilder.
            11 -> BearerAuthProvider.a(
                firstArg as BearerTokens,
                secondArg as HttpRequestBuilder,
                p1 as HeadersBuilder,
            )
            // Tags 12 and 13 share a Brush capture and a ContentDrawScope argument. They differ
            // only in the first capture: a Path for tag 12 and an Outline.Generic for tag 13.
            12 -> BorderModifierNode.a(
                firstArg as Path,
                secondArg as Brush,
                p1 as ContentDrawScope,
            )
            // An Outline of any other subtype fails the Outline.Generic cast here.
            13 -> BorderModifierNode.e(
                firstArg as Outline.Generic,
                secondArg as Brush,
                p1 as ContentDrawScope,
            )
            // Tag 14, like tags 0, 15, 18 and 19, is invoked with a Throwable, so p1 must be
            // non-null. The State capture's value type is not checked.
            14 -> dismissIfHidden(
                firstArg as SheetState,
                secondArg as State<*>,
                p1 as Throwable,
            )
            // Tag 15 passes the queue first and the request second, with the Throwable last.
            15 -> BringIntoViewRequestPriorityQueue.a(
                firstArg as BringIntoViewRequestPriorityQueue,
                secondArg as ContentInViewNode.Request,
                p1 as Throwable,
            )
            // io.ktor.util.a is reached from both tag 16 and tag 18. Each call resolves by the
            // static types of its casts, here Ref.IntRef, WritableByteChannel and ByteBuffer.
            16 -> io.ktor.util.a(
                firstArg as Ref.IntRef,
                secondArg as WritableByteChannel,
                p1 as ByteBuffer,
            )
            // Tag 17 unboxes firstArg to Int, so the capture must be a boxed Int and not null.
            17 -> io.ktor.client.plugins.websocket.r(
                firstArg as Int,
                secondArg as Function1<*, *>,
                p1 as HttpRequestBuilder,
            )
            // Tag 18 resolves to the io.ktor.util.a overload that takes two ByteWriteChannel
            // values and a Throwable.
            18 -> io.ktor.util.a(
                firstArg as ByteWriteChannel,
                secondArg as ByteWriteChannel,
                p1 as Throwable,
            )
            // Tag 19 casts both captures to ByteChannel, a narrower type than the ByteWriteChannel
            // captures of tag 18.
            19 -> io.ktor.util.b(
                firstArg as ByteChannel,
                secondArg as ByteChannel,
                p1 as Throwable,
            )
            // Tags 20 and 21 take the selected value as a String argument. They pass the
            // MutableState capture without checking its value type.
            20 -> onRatingSelected(
                firstArg as CareAssessmentRatingSlotConfig,
                secondArg as MutableState<*>,
                p1 as String,
            )
            21 -> onValueSelected(
                firstArg as CareAssessmentYesNoUnanswerableSlotConfig,
                secondArg as MutableState<*>,
                p1 as String,
            )
            // Tags 22 and 23 both pass a Ref.BooleanRef capture and a GestureConnection argument.
            // They differ in the first capture: an IndirectPointerInputChange for tag 22 and a
            // PointerInputChange for tag 23.
            22 -> androidx.compose.foundation.a(
                firstArg as IndirectPointerInputChange,
                secondArg as Ref.BooleanRef,
                p1 as GestureConnection,
            )
            23 -> androidx.compose.foundation.f(
                firstArg as PointerInputChange,
                secondArg as Ref.BooleanRef,
                p1 as GestureConnection,
            )
            // Tag 24 calls replacePermissions with whatever TransactionWithoutReturn the caller
            // passes in. The list's element types are not checked.
            24 -> ConsentManager.replacePermissions(
                firstArg as ConsentManager,
                secondArg as List<*>,
                p1 as TransactionWithoutReturn,
            )
            // Tag 25 requires secondArg to be an ArrayList specifically; any other List
            // implementation fails the cast.
            25 -> io.ktor.client.plugins.compression.c(
                firstArg as HttpResponse,
                secondArg as ArrayList<*>,
                p1 as HeadersBuilder,
            )
            // Tag 26 passes the Mode capture and the configuration callback, with the
            // ContentEncodingConfig as the argument.
            26 -> io.ktor.client.plugins.compression.e(
                firstArg as ContentEncodingConfig.Mode,
                secondArg as Function1<*, *>,
                p1 as ContentEncodingConfig,
            )
            // Offset is a value class, so a boxed Offset argument is unboxed by this cast and a
            // null argument fails.
            27 -> androidx.compose.foundation.contextmenu.c(
                firstArg as Function0<*>,
                secondArg as ContextMenuState,
                p1 as Offset,
            )
            // Tag 28 takes a Block argument. Any tag outside 0 through 28 lands on the final
            // branch, which needs a ConversationViewModel capture and a List argument.
            28 -> io.intercom.android.sdk.m5.conversation.ui.a0(
                firstArg as ManagedActivityResultLauncher<*, *>,
                secondArg as MutableState<*>,
                p1 as Block,
            )
            else -> io.intercom.android.sdk.m5.conversation.ui.z(
                firstArg as ConversationViewModel,
                secondArg as MutableState<*>,
                p1 as List<*>,
            )
        }
}

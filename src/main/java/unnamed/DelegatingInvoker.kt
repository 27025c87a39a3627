/*
 * Holds a selector and two captured values, and when invoked makes one of thirty static calls
 * chosen by the selector, returning that call's result. It follows the same scheme as
 * DelegatingFunctionInvoker but has only the primary constructor. Every branch passes first before
 * second, so whoever creates an instance must store the values in the target's parameter order.
 * The fields never change, so repeated invocations repeat the same call.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.Window

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.FocusableNode
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuItem
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider
import androidx.compose.material3.DefaultModalWideNavigationRailOverride
import androidx.compose.material3.ModalWideNavigationRailOverrideScope
import androidx.compose.material3.adaptive.layout.DockedEdge
import androidx.compose.material3.adaptive.layout.DragToResizeState
import androidx.compose.material3.adaptive.layout.DragToResizeStateKt
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.tooling.CompositionErrorContextImpl
import androidx.compose.ui.unit.LayoutDirection
import androidx.datastore.DataStoreSingletonDelegate
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.DialogHostKt
import androidx.navigation.compose.DialogNavigator
import androidx.paging.DataSource

import coil3.ComponentRegistry
import coil3.fetch.Fetcher
import coil3.network.DeDupeConcurrentRequestStrategy

import de.daldaro.core.mobile.ui.components.profilescreen.ContractBottomsheetKt
import de.daldaro.core.mobile.ui.components.profilescreen.ProfileScreenListItem
import de.daldaro.core.mobile.ui.components.profilescreen.rows.ClickableRowKt
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardNumberSlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardNumberSlotKt
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.DateTimePillKt
import de.daldaro.core.mobile.ui.syncmodal.data.SyncConfirmationModal
import de.daldaro.core.mobile.ui.syncmodal.modals.DiscardModalKt
import de.daldaro.sdk.components.DraggableOverlayKt

import io.intercom.android.sdk.blocks.ConversationRatingCard
import io.intercom.android.sdk.m5.conversation.data.ConversationRepository
import io.intercom.android.sdk.m5.conversation.ui.ConversationScreenKt
import io.intercom.android.sdk.m5.conversation.ui.components.row.ExpandedTeamPresenceLayoutKt
import io.intercom.android.sdk.m5.helpcenter.states.CollectionRowData
import io.intercom.android.sdk.m5.helpcenter.ui.components.CollectionRowComponentKt
import io.intercom.android.sdk.models.Header
import io.intercom.android.sdk.models.Ticket
import io.intercom.android.sdk.survey.model.SurveyData
import io.intercom.android.sdk.survey.ui.questiontype.files.FileActionSheetKt
import io.intercom.android.sdk.survey.ui.questiontype.numericscale.EmojiQuestionKt
import io.intercom.android.sdk.tickets.FIleAttachmentListKt

import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass
import kotlin.time.Instant

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.serialization.internal.EnumSerializer

/** Deferred call that runs one of several captured actions, chosen by [tag], with [first] and [second]. */
class DelegatingInvoker(
    val first: Any?,
    val second: Any?,
    val tag: Int,
) : (() -> Any?) {
    /**
     * Casts check only the outer class because the type arguments are star-projected. A null or a
     * wrongly typed value throws before the target runs. Any tag other than 0 to 28, for example
     * 29 or -3, reaches the final onValueButtonClicked branch.
     */
    override fun invoke(): Any? =
        when (tag) {
            // Here the callback sits in first, the opposite of the callback branches in
            // DelegatingFunctionInvoker.
            0 -> ClickableRowKt.onRowClick(first as Function1<*, *>, second as ProfileScreenListItem.ClickableRow)
            1 -> CollectionRowComponentKt.a(first as Function1<*, *>, second as CollectionRowData)
            // The fetcher factory in first is paired with the KClass in second.
            2 -> ComponentRegistry.Builder.d(first as Fetcher.Factory<*>, second as KClass<*>)
            // Tags 3 and 4 forward second without a cast, so any value, null included, passes
            // through; only first is checked.
            3 -> CompositionErrorContextImpl.a(first as CompositionErrorContextImpl, second)
            4 -> ContractBottomsheetKt.invokeCloseAction(first as Function1<*, *>, second)
            5 -> ConversationRatingCard.a(first as ConversationRatingCard, second as Context)
            // Tags 6 and 7 both need a CoroutineScope, but tag 6 takes it from second and tag 7
            // from first.
            6 -> ConversationRepository.a(first as ConversationRepository, second as CoroutineScope)
            7 -> ConversationScreenKt.d(first as CoroutineScope, second as MutableState<*>)
            // The dispatcher in first is passed together with the factory in second.
            8 -> DataSource.Factory.c(first as CoroutineDispatcher, second as DataSource.Factory<*, *>)
            9 -> DataStoreSingletonDelegate.a(first as DataStoreSingletonDelegate<*>, second as Context)
            // The cast requires kotlin.time.Instant; a java.time.Instant in first would make it
            // throw.
            10 -> DateTimePillKt.selectInstant(first as Instant, second as MutableState<*>)
            // Second must be a String; a null there fails the cast.
            11 -> DeDupeConcurrentRequestStrategy.a(first as DeDupeConcurrentRequestStrategy, second as String)
            // Tags 12 to 14 all target DefaultModalWideNavigationRailOverride. Tags 12 and 13
            // share the scope in second but need a Channel or a CoroutineScope in first. Tag 14
            // pairs a scope with an Animatable.
            12 -> DefaultModalWideNavigationRailOverride.i(
                first as Channel<*>,
                second as ModalWideNavigationRailOverrideScope,
            )
            13 -> DefaultModalWideNavigationRailOverride.a(
                first as CoroutineScope,
                second as ModalWideNavigationRailOverrideScope,
            )
            14 -> DefaultModalWideNavigationRailOverride.h(first as CoroutineScope, second as Animatable<*, *>)
            15 -> DefaultTextContextMenuDropdownProvider_androidKt.k(
                first as TextContextMenuItem,
                second as TextContextMenuSession,
            )
            // Tags 15 and 16 both target the dropdown provider; tag 16 carries a Function0 in
            // second for the callee to receive.
            16 -> DefaultTextContextMenuDropdownProvider_androidKt.e(
                first as TextContextMenuDataProvider,
                second as Function0<*>,
            )
            // The navigator in first is paired with the back stack entry in second.
            17 -> DialogHostKt.d(first as DialogNavigator, second as NavBackStackEntry)
            18 -> DiscardModalKt.onConfirmClicked(
                first as Function1<*, *>,
                second as SyncConfirmationModal.ShowDeleteSyncableConfirmation,
            )
            19 -> DragToResizeStateKt.d(first as DockedEdge, second as LayoutDirection)
            // Second here is the nested DragToResizeState.State, not a Compose State, so a Compose
            // State would fail the cast.
            20 -> DragToResizeStateKt.c(first as DragToResizeState, second as DragToResizeState.State)
            // Both values are State, so a swap passes the casts unnoticed; the target receives
            // first, then second.
            21 -> DraggableOverlayKt.combineBiasAlignment(first as State<*>, second as State<*>)
            22 -> EmojiQuestionKt.b(
                first as Function1<*, *>,
                second as SurveyData.Step.Question.NumericRatingQuestionModel.RatingOption.EmojiRatingOption,
            )
            // The serializer in first is paired with a String in second.
            23 -> EnumSerializer.a(first as EnumSerializer<*>, second as String)
            24 -> ExpandedTeamPresenceLayoutKt.b(first as Header.Expanded.SocialAccount, second as Context)
            25 -> FIleAttachmentListKt.e(first as Ticket.TicketAttribute.FilesAttribute.File, second as Context)
            // Needs a Window in first and a View in second.
            26 -> FileActionSheetKt.g(first as Window, second as View)
            // The Ref.ObjectRef holder comes from first here, not from second as in the Http2
            // branch of DelegatingFunctionInvoker.
            27 -> FocusableNode.b(first as Ref.ObjectRef<*>, second as FocusableNode)
            // The GapComposer itself is passed as first, alongside the movable content reference
            // in second.
            28 -> GapComposer.c(first as GapComposer, second as MovableContentStateReference)
            else -> GenericFormCardNumberSlotKt.onValueButtonClicked(
                first as GenericFormCardNumberSlotConfig,
                second as MutableState<*>,
            )
        }
}

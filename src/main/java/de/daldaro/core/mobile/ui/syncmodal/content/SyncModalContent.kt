/*
 * Shows the sync modal's body as two tabs, Outgoing and Incoming, over a two-page pager, with a
 * confirmation dialog placed on top when the view state asks for one. The segmented control and
 * the pager share one pager state: tab clicks animate the pager, and the highlighted tab is read
 * back from the pager's current page. All data comes in through the content view state, and every
 * user interaction is passed out through onAction, so the caller owns all state except the current
 * page. A private preview builds sample outgoing and incoming data.
 */
package de.daldaro.core.mobile.ui.syncmodal.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.sync_modal_batch_button_discard_all_errors
import de.daldaro.core.mobile.generated.resources.sync_modal_batch_button_retry_all
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.button.DaldaroButtonStyle
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.components.segmentedtabbar.SegmentedControl
import de.daldaro.core.mobile.ui.components.segmentedtabbar.SegmentedControlTab
import de.daldaro.core.mobile.ui.syncmodal.SyncModalAction
import de.daldaro.core.mobile.ui.syncmodal.SyncModalViewState
import de.daldaro.core.mobile.ui.syncmodal.data.IncomingSyncItemData
import de.daldaro.core.mobile.ui.syncmodal.data.OutgoingSyncItemData
import de.daldaro.core.mobile.ui.syncmodal.data.SyncConfirmationModal
import de.daldaro.core.mobile.ui.syncmodal.data.SyncStatusInfo
import de.daldaro.core.mobile.ui.syncmodal.modals.DiscardModal
import de.daldaro.core.mobile.ui.syncmodal.modals.RetryModal
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.mobile.ui.voizeicons.refresh
import de.daldaro.core.mobile.util.daldaroTestTag
import kotlinx.coroutines.launch

/**
 * Renders whatever the given content describes and keeps no view state of its own, so showing or
 * closing a modal and retrying or discarding items only take effect once the caller reacts to the
 * dispatched action and supplies new content.
 */
@Composable
fun SyncModalContent(
    content: SyncModalViewState.Content,
    onAction: (SyncModalAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Needed because animateScrollToPage is a suspend function and tab onClick handlers are not;
    // the remembered scope is cancelled when this composable leaves the composition, which stops
    // any running page animation.
    val scope = rememberCoroutineScope()
    // The page count is fixed at two and must stay in step with the tab indices 0 and 1 and with
    // the two branches inside the pager below.
    val pagerState = rememberPagerState(pageCount = { 2 })

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The selected tab is derived from the pager's current page rather than from separate
        // state, so the highlight cannot disagree with the page that is shown.
        SegmentedControl(
            selectedIndex = pagerState.currentPage,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = Space.S8),
        ) {
            // Tab index 0 maps to page 0, the outgoing list; the test tag lets UI tests find and
            // click this tab.
            SegmentedControlTab(
                onClick = {
                    scope.launch { pagerState.animateScrollToPage(0) }
                },
                selected = pagerState.currentPage == 0,
                modifier = Modifier.daldaroTestTag("sync-modal-outgoing-tab"),
            ) {
                Text("Outgoing")
            }
            // Tab index 1 maps to page 1, the incoming list, which mirrors the first tab.
            SegmentedControlTab(
                onClick = {
                    scope.launch { pagerState.animateScrollToPage(1) }
                },
                selected = pagerState.currentPage == 1,
                modifier = Modifier.daldaroTestTag("sync-modal-incoming-tab"),
            ) {
                Text("Incoming")
            }
        }
        // Pages are switched only through the tabs above
        HorizontalPager(
            state = pagerState,
            beyondViewportPageCount = 1,
            userScrollEnabled = false,
        ) { page ->
            when (page) {
                // With beyondViewportPageCount set to 1 and only two pages, the page that is not
                // visible stays composed, so switching tabs does not rebuild either list from
                // scratch.
                0 -> OutgoingContent(content.outgoing, onAction)
                // No other page index can occur while the page count is two, so the when needs no
                // else branch to cover all pages.
                1 -> IncomingContent(content.incoming, onAction)
            }
        }
    }

    // Placed after the Column so the dialog is not laid out as part of the tab content; which
    // dialog appears depends only on currentModal, and each dialog reports the user's choice
    // through the same onAction.
    when (val currentModal = content.currentModal) {
        // None draws nothing, which is the normal state while the user is only browsing the lists.
        SyncConfirmationModal.None -> {}
        is SyncConfirmationModal.RetryIncoming ->
            RetryModal(incoming = currentModal, onAction = onAction)

        is SyncConfirmationModal.ShowDeleteSyncableConfirmation ->
            DiscardModal(confirmation = currentModal, onAction = onAction)
    }
}

/**
 * Sample data for the preview; every action is CancelModal and onAction does nothing, so clicks in
 * the preview have no effect.
 */
@Composable
private fun SyncModalContentPreview() = AppTheme {
    DaldaroSurface {
        // Each outgoing item picks a random status from Status.entries, so the preview can show a
        // different mix of states each time it is composed; currentModal is None, so no dialog
        // covers the lists.
        SyncModalContent(
            content = SyncModalViewState.Content(
                outgoing = SyncModalViewState.Content.Outgoing(
                    syncStatusInfo = listOf(
                        SyncStatusInfo.AllSuccessfullyUploaded(
                            message = "All outgoing data transferred".toUiText()
                        ),
                        SyncStatusInfo.Info(
                            message = "Data is automatically updated in the background while you use the app.".toUiText()
                        ),
                        SyncStatusInfo.Warning(
                            message = "Transfers failed. Please check WiFi and try again.".toUiText(),
                            title = "WiFi??".toUiText(),
                        )
                    ),
                    syncables = List(5) { i ->
                        OutgoingSyncItemData(
                            id = "id-$i",
                            userName = "Günther".toUiText(),
                            entityName = "Peter Planning".toUiText(),
                            forEntity = null,
                            dateTime = "12:34 45.67.".toUiText(),
                            status = OutgoingSyncItemData.Status.entries.random(),
                        )
                    },
                    batchRetryButtons = listOf(
                        SyncModalViewState.Content.Outgoing.BatchRetryButton(
                            label = Res.string.sync_modal_batch_button_retry_all.toUiText(),
                            icon = DaldaroIcons.refresh,
                            action = SyncModalAction.CancelModal,
                            style = DaldaroButtonStyle.Primary,
                        ),
                        SyncModalViewState.Content.Outgoing.BatchRetryButton(
                            label = Res.string.sync_modal_batch_button_discard_all_errors.toUiText(),
                            icon = null,
                            action = SyncModalAction.CancelModal,
                            style = DaldaroButtonStyle.Text,
                        )
                    ),
                ),
                incoming = SyncModalViewState.Content.Incoming(
                    syncStatusInfo = listOf(
                        SyncStatusInfo.Info(
                            message = "Data is automatically updated in the background while you use the app.".toUiText()
                        )
                    ),
                    syncables = listOf(
                        IncomingSyncItemData(
                            onClickAction = SyncModalAction.CancelModal,
                            icon = DaldaroIcons.refresh,
                            title = "Patients".toUiText(),
                            upperInfo = "3 / 5".toUiText(),
                            lowerInfo = "2 days ago".toUiText(),
                            status = IncomingSyncItemData.Status.UP_TO_DATE,
                        ),
                        IncomingSyncItemData(
                            onClickAction = SyncModalAction.CancelModal,
                            icon = DaldaroIcons.refresh,
                            title = "Forms".toUiText(),
                            upperInfo = null,
                            lowerInfo = "1 year ago".toUiText(),
                            status = IncomingSyncItemData.Status.ERROR,
                        ),
                    )
                ),
                currentModal = SyncConfirmationModal.None,
            ),
            onAction = {},
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

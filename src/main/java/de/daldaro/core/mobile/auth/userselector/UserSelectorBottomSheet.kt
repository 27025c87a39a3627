/*
 * Shows a modal bottom sheet for choosing a user, which renders a spinner, an error box or the
 * user list depending on the view state. Each user action in the content first runs the caller's
 * callback, then goes through dismissWithAnimation, which hides the sheet in a coroutine and only
 * then calls onDismiss. The sheet state and coroutine scope are remembered once here and shared by
 * all three dismissal paths.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package de.daldaro.core.mobile.auth.userselector

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import de.daldaro.core.mobile.auth.AuthAppUserId
import de.daldaro.core.mobile.auth.AuthIntegrationUserId
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.messagebox.ErrorBox
import de.daldaro.core.mobile.ui.loadingindicator.DaldaroSpinningLoadingIndicator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun UserSelectorBottomSheet(
    onSelectUser: (AuthAppUserId) -> Unit,
    onLaunchNewUserRegistration: (AuthIntegrationUserId?) -> Unit,
    onDismiss: () -> Unit,
    state: UserSelectorViewState,
) {
    // Skipping the partially expanded stop makes the sheet open straight to full height; this same
    // state object is what dismissWithAnimation later hides.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
    // The scope is bound to this composition, so a hide coroutine launched from it is cancelled if
    // the sheet leaves the composition.
    val coroutineScope = rememberCoroutineScope()

    // System dismiss requests such as a scrim tap or back press call onDismiss directly, without
    // the helper, while the scrim uses inverseSurface at 32% opacity.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = Modifier.statusBarsPadding().padding(top = Space.S16),
        sheetState = sheetState,
        containerColor = MaterialTheme.daldaroColors.surface,
        contentColor = MaterialTheme.daldaroColors.onSurface,
        scrimColor = MaterialTheme.daldaroColors.inverseSurface.copy(
            alpha = 0.32f,
        ),
        dragHandle = null,
    ) {
        // Every wrapper calls the caller's callback before dismissing, so a selection or
        // registration request is delivered before the sheet starts to hide and onDismiss still
        // follows it.
        SheetContent(
            state = state,
            onSelectUser = { user ->
                onSelectUser(user)
                dismissWithAnimation(coroutineScope, sheetState, onDismiss)
            },
            onLaunchNewUserRegistration = { integrationId ->
                onLaunchNewUserRegistration(integrationId)
                dismissWithAnimation(coroutineScope, sheetState, onDismiss)
            },
            onDismiss = { dismissWithAnimation(coroutineScope, sheetState, onDismiss) }
        )
    }
}

// Hides the sheet with its animation before notifying the caller.
private fun dismissWithAnimation(coroutineScope: CoroutineScope, sheetState: SheetState, onDismiss: () -> Unit) {
    coroutineScope.launch {
        // hide() suspends until the slide-out animation finishes; if the coroutine is cancelled
        // during it, onDismiss below is never reached.
        sheetState.hide()
        onDismiss()
    }
}

@Composable
private fun SheetContent(
    state: UserSelectorViewState,
    onSelectUser: (AuthAppUserId) -> Unit,
    onLaunchNewUserRegistration: (AuthIntegrationUserId?) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    when (state) {
        UserSelectorViewState.Loading -> Box(
            modifier = modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) { DaldaroSpinningLoadingIndicator() }
        is UserSelectorViewState.Error -> Box(
            modifier = modifier
                .fillMaxSize()
                .padding(Space.S12),
            contentAlignment = Alignment.Center
        ) { ErrorBox(state.message.resolve()) }

        is UserSelectorViewState.Content -> {
            // A NotRegistered user starts registration with its integration id, a Registered one
            // is selected by app id, and the separate registration action passes null.
            UserSelectorContent(
                state,
                { user ->
                    when (user) {
                        is UserSelectorViewState.Content.UiUser.NotRegistered -> onLaunchNewUserRegistration(user.integrationUserId)
                        is UserSelectorViewState.Content.UiUser.Registered -> onSelectUser(user.appUserId)
                    }
                },
                { onLaunchNewUserRegistration(null) },
                onDismiss,
            )
        }
    }
}

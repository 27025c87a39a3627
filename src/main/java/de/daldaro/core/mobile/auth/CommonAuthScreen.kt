/*
 * Renders the authentication screen by switching on the view state: a centered spinner while
 * loading, an error box with the resolved message, or the content view, which is the only branch
 * that receives the action callback.
 */
package de.daldaro.core.mobile.auth

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.components.messagebox.ErrorBox
import de.daldaro.core.mobile.ui.voizeicons.ErrorCircleOutline
import de.daldaro.core.mobile.util.daldaroTestTag

@Composable
fun CommonAuthScreen(
    state: AuthScreenViewState,
    onAction: (AuthScreenViewAction) -> Unit,
    modifier: Modifier = Modifier
){
    // The test tag sits on the surface, so it is present in every state. The caller's modifier is
    // extended with a full-size fill before the tag is added.
    DaldaroSurface(modifier.fillMaxSize().daldaroTestTag("auth-screen")) {
        when (state) {
            AuthScreenViewState.Loading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
            is AuthScreenViewState.Error -> Box(Modifier.fillMaxSize().padding(Space.S20), contentAlignment = Alignment.Center) {
                // The error message is resolved during composition. The padding keeps the box away
                // from the screen edges that the full-size Box would otherwise reach.
                ErrorBox(state.errorMessage.resolve(), icon = DaldaroIcons.ErrorCircleOutline)
            }
            is AuthScreenViewState.Content -> {
                AuthScreenContentState(
                    state,
                    onAction
                )
            }
        }
    }
}

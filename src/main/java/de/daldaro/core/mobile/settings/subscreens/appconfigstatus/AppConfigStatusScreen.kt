/*
 * Shows the status of app configuration entries in a modal. AppConfigStatusRoute collects the view
 * model's appStates stream with lifecycle awareness and passes the current list to the stateless
 * AppConfigStatusScreen. That screen renders one AppStateItem per entry. Each item shows the
 * entry's key, an error or check icon, its value in a monospace box when the value is non-empty,
 * and an optional message. The back callback goes straight through to the modal's close action.
 */
package de.daldaro.core.mobile.settings.subscreens.appconfigstatus

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.settings_appconfig_status
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.modal.BaseModal
import de.daldaro.core.mobile.ui.typography.BodySmall
import de.daldaro.core.mobile.ui.typography.BodyMedium
import de.daldaro.core.mobile.ui.typography.daldaroTypography
import de.daldaro.core.mobile.ui.voizeicons.CheckCircleSmall
import de.daldaro.core.mobile.ui.voizeicons.ErrorCircleOutline
import de.daldaro.core.shared.appconfig.AppState

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import org.koin.compose.viewmodel.koinViewModel

/**
 * Collection stops while the lifecycle is below STARTED, so the screen only follows updates while
 * it is visible. The model defaults to one resolved by Koin.
 */
@Composable
fun AppConfigStatusRoute(
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    model: AppConfigStatusViewModel = koinViewModel(),
) {
    val appStates by model.appStates.collectAsStateWithLifecycle()

    AppConfigStatusScreen(
        list = appStates,
        onBack = onBack,
        modifier = modifier,
    )
}

/**
 * Takes a plain list so it can be previewed or tested without a view model.
 */
@Composable
internal fun AppConfigStatusScreen(
    list: List<AppState>,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Empty padding here leaves the spacing to the LazyColumn's contentPadding below.
    BaseModal(
        title = stringResource(Res.string.settings_appconfig_status),
        modifier = modifier,
        contentPadding = PaddingValues(),
        onClose = onBack,
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(Space.S24),
            verticalArrangement = Arrangement.spacedBy(Space.S16)
        ) {
            // With a null key, items are identified by position, so reordering the list rebuilds
            // items in place. All items share one contentType, so any item's composition can be
            // reused for another.
            items(
                list,
                key = null,
                contentType = { AppState::class }
            ) { appState ->
                AppStateItem(appState)
            }
        }
    }
}

@Composable
private fun AppStateItem(
    state: AppState, modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Space.S4),
        horizontalAlignment = Alignment.Start
    ) {
        // SpaceBetween puts the key at the start and the icon at the end. The spacer keeps at
        // least 8 of gap when the key is long.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            BodyMedium(state.key)
            Spacer(modifier = Modifier.width(Space.S8))
            // The icon is chosen only by isError. It has no content description, so it is not
            // announced on its own.
            Icon(
                imageVector = if (state.isError) DaldaroIcons.ErrorCircleOutline
                else DaldaroIcons.CheckCircleSmall,
                contentDescription = null,
                modifier = Modifier.size(Size.S20),
            )

        }
        // An empty value becomes null, so no box is drawn for it. For example, "" shows nothing,
        // while "true" shows a box containing "true".
        val value = state.value.ifEmpty { null }
        value?.let { value ->
            DaldaroSurface(
                modifier = Modifier.fillMaxWidth(),
                shape = MaterialTheme.shapes.extraSmall,
                color = MaterialTheme.daldaroColors.surfaceContainerHighContrast
            ) {
                Box(
                    modifier = Modifier.padding(Space.S8),
                    contentAlignment = Alignment.TopStart
                ) {
                    Text(
                        value,
                        fontFamily = FontFamily.Monospace,
                        style = MaterialTheme.daldaroTypography.bodySmall
                    )
                }
            }
        }

        // The message is optional and appears below the value only when it is non-null.
        state.message?.let { message ->
            BodySmall(
                message,
                color = MaterialTheme.daldaroColors.onSurfaceLowEmphasis,
            )
        }

    }

}

/**
 * With an empty list, the preview shows only the modal frame and its title.
 */
@Preview
@Composable
private fun AppConfigStatusScreenPreview() {
    AppTheme {
        AppConfigStatusScreen(
            list = emptyList(),
            onBack = {},
        )
    }
}

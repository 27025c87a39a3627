/*
 * Renders a settings screen that lists the locally installed models, shows the update status, and
 * offers delete and update buttons. ModelsContent receives a ModelsData snapshot and an onAction
 * callback. All user input leaves as ModelsAction values (DeleteModels, UpdateModels,
 * LoadUpdateInfo), and nothing here changes the data. A scrolling LazyColumn holds the error text,
 * one row per model and the update status table, while the buttons sit below it outside the scroll
 * area. Rows are styled with listGroupItemShape from their position and the row count, so
 * consecutive rows form one group.
 */
package de.daldaro.core.mobile.settings.subscreens.models

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandIn
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import compose.icons.FontAwesomeIcons
import compose.icons.fontawesomeicons.Solid
import compose.icons.fontawesomeicons.solid.CheckCircle
import compose.icons.fontawesomeicons.solid.TimesCircle
import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.settings_models_delete_all
import de.daldaro.core.mobile.generated.resources.settings_models_estimated_update_size
import de.daldaro.core.mobile.generated.resources.settings_models_last_checked
import de.daldaro.core.mobile.generated.resources.settings_models_no_model_found
import de.daldaro.core.mobile.generated.resources.settings_models_update_available
import de.daldaro.core.mobile.generated.resources.settings_models_update_download
import de.daldaro.core.mobile.generated.resources.settings_models_update_info_refresh
import de.daldaro.core.mobile.generated.resources.settings_models_update_no
import de.daldaro.core.mobile.generated.resources.settings_models_update_not_available
import de.daldaro.core.mobile.generated.resources.settings_models_update_required
import de.daldaro.core.mobile.generated.resources.settings_models_update_yes
import de.daldaro.core.mobile.generated.resources.settings_models_updated_days_ago
import de.daldaro.core.mobile.generated.resources.settings_models_updated_hours_ago
import de.daldaro.core.mobile.generated.resources.settings_models_updated_just_now
import de.daldaro.core.mobile.generated.resources.settings_models_updated_minutes_ago
import de.daldaro.core.mobile.generated.resources.settings_models_updated_seconds_ago
import de.daldaro.core.mobile.generated.resources.settings_models_updates
import de.daldaro.core.mobile.modelmanager.LocalModel
import de.daldaro.core.mobile.settings.subscreens.models.data.CurrentStatus
import de.daldaro.core.mobile.settings.subscreens.models.data.ModelsData
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.button.DaldaroButton
import de.daldaro.core.mobile.ui.button.DaldaroButtonSize
import de.daldaro.core.mobile.ui.button.DaldaroButtonStyle
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.typography.BodyMedium
import de.daldaro.core.mobile.ui.typography.BodySmall
import de.daldaro.core.mobile.ui.typography.LabelMedium
import de.daldaro.core.mobile.ui.typography.LabelMediumEmphasized
import de.daldaro.core.mobile.ui.typography.TitleSmall
import de.daldaro.core.mobile.ui.uitext.UiText
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.mobile.ui.utils.listGroupItemShape
import de.daldaro.core.mobile.ui.utils.plus
import de.daldaro.core.mobile.util.daldaroTestTag
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

/**
 * Only the top and bottom of contentPadding are used: the top goes into the list, joined through
 * the imported plus with a uniform S16 inset, and the bottom goes under the buttons. Start and end
 * values of contentPadding are ignored.
 */
@Composable
fun ModelsContent(
    data: ModelsData,
    onAction: (ModelsAction) -> Unit,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(),
) {
    Column(
        modifier = modifier,
    ) {
        // weight(1f) gives the list only the height left after ButtonSection is measured, so the
        // buttons keep their place at the bottom while the list scrolls.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            contentPadding = PaddingValues(top = contentPadding.calculateTopPadding()) + PaddingValues(Space.S16),
        ) {
            // Error section
            item {
                // The item is added even when error is null, because ErrorSection animates its own
                // appearance and disappearance.
                ErrorSection(data.error)
            }

            // Model details
            modelDetailSection(data.models)

            // The spacer and the status table share one lazy item, so the gap scrolls together
            // with the table.
            item {
                Spacer(Modifier.size(Space.S16))
                UpdateSection(data.updateStatus, onAction)
            }
        }

        // The bottom padding from the caller is applied here and not to the list, so the buttons
        // clear whatever the caller reserves at the bottom edge.
        ButtonSection(
            isUpdateAvailable = data.isUpdateAvailable,
            isUpdateRunning = data.isUpdateRunning,
            onAction = onAction,
            modifier = Modifier.padding(
                bottom = contentPadding.calculateBottomPadding(),
            ),
        )
    }
}

/**
 * The label depends only on isUpdateAvailable. While an update runs with an update available, the
 * button therefore shows the loading state over the download label and cannot be pressed.
 */
@Composable
private fun ButtonSection(
    isUpdateAvailable: Boolean,
    isUpdateRunning: Boolean,
    onAction: (ModelsAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = Space.S16, vertical = Space.S8),
        verticalArrangement = Arrangement.spacedBy(Space.S8),
        horizontalAlignment = Alignment.Start,
    ) {
        // This button gets no enabled or isLoading argument, so it stays clickable regardless of
        // the update state.
        DaldaroButton(
            modifier = Modifier
                .fillMaxWidth()
                .daldaroTestTag("delete-all-models-button"),
            onClick = { onAction(ModelsAction.DeleteModels) },
            style = DaldaroButtonStyle.Alert,
        ) {
            LabelMediumEmphasized(Res.string.settings_models_delete_all.toUiText())
        }
        // Cases: available and not running gives enabled; available and running gives disabled and
        // loading; not available gives disabled with the not-available label.
        DaldaroButton(
            modifier = Modifier
                .fillMaxWidth()
                .daldaroTestTag("run-update-button"),
            isLoading = isUpdateRunning,
            enabled = isUpdateAvailable && !isUpdateRunning,
            onClick = { onAction(ModelsAction.UpdateModels) },
        ) {
            TitleSmall(
                if (isUpdateAvailable) {
                    Res.string.settings_models_update_download.toUiText()
                } else {
                    Res.string.settings_models_update_not_available.toUiText()
                },
            )
        }
    }
}

/**
 * The last non-null error is kept so that, when error turns null, the exit animation still has
 * text to shrink and fade instead of collapsing empty content. A Ref is used rather than State, so
 * writing it during composition does not trigger another recomposition.
 */
@Composable
private fun ErrorSection(error: UiText?) {
    val recentError = remember { Ref<UiText>() }
    // This runs on every composition. A null error keeps the previous message, and a new error
    // replaces it.
    recentError.value = error ?: recentError.value

    AnimatedVisibility(
        visible = error != null,
        enter = fadeIn() + expandIn(),
        exit = shrinkOut() + fadeOut(),
    ) {
        // The value is null only before any error has been seen. In that case visible is also
        // false, so nothing is drawn.
        recentError.value?.let {
            TitleSmall(
                text = it,
                modifier = Modifier.fillMaxWidth().padding(horizontal = Space.S16),
                color = MaterialTheme.daldaroColors.error,
            )
        }
    }
}

/**
 * This is a LazyListScope extension, not a composable, so each model becomes its own lazy item in
 * the parent list instead of one large item.
 */
private fun LazyListScope.modelDetailSection(
    models: List<LocalModel>,
) {
    // An empty list still renders one row, shaped as item 0 of a group of 1, so the section keeps
    // its grouped look.
    if (models.isEmpty()) {
        item {
            BodySmall(
                text = Res.string.settings_models_no_model_found.toUiText(),
                modifier = Modifier
                    .background(
                        MaterialTheme.daldaroColors.surface,
                        listGroupItemShape(0, 1),
                    )
                    .padding(horizontal = Space.S16, vertical = Space.S8),
            )
        }
    } else {
        // The index and models.size decide each row's shape from its position in the group.
        itemsIndexed(
            models,
        ) { index, model ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        MaterialTheme.daldaroColors.surface,
                        listGroupItemShape(index, models.size),
                    )
                    .padding(horizontal = Space.S16, vertical = Space.S12),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The weight lets the name take the remaining width, so the version chip and the
                // icon keep their natural size on every row.
                BodySmall(
                    text = model.modelName,
                    modifier = Modifier
                        .weight(1f),
                )
                Spacer(Modifier.size(Space.S8))
                DaldaroSurface(
                    shape = RoundedCornerShape(Space.S4),
                    color = MaterialTheme.daldaroColors.surfaceContainer,
                ) {
                    // actualVersion can be empty, as in the preview, and the chip then shows only
                    // its padding.
                    LabelMedium(
                        text = model.actualVersion,
                        modifier = Modifier.padding(horizontal = Space.S6),
                    )
                }
                Spacer(Modifier.size(Space.S8))
                // The icon follows model.isValid. The content descriptions are fixed German
                // literals, not resources, so they do not follow the app language.
                if (model.isValid) {
                    Icon(
                        imageVector = FontAwesomeIcons.Solid.CheckCircle,
                        contentDescription = "Modell aktuell",
                        modifier = Modifier.size(Size.S20),
                        tint = MaterialTheme.daldaroColors.success,
                    )
                } else {
                    Icon(
                        imageVector = FontAwesomeIcons.Solid.TimesCircle,
                        contentDescription = "Modell veraltet",
                        modifier = Modifier.size(Size.S20),
                        tint = MaterialTheme.daldaroColors.error,
                    )
                }
            }
            // A 1dp gap separates rows, with none after the last one because lastIndex equals size
            // minus 1.
            if (index != models.lastIndex) {
                Spacer(Modifier.size(1.dp))
            }
        }
    }
}

/**
 * Draws a header with a refresh button that sends LoadUpdateInfo, followed by a key–value table
 * built from the status.
 */
@Composable
private fun UpdateSection(
    status: CurrentStatus,
    onAction: (ModelsAction) -> Unit,
) {
    Column {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = Space.S16, end = Space.S4),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            LabelMediumEmphasized(Res.string.settings_models_updates.toUiText())
            DaldaroButton(
                size = DaldaroButtonSize.Small,
                style = DaldaroButtonStyle.Text,
                onClick = {
                    onAction(ModelsAction.LoadUpdateInfo)
                },
            ) {
                LabelMedium(Res.string.settings_models_update_info_refresh.toUiText())
            }
        }
        // The table is rebuilt only when status changes. The age text is therefore computed once
        // per status and does not advance while the screen stays open.
        val statusInfos = remember(status) {
            // buildMap keeps insertion order, so rows appear in the order of the put calls. A put
            // with a key equal to an earlier one would replace that row.
            buildMap {
                put(
                    Res.string.settings_models_last_checked.toUiText(),
                    status.infoAge(),
                )
                put(
                    Res.string.settings_models_update_available.toUiText(),
                    if (status.isUpdateAvailable) {
                        Res.string.settings_models_update_yes.toUiText()
                    } else {
                        Res.string.settings_models_update_no.toUiText()
                    },
                )
                put(
                    Res.string.settings_models_update_required.toUiText(),
                    if (status.isUpdateRequired) {
                        Res.string.settings_models_update_yes.toUiText()
                    } else {
                        Res.string.settings_models_update_no.toUiText()
                    },
                )
                // The size row is added only when an estimate exists, so the table has 3 or 4
                // rows. For example, 250 becomes the unlocalized text "250 MB".
                status.estimatedUpdateSizeMB?.let { sizeMb ->
                    put(
                        Res.string.settings_models_estimated_update_size.toUiText(),
                        "$sizeMb MB".toUiText(),
                    )
                }
            }
        }
        // index and statusInfos.size feed the shape just as in the model list, so the status rows
        // also form one group.
        statusInfos.onEachIndexed { index, (key, value) ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        MaterialTheme.daldaroColors.surface,
                        listGroupItemShape(index, statusInfos.size),
                    )
                    .padding(horizontal = Space.S16, vertical = Space.S12),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                BodyMedium(
                    text = key,
                    modifier = Modifier.weight(1f),
                    color = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
                )
                BodyMedium(
                    text = value,
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.End,
                )
            }
            // statusInfos.size - 1 is the last index, so no gap follows the final row.
            if (index < statusInfos.size - 1) {
                Spacer(Modifier.size(1.dp))
            }
        }
    }
}

/**
 * Each bound is inclusive, and the whole-unit conversions truncate. For example: 10s gives just
 * now; 11s gives 11 seconds; 120s gives 120 seconds; 121s gives 2 minutes; exactly 2h gives 120
 * minutes; 3h gives 3 hours; exactly 2 days gives 48 hours; 60h gives 2 days. A zero or negative
 * age falls into the first branch.
 */
private fun CurrentStatus.infoAge(): UiText =
    when {
        lastCheckedAge <= 10.seconds ->
            Res.string.settings_models_updated_just_now.toUiText()
        lastCheckedAge <= 2.minutes ->
            Res.string.settings_models_updated_seconds_ago.toUiText(lastCheckedAge.inWholeSeconds)
        lastCheckedAge <= 2.hours ->
            Res.string.settings_models_updated_minutes_ago.toUiText(lastCheckedAge.inWholeMinutes)
        lastCheckedAge <= 2.days ->
            Res.string.settings_models_updated_hours_ago.toUiText(lastCheckedAge.inWholeHours)
        else ->
            Res.string.settings_models_updated_days_ago.toUiText(lastCheckedAge.inWholeDays)
    }

/**
 * The preview shows light and dark variants. The third model is invalid and has an empty version,
 * so the failure icon and the empty chip can be seen. An age of 0 selects just now, and a null
 * size leaves three status rows.
 */
@PreviewLightDark
@Composable
private fun ModelsContentPreview() {
    AppTheme {
        // Build a dummy model list for preview purposes
        val dummyModels = listOf(
            LocalModel(
                modelName = "Whisper",
                actualVersion = "1.0.0",
                localFiles = emptyList(),
                isValid = true,
            ),
            LocalModel(
                modelName = "Dictation Pilot",
                actualVersion = "1.0.0",
                localFiles = emptyList(),
                isValid = true,
            ),
            LocalModel(
                modelName = "Voice Assistant",
                actualVersion = "",
                localFiles = emptyList(),
                isValid = false,
            ),
        )
        ModelsContent(
            data = ModelsData(
                error = null,
                models = dummyModels,
                updateStatus = CurrentStatus(
                    lastCheckedAge = 0.seconds,
                    isUpdateAvailable = false,
                    isUpdateRequired = false,
                    estimatedUpdateSizeMB = null,
                ),
                isUpdateAvailable = false,
                isUpdateRunning = false,
            ),
            onAction = {},
        )
    }
}

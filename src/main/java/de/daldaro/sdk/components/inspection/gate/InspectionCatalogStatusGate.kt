/*
 * Decides whether the inspection catalog status lets the wrapped content through and, when it does
 * not, renders a status-specific message with retry controls inside a Gate. passesGate supplies
 * the Gate's embedded flag, while the when in InspectionCatalogStatusGate picks the body from the
 * same status, so the two must stay in step: a SetUp status that passes the gate falls through the
 * inner when and renders nothing. The caller owns both actions, with onReload reached only from
 * the setup-error case and onRefresh only from the SetUp cases. Four previews render the
 * setting-up, updating, update-required and setup-error states.
 */
package de.daldaro.sdk.components.inspection.gate

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import de.daldaro.core.mobile.inspection.catalogs.InspectionCatalogManagerImpl
import de.daldaro.core.mobile.inspection.catalogs.InspectionCatalogManagerImpl.UIStatus
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.button.DaldaroButton
import de.daldaro.core.mobile.ui.button.DaldaroButtonStyle
import de.daldaro.core.mobile.ui.loadingindicator.DaldaroSpinningLoadingIndicator
import de.daldaro.core.mobile.ui.typography.BodyMedium
import de.daldaro.core.mobile.ui.typography.LabelSmallEmphasized
import de.daldaro.core.shared.util.isFailure
import de.daldaro.sdk.components.gate.Gate
import de.daldaro.sdk.components.gate.GateButtonBar

/**
 * A missing status does not block; a set-up catalog passes once it is loaded and needs no update.
 */
fun InspectionCatalogManagerImpl.UIStatus?.passesGate(): Boolean =
    this == null ||
        (this is InspectionCatalogManagerImpl.UIStatus.SetUp &&
            !this.isUpdateRequired &&
            this.loadingError == null)

// A retryable error is one that isFailure does not count as a failure.
private val Throwable.isRetryable: Boolean
    get() = !isFailure

/**
 * Holds no state of its own, so every change in what is shown comes from recomposing with a new
 * status; deviceId is displayed only in the setup-error case, next to the contact-support text.
 */
@Composable
internal fun InspectionCatalogStatusGate(
    status: InspectionCatalogManagerImpl.UIStatus?,
    deviceId: String,
    onReload: () -> Unit,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
    actionBar: GateButtonBar? = null,
    content: @Composable () -> Unit,
) {
    // embedded takes the result of passesGate: a null status or SetUp(isUpdateRequired = false,
    // loadingError = null) gives true, while SettingUp and SetupError give false.
    Gate(
        title = "Mangelkatalog einrichten",
        embedded = status.passesGate(),
        modifier = modifier,
        buttonBar = actionBar,
        content = content,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(Space.S20),
            horizontalAlignment = Alignment.Start,
        ) {
            when (status) {
                // A null status passes the gate and contributes no body.
                null -> {}
                // Setting up offers no action; the text stays until the caller supplies a
                // different status.
                UIStatus.SettingUp -> BodyMedium("Mangelkataloge werden eingerichtet...")
                is UIStatus.SetupError -> {
                    BodyMedium(
                        "Mangelkataloge sind nicht konfiguriert. Bitte wende dich an den Support.",
                    )
                    // Groups the label and the device ID so they sit together under the message
                    // rather than taking the outer S20 spacing.
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        LabelSmallEmphasized("Geräte-ID")
                        BodyMedium(deviceId)
                    }
                    // The only place onReload is wired; the SetUp branches below use onRefresh
                    // instead.
                    DaldaroButton(
                        onClick = onReload,
                        modifier = Modifier.fillMaxWidth(),
                        style = DaldaroButtonStyle.Outline,
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            BodyMedium("Erneut prüfen")
                        }
                    }
                }
                is UIStatus.SetUp -> {
                    // The loading error is checked before the update flag, so a SetUp with both a
                    // loadingError and isUpdateRequired = true shows only the loading-error
                    // message and its refresh button.
                    val hasLoadingError = status.loadingError != null
                    val mustUpdate = status.isUpdateRequired
                    // When neither condition holds nothing is rendered, which is exactly the SetUp
                    // case passesGate accepts.
                    when {
                        hasLoadingError -> {
                            BodyMedium(
                                "Gespeicherte Mangelkataloge können nicht verwendet werden. " +
                                    "Bitte wende dich an den Support.",
                            )
                            DaldaroButton(onClick = onRefresh) {
                                Row(
                                    horizontalArrangement = Arrangement.Center,
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    BodyMedium("Erneut prüfen")
                                }
                            }
                        }

                        mustUpdate -> {
                            BodyMedium(
                                "Mangelkataloge müssen aktualisiert werden. " +
                                    "daldaro ist wieder einsatzbereit, sobald die Aktualisierung abgeschlossen ist.",
                            )
                            // While isUpdating is true a spinner takes the place of the refresh
                            // button, so onRefresh cannot be triggered again during the update.
                            if (status.isUpdating) {
                                Row(
                                    horizontalArrangement = Arrangement.spacedBy(Space.S12),
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    DaldaroSpinningLoadingIndicator()
                                    BodyMedium("Wird aktualisiert...")
                                }
                            } else {
                                DaldaroButton(
                                    onClick = onRefresh,
                                    modifier = Modifier.fillMaxWidth(),
                                ) {
                                    Row(
                                        horizontalArrangement = Arrangement.Center,
                                        verticalAlignment = Alignment.CenterVertically,
                                    ) {
                                        BodyMedium("Erneut prüfen")
                                    }
                                }
                            }
                            // The ?. call yields null for a null updateError, and null == false is
                            // false, so the message appears only when an updateError exists and
                            // isFailure reports it as a failure; for example updateError = null
                            // shows nothing, and an error whose isFailure is true adds the message
                            // below the spinner or button.
                            if (status.updateError?.isRetryable == false) {
                                BodyMedium(
                                    "Beim Aktualisieren der Mangelkataloge ist ein " +
                                        "Fehler aufgetreten. Bitte wende dich an den Support.",
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Each preview passes no-op callbacks and an empty content lambda, because none of the shown
 * statuses pass the gate.
 */
@Preview
@Composable
private fun InspectionCatalogStatusGateSettingUpPreview() {
    AppTheme {
        InspectionCatalogStatusGate(
            status = UIStatus.SettingUp,
            deviceId = "device-123",
            onReload = {},
            onRefresh = {},
        ) {}
    }
}

@Preview
@Composable
private fun InspectionCatalogStatusGateSetUpUpdatingPreview() {
    AppTheme {
        // isUpdateRequired and isUpdating both true selects the spinner path; updateError = null
        // keeps the error text hidden.
        InspectionCatalogStatusGate(
            status = UIStatus.SetUp(
                isUpdateRequired = true,
                isUpdating = true,
                loadingError = null,
                updateError = null,
            ),
            deviceId = "device-123",
            onReload = {},
            onRefresh = {},
        ) {}
    }
}

@Preview
@Composable
private fun InspectionCatalogStatusGateSetUpUpdateRequiredPreview() {
    AppTheme {
        // Same as the previous preview except isUpdating = false, which shows the full-width
        // refresh button instead of the spinner.
        InspectionCatalogStatusGate(
            status = UIStatus.SetUp(
                isUpdateRequired = true,
                isUpdating = false,
                loadingError = null,
                updateError = null,
            ),
            deviceId = "device-123",
            onReload = {},
            onRefresh = {},
        ) {}
    }
}

@Preview
@Composable
private fun InspectionCatalogStatusGateSetupErrorPreview() {
    AppTheme {
        // SetupError takes a String, here an exception's toString, but the setup-error body never
        // displays it.
        InspectionCatalogStatusGate(
            status = UIStatus.SetupError(IllegalStateException().toString()),
            deviceId = "device-123",
            onReload = {},
            onRefresh = {},
        ) {}
    }
}

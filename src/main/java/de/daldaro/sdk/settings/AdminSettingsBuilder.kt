/*
 * Assembles the admin settings screen as an ordered list of settings sections from plain values
 * passed in by the caller, with no state of its own. buildSections is the only entry point; it
 * mixes sections built by the private helpers here with shared ones from SettingsBuilder.
 * Clickable rows carry a SettingsAction, and admin-only actions are wrapped in
 * SettingsAction.CustomAction so the handler can tell them apart. The build is suspend because the
 * catalog section resolves yes/no text while building.
 */
package de.daldaro.sdk.settings

import androidx.compose.material3.MaterialTheme
import de.daldaro.core.mobile.inspection.catalogs.InspectionCatalogManagerImpl
import de.daldaro.core.mobile.settings.SettingsAction
import de.daldaro.core.mobile.settings.model.ExperimentalFeatureToggleData
import de.daldaro.core.mobile.settings.model.SettingsBuilder
import de.daldaro.core.mobile.settings.model.SettingsItem
import de.daldaro.core.mobile.settings.model.SettingsSection
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.settings.PropertyRowData
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.mobile.generated.resources.device_registration_manual_device_id_label
import de.daldaro.core.mobile.generated.resources.profile_section_sdk_version
import de.daldaro.core.mobile.generated.resources.settings_app_properties
import de.daldaro.core.mobile.generated.resources.settings_device_properties
import de.daldaro.core.mobile.generated.resources.settings_info
import de.daldaro.core.mobile.generated.resources.settings_manage_models
import de.daldaro.core.mobile.generated.resources.settings_organization
import de.daldaro.core.mobile.generated.resources.settings_speech_recognition
import de.daldaro.core.mobile.generated.resources.speaker_id
import de.daldaro.core.mobile.generated.resources.user_id
import de.daldaro.core.mobile.generated.resources.Res as CoreRes
import de.daldaro.sdk.daldaro_sdk.generated.resources.Res
import de.daldaro.sdk.daldaro_sdk.generated.resources.no
import de.daldaro.sdk.daldaro_sdk.generated.resources.settings_appconfig_status
import de.daldaro.sdk.daldaro_sdk.generated.resources.settings_catalog_reset
import de.daldaro.sdk.daldaro_sdk.generated.resources.settings_catalog_update
import de.daldaro.sdk.daldaro_sdk.generated.resources.settings_catalog_update_required
import de.daldaro.sdk.daldaro_sdk.generated.resources.settings_catalog_updating
import de.daldaro.sdk.daldaro_sdk.generated.resources.settings_core_version
import de.daldaro.sdk.daldaro_sdk.generated.resources.settings_system_check
import de.daldaro.sdk.daldaro_sdk.generated.resources.yes

/**
 * Stateless singleton, so calling buildSections repeatedly with the same input gives sections with
 * the same ids and order.
 */
internal object AdminSettingsBuilder {

    /**
     * Holds a single row that navigates to model management and shows a chevron to mark it as
     * navigation.
     */
    private fun buildSpeechRecognitionSection(): SettingsSection =
        SettingsSection(
            id = "speech-recognition",
            title = CoreRes.string.settings_speech_recognition.toUiText(),
            items = listOf(
                SettingsItem.ClickableRow(
                    id = "models",
                    title = CoreRes.string.settings_manage_models.toUiText(),
                    action = SettingsAction.GoToModels,
                    showChevron = true
                )
            )
        )

    /**
     * Shows "-" for a null user or speaker id, so both rows are always present even before those
     * ids are known.
     */
    private fun buildUserSection(
        userId: String?,
        speakerId: String?
    ): SettingsSection =
        SettingsSection(
            id = "user",
            title = "Benutzer".toUiText(),
            items = listOf(
                SettingsItem.KeyValueRow(
                    id = "user-id",
                    label = CoreRes.string.user_id.toUiText(),
                    value = userId ?: "-"
                ),
                SettingsItem.KeyValueRow(
                    id = "speaker-id",
                    label = CoreRes.string.speaker_id.toUiText(),
                    value = speakerId ?: "-"
                )
            )
        )

    /**
     * Device id and organization fall back to "-" when null, while both version strings are
     * non-null and shown as given.
     */
    private fun buildInfoSection(
        deviceId: String?,
        organization: String?,
        sdkVersion: String,
        coreVersion: String
    ): SettingsSection =
        SettingsSection(
            id = "info",
            title = CoreRes.string.settings_info.toUiText(),
            items = listOf(
                SettingsItem.KeyValueRow(
                    id = "device-id",
                    label = CoreRes.string.device_registration_manual_device_id_label.toUiText(),
                    value = deviceId ?: "-"
                ),
                SettingsItem.KeyValueRow(
                    id = "organization",
                    label = CoreRes.string.settings_organization.toUiText(),
                    value = organization ?: "-"
                ),
                SettingsItem.KeyValueRow(
                    id = "sdk-version",
                    label = CoreRes.string.profile_section_sdk_version.toUiText(),
                    value = sdkVersion
                ),
                SettingsItem.KeyValueRow(
                    id = "core-version",
                    label = Res.string.settings_core_version.toUiText(),
                    value = coreVersion
                )
            )
        )

    // ── Catalogs section ─────────────────────────────────────────────────

    private suspend fun buildDefectCatalogsSection(
        status: InspectionCatalogManagerImpl.UIStatus
    ): SettingsSection {
        // Rows are added in a fixed order: status, then the status-specific rows, then the update
        // and reset buttons. The two buttons are added for every status, including while setup is
        // still running.
        return SettingsSection(
            id = "defect-catalogs",
            title = "Mangelkataloge".toUiText(),
            items = buildList {
                // Catalog Status
                add(
                    SettingsItem.KeyValueRow(
                        id = "status",
                        label = "Status".toUiText(),
                        value = when (status) {
                            is InspectionCatalogManagerImpl.UIStatus.SetUp -> "SET_UP"
                            is InspectionCatalogManagerImpl.UIStatus.SetupError -> "SETUP_ERROR"
                            // Matched without "is", so SettingUp is a single object. Because this
                            // when is an expression with no else branch, any new status variant
                            // has to be handled here before the code compiles.
                            InspectionCatalogManagerImpl.UIStatus.SettingUp -> "SETTING_UP"
                        }
                    )
                )

                // Adds the detail rows for the current status. For SetUp this is two yes/no rows
                // plus an error row for each error that is non-null. For SetupError it is one
                // error row. SettingUp adds nothing.
                when (status) {
                    is InspectionCatalogManagerImpl.UIStatus.SetUp -> {
                        // KeyValueRow takes a plain string value, so the localized yes or no is
                        // resolved here with resolveAsync rather than kept as UiText. This call is
                        // what makes the builder suspend.
                        add(
                            SettingsItem.KeyValueRow(
                                id = "update-required",
                                label = Res.string.settings_catalog_update_required.toUiText(),
                                value = if (status.isUpdateRequired) Res.string.yes.toUiText().resolveAsync() else Res.string.no.toUiText().resolveAsync()
                            )
                        )

                        // Same yes/no resolution as the update-required row, driven by isUpdating.
                        // For example, a status with isUpdateRequired true and isUpdating false
                        // shows "yes" on the first row and "no" on this one.
                        add(
                            SettingsItem.KeyValueRow(
                                id = "updating",
                                label = Res.string.settings_catalog_updating.toUiText(),
                                value = if (status.isUpdating) Res.string.yes.toUiText().resolveAsync() else Res.string.no.toUiText().resolveAsync()
                            )
                        )

                        // Update Error
                        status.updateError?.let { error ->
                            add(
                                SettingsItem.Text(
                                    id = "update-error",
                                    text = (error.message ?: error.toString()).toUiText(),
                                    contentColor = { MaterialTheme.daldaroColors.error }
                                )
                            )
                        }

                        // Loading Error
                        status.loadingError?.let { error ->
                            add(
                                SettingsItem.Text(
                                    id = "loading-error",
                                    text = error.toUiText(),
                                    contentColor = { MaterialTheme.daldaroColors.error }
                                )
                            )
                        }
                    }

                    // No extra rows while setup is in progress. The status row already reads
                    // SETTING_UP.
                    InspectionCatalogManagerImpl.UIStatus.SettingUp -> {
                    }

                    is InspectionCatalogManagerImpl.UIStatus.SetupError -> {
                        // Shows the setup failure message in the theme's error color. The color is
                        // given as a lambda, so it is read only when the row is drawn.
                        add(
                            SettingsItem.Text(
                                id = "error",
                                text = status.message.toUiText(),
                                contentColor = { MaterialTheme.daldaroColors.error }
                            )
                        )
                    }
                }

                // Action buttons
                add(
                    SettingsItem.ClickableRow(
                        id = "update-catalogs",
                        title = Res.string.settings_catalog_update.toUiText(),
                        action = SettingsAction.CustomAction(
                            AdminSettingsAction.UpdateCatalogs
                        )
                    )
                )

                // Reset is offered next to update for every catalog status, and is handled as a
                // custom admin action.
                add(
                    SettingsItem.ClickableRow(
                        id = "reset-catalogs",
                        title = Res.string.settings_catalog_reset.toUiText(),
                        action = SettingsAction.CustomAction(
                            AdminSettingsAction.ResetCatalogs
                        )
                    )
                )
            }
        )
    }

    // ── Main builder ────────────────────────────────────────────────────────

    suspend fun buildSections(
        industry: String?,
        experimentalFeatures: List<ExperimentalFeatureToggleData>,
        formEntryCount: Int,
        userId: String?,
        speakerId: String?,
        deviceId: String?,
        organization: String?,
        sdkVersion: String,
        coreVersion: String,
        deviceProperties: List<PropertyRowData>,
        appProperties: List<PropertyRowData>,
        catalogStatus: InspectionCatalogManagerImpl.UIStatus?
    ): List<SettingsSection> = buildList {
        // The experimental features section is skipped entirely when the list is empty, so the
        // system section becomes the first section.
        if (experimentalFeatures.isNotEmpty()) {
            // Builds the section through the shared SettingsBuilder helper instead of a local one.
            add(SettingsBuilder.buildExperimentalFeaturesSection(experimentalFeatures))
        }
        // The system section holds two rows. The system check uses a standard action, while the
        // app-config status uses an admin custom action.
        add(
            SettingsSection(
                id = "system", title = "System".toUiText(), items = listOf(
                    SettingsItem.ClickableRow(
                        id = "run-system-check",
                        title = Res.string.settings_system_check.toUiText(),
                        action = SettingsAction.RunSystemCheck
                    ),
                    SettingsItem.ClickableRow(
                        id = "app-config-status",
                        title = Res.string.settings_appconfig_status.toUiText(),
                        action = SettingsAction.CustomAction(AdminSettingsAction.ShowAppConfigStatus)
                    )
                )
            )
        )
        // Sections are appended in display order. Moving an add call moves that section on screen.
        add(buildSpeechRecognitionSection())
        // The data section receives formEntryCount and is built by the shared builder.
        add(SettingsBuilder.buildDataSection(formEntryCount))
        // Catalogs appear only for these two exact industry strings. A null industry is not in the
        // list, so the section is skipped.
        if (industry in listOf("daldaro-tuev-kfz", "daldaro-tic-industry-services")) {
            // Even for a matching industry, a null catalogStatus leaves the section out. For
            // example, "daldaro-tuev-kfz" with a null status shows no catalogs section at all.
            catalogStatus?.let { add(buildDefectCatalogsSection(it)) }
        }
        // The user and info sections are always added, with "-" standing in for any missing ids.
        add(buildUserSection(userId, speakerId))
        // The version strings are passed straight through to the info rows.
        add(buildInfoSection(deviceId, organization, sdkVersion, coreVersion))
        // Device properties go through the shared properties builder under the id
        // "device-properties". The list is passed as given, even when it is empty.
        add(
            SettingsBuilder.buildPropertiesSection(
                id = "device-properties",
                title = CoreRes.string.settings_device_properties.toUiText(),
                properties = deviceProperties
            )
        )
        // App properties are built the same way under their own id and always form the last
        // section.
        add(
            SettingsBuilder.buildPropertiesSection(
                id = "app-properties",
                title = CoreRes.string.settings_app_properties.toUiText(),
                properties = appProperties
            )
        )
    }
}

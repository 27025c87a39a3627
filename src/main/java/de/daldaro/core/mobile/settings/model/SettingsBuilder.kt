/*
 * Turns plain settings-screen state into an ordered list of SettingsSection values, each holding
 * SettingsItem rows. Rows carry SettingsAction values that are returned for the caller to handle,
 * not run here. buildSections is the entry point and calls the section builders in a fixed order:
 * integration info, optional experimental features, main actions, the four admin-only sections,
 * user, and info. The object keeps no fields, so each call depends only on its arguments. Because
 * actions such as OpenAdminTool capture their arguments when built, the caller must rebuild the
 * list whenever that state changes. The displayAdminSettings flag is set through
 * DisplayAdminSettings actions: true from the info section and its build-number row, false from
 * the last admin row.
 */
package de.daldaro.core.mobile.settings.model

import androidx.compose.material3.MaterialTheme
import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.device_registration_manual_device_id_label
import de.daldaro.core.mobile.generated.resources.modal_message_delete_all_data
import de.daldaro.core.mobile.generated.resources.modal_message_delete_all_forms
import de.daldaro.core.mobile.generated.resources.modal_title_delete_all_data
import de.daldaro.core.mobile.generated.resources.modal_title_delete_all_forms
import de.daldaro.core.mobile.generated.resources.modals_button_label_delete
import de.daldaro.core.mobile.generated.resources.settings_build_type
import de.daldaro.core.mobile.generated.resources.settings_not_yet_loaded
import de.daldaro.core.mobile.generated.resources.settings_reload_residents
import de.daldaro.core.mobile.generated.resources.settings_since_last_updated
import de.daldaro.core.mobile.generated.resources.settings_analytics
import de.daldaro.core.mobile.generated.resources.settings_app_properties
import de.daldaro.core.mobile.generated.resources.settings_bundle_id
import de.daldaro.core.mobile.generated.resources.settings_build_number
import de.daldaro.core.mobile.generated.resources.settings_data
import de.daldaro.core.mobile.generated.resources.settings_data_statistics
import de.daldaro.core.mobile.generated.resources.settings_data_sync
import de.daldaro.core.mobile.generated.resources.settings_delete_all_data
import de.daldaro.core.mobile.generated.resources.settings_developer_mode
import de.daldaro.core.mobile.generated.resources.settings_device_properties
import de.daldaro.core.mobile.generated.resources.settings_display_device_in_admin_tool
import de.daldaro.core.mobile.generated.resources.settings_exit_app
import de.daldaro.core.mobile.generated.resources.settings_experimental_features
import de.daldaro.core.mobile.generated.resources.settings_form_data
import de.daldaro.core.mobile.generated.resources.settings_hide_admin_settings
import de.daldaro.core.mobile.generated.resources.settings_info
import de.daldaro.core.mobile.generated.resources.settings_last_app_update
import de.daldaro.core.mobile.generated.resources.settings_load_integration_version
import de.daldaro.core.mobile.generated.resources.settings_manage_models
import de.daldaro.core.mobile.generated.resources.settings_manage_processes
import de.daldaro.core.mobile.generated.resources.settings_manage_recordings
import de.daldaro.core.mobile.generated.resources.settings_no_properties
import de.daldaro.core.mobile.generated.resources.settings_organization
import de.daldaro.core.mobile.generated.resources.settings_reload_integration_settings
import de.daldaro.core.mobile.generated.resources.settings_reload_patients
import de.daldaro.core.mobile.generated.resources.settings_speech_recognition
import de.daldaro.core.mobile.generated.resources.settings_sync_device_properties
import de.daldaro.core.mobile.generated.resources.settings_time_zone
import de.daldaro.core.mobile.generated.resources.settings_realtime_sync_active
import de.daldaro.core.mobile.generated.resources.settings_upload_all_data
import de.daldaro.core.mobile.generated.resources.settings_version
import de.daldaro.core.mobile.generated.resources.user
import de.daldaro.core.mobile.settings.SettingsAction
import de.daldaro.core.mobile.settings.usecase.AppInfo
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.settings.PropertyRowData
import de.daldaro.core.mobile.ui.uitext.UiText
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.mobile.ui.voizeicons.trash
import de.daldaro.core.mobile.ui.voizeicons.upload

/**
 * Has no state and no lifecycle, so its functions can be called from anywhere and give the same
 * sections for the same inputs.
 */
object SettingsBuilder {
    /**
     * The result's order is the order the sections are added below. For example, with
     * displayAdminSettings false it returns four sections (integration info, main actions, user,
     * info), even if featureFlags is not empty. With admin on and at least one flag it returns
     * nine sections. With admin on and no flags it returns eight. additionalAdminSettings is only
     * used when admin mode is on.
     */
    fun buildSections(
        displayAdminSettings: Boolean,
        industry: String,
        deviceId: String,
        organization: String,
        formEntryCount: Int,
        developerMode: Boolean,
        integrationData: IntegrationUiData,
        appInfo: AppInfo,
        lastIntegrationVersionUpdated: UiText?,
        lastIntegrationInfoUpdated: UiText?,
        lastCareRecipientUpdated: UiText?,
        appProperties: List<PropertyRowData>,
        userKeyValues: Map<UiText, String>,
        isIntegrationInfoRunning: Boolean,
        isIntegrationVersionRunning: Boolean,
        isIntegrationCareRecipientRunning: Boolean,
        isRealtimeSyncEnabled: Boolean,
        featureFlags: List<ExperimentalFeatureToggleData>,
        additionalAdminSettings: List<SettingsItem> = emptyList(),
    ): List<SettingsSection> {
        // A mutable list is used because whether some sections appear depends on runtime flags.
        // The order they are added is the order the caller gets.
        val sections = mutableListOf<SettingsSection>()

        // First block: Integration info
        sections.add(
            buildIntegrationInfoSection(
                integrationData = integrationData,
                deviceId = deviceId,
                appVersion = appInfo.version,
            ),
        )

        // Second section: Experimental Features (if admin mode and features > 0)
        if (displayAdminSettings && featureFlags.isNotEmpty()) {
            // Both conditions must hold. This avoids an admin-only section with a title and no
            // toggles, and it keeps the flags hidden from non-admin users.
            sections.add(
                buildExperimentalFeaturesSection(
                    experimentalFeatures = featureFlags,
                ),
            )
        }

        // Third section: Main actions
        sections.add(
            buildMainActionsSection(
                displayAdminSettings = displayAdminSettings,
                industry = industry,
                lastCareRecipientUpdated = lastCareRecipientUpdated,
                lastIntegrationInfoUpdated = lastIntegrationInfoUpdated,
                lastIntegrationVersionUpdated = lastIntegrationVersionUpdated,
                isIntegrationCareRecipientRunning = isIntegrationCareRecipientRunning,
                isIntegrationInfoRunning = isIntegrationInfoRunning,
                isIntegrationVersionRunning = isIntegrationVersionRunning,
                isRealtimeSyncEnabled = isRealtimeSyncEnabled,
            ),
        )

        // If admin mode: Admin settings, Speech Recognition, Data, App properties
        if (displayAdminSettings) {
            // Admin settings section
            sections.add(
                buildAdminSettingsSection(
                    developerModeEnabled = developerMode,
                    deviceId = deviceId,
                    organization = organization,
                    additionalAdminSettings = additionalAdminSettings,
                ),
            )

            // Speech recognition section
            sections.add(buildSpeechRecognitionSection())

            // Data section
            sections.add(buildDataSection(formEntryCount))

            // App properties section
            sections.add(
                buildPropertiesSection(
                    id = "app-properties",
                    title = Res.string.settings_app_properties.toUiText(),
                    properties = appProperties,
                ),
            )
        }

        // User section (always visible)
        sections.add(buildUserSection(userKeyValues))

        // Info section (always visible)
        sections.add(buildInfoSection(appInfo))

        // Returned as a List, so callers see a read-only view of the list built here.
        return sections
    }

    /**
     * Builds the first block, which has no title. It holds an info card from the integration data,
     * then read-only rows for the device id and the app version, in that order.
     */
    private fun buildIntegrationInfoSection(
        integrationData: IntegrationUiData,
        deviceId: String,
        appVersion: String,
    ): SettingsSection {
        // The section ids and item ids are fixed strings, so the same rows keep the same ids each
        // time the list is rebuilt.
        return SettingsSection(
            id = "integration-info",
            items =
                listOf(
                    SettingsItem.InfoCard(
                        id = "integration-card",
                        integrationName = integrationData.integrationDisplayName,
                        supportInfo = integrationData.integrationSupportInfo,
                        version = integrationData.integrationVersion,
                    ),
                    SettingsItem.KeyValueRow(
                        id = "device-id",
                        label = Res.string.device_registration_manual_device_id_label.toUiText(),
                        value = deviceId,
                    ),
                    SettingsItem.KeyValueRow(
                        id = "app-version",
                        label = Res.string.settings_version.toUiText(),
                        value = appVersion,
                    ),
                ),
        )
    }

    /**
     * Builds the untitled block of everyday sync actions. It has four rows for non-admin users and
     * six for admins, because the two navigation rows are put before everything else.
     */
    private fun buildMainActionsSection(
        displayAdminSettings: Boolean,
        industry: String,
        lastCareRecipientUpdated: UiText?,
        lastIntegrationInfoUpdated: UiText?,
        lastIntegrationVersionUpdated: UiText?,
        isIntegrationCareRecipientRunning: Boolean,
        isIntegrationInfoRunning: Boolean,
        isIntegrationVersionRunning: Boolean,
        isRealtimeSyncEnabled: Boolean,
    ): SettingsSection {
        // Filled in step by step because the first two rows depend on admin mode.
        val items = mutableListOf<SettingsItem>()

        // The process and data-sync screens are admin-only and go first so they sit above the sync
        // rows.
        if (displayAdminSettings) {
            items.add(
                SettingsItem.ClickableRow(
                    id = "manage-processes",
                    title = Res.string.settings_manage_processes.toUiText(),
                    action = SettingsAction.GoToUpdateProcesses,
                    showChevron = true,
                ),
            )
            items.add(
                SettingsItem.ClickableRow(
                    id = "data-sync",
                    title = Res.string.settings_data_sync.toUiText(),
                    action = SettingsAction.GoToDataHistory,
                    showChevron = true,
                ),
            )
        }
        // This row has no enabled, subtitle or loading arguments, so realtime sync does not affect
        // it the way it affects the three reload rows below.
        items.add(
            SettingsItem.ClickableRow(
                id = "sync-device-properties",
                title = Res.string.settings_sync_device_properties.toUiText(),
                action = SettingsAction.SyncDeviceProperties,
            ),
        )
        // When realtime sync is enabled, all three reload rows are disabled and show this label
        // instead of their last-updated text. isLoading still follows the running flag,
        // so a disabled row can show a spinner.
        val realtimeSyncValue = Res.string.settings_realtime_sync_active.toUiText()
        // An exact string comparison picks the label. Only this exact value gives the residents
        // wording; any other value, including a different spelling or case, falls back to the
        // patients wording.
        val careRecipientTitle =
            if (industry == "daldaro-senior-care") {
                Res.string.settings_reload_residents.toUiText()
            } else {
                Res.string.settings_reload_patients.toUiText()
            }

        // Subtitle choice: if realtime sync is on, the realtime-active label is shown. Otherwise,
        // a null lastCareRecipientUpdated gives the not-yet-loaded text, and a non-null value such
        // as a formatted time is passed as the format argument of the since-last-updated string.
        items.add(
            SettingsItem.ClickableRow(
                id = "reload-care-recipients",
                title = careRecipientTitle,
                action = SettingsAction.ReloadCareRecipients,
                enabled = !isRealtimeSyncEnabled,
                subtitle =
                    if (isRealtimeSyncEnabled) {
                        realtimeSyncValue
                    } else {
                        // let runs only for a non-null timestamp. The elvis operator catches the
                        // null case, so the subtitle is never null when realtime sync is off.
                        lastCareRecipientUpdated?.let {
                            Res.string.settings_since_last_updated.toUiText(it)
                        } ?: Res.string.settings_not_yet_loaded.toUiText()
                    },
                isLoading = isIntegrationCareRecipientRunning,
            ),
        )
        // Follows the same enabled, subtitle and isLoading pattern as the care-recipient row, but
        // uses the integration-info timestamp and running flag.
        items.add(
            SettingsItem.ClickableRow(
                id = "reload-integration-settings",
                title = Res.string.settings_reload_integration_settings.toUiText(),
                action = SettingsAction.ReloadIntegrationsInfo,
                enabled = !isRealtimeSyncEnabled,
                subtitle =
                    if (isRealtimeSyncEnabled) {
                        realtimeSyncValue
                    } else {
                        lastIntegrationInfoUpdated?.let {
                            Res.string.settings_since_last_updated.toUiText(it)
                        } ?: Res.string.settings_not_yet_loaded.toUiText()
                    },
                isLoading = isIntegrationInfoRunning,
            ),
        )
        // Third row with the same pattern, driven by the integration-version timestamp and running
        // flag. All three rows must be changed together to keep them consistent.
        items.add(
            SettingsItem.ClickableRow(
                id = "load-integration-version",
                title = Res.string.settings_load_integration_version.toUiText(),
                action = SettingsAction.ReloadIntegrationsVersion,
                enabled = !isRealtimeSyncEnabled,
                subtitle =
                    if (isRealtimeSyncEnabled) {
                        realtimeSyncValue
                    } else {
                        lastIntegrationVersionUpdated?.let {
                            Res.string.settings_since_last_updated.toUiText(it)
                        } ?: Res.string.settings_not_yet_loaded.toUiText()
                    },
                isLoading = isIntegrationVersionRunning,
            ),
        )

        // Has no title, like the integration-info block, so the main actions appear as an
        // unlabeled group.
        return SettingsSection(
            id = "main-actions",
            items = items,
        )
    }

    /**
     * Builds the admin block in a fixed order: statistics, device properties, developer toggle,
     * admin tool, exit, delete-all, any extra items, then the hide row. The default for
     * additionalAdminSettings is not used by the only shown caller, which always passes it.
     */
    private fun buildAdminSettingsSection(
        developerModeEnabled: Boolean,
        deviceId: String,
        organization: String,
        additionalAdminSettings: List<SettingsItem> = emptyList(),
    ): SettingsSection {
        // Filled in step by step so the caller's extra items can be spliced in before the final
        // row.
        val items = mutableListOf<SettingsItem>()

        // showChevron is set only on rows that open another screen. The action rows further down
        // leave it out.
        items.add(
            SettingsItem.ClickableRow(
                id = "data-statistics",
                title = Res.string.settings_data_statistics.toUiText(),
                action = SettingsAction.GoToDataStatistic,
                showChevron = true,
            ),
        )
        items.add(
            SettingsItem.ClickableRow(
                id = "device-properties",
                title = Res.string.settings_device_properties.toUiText(),
                action = SettingsAction.GoToDeviceProperties,
                showChevron = true,
            ),
        )
        // onToggle does not dispatch anything. It maps the new checked value to an action object,
        // for example true becomes EnableDeveloperMode(true). checked shows the value passed in
        // and does not update itself.
        items.add(
            SettingsItem.ToggleRow(
                id = "developer-mode",
                title = Res.string.settings_developer_mode.toUiText(),
                checked = developerModeEnabled,
                onToggle = { checked -> SettingsAction.EnableDeveloperMode(checked) },
            ),
        )
        // deviceId and organization are captured in the action when the list is built. If either
        // changes, the sections must be rebuilt or the admin tool opens with old values.
        items.add(
            SettingsItem.ClickableRow(
                id = "admin-tool",
                title = Res.string.settings_display_device_in_admin_tool.toUiText(),
                action = SettingsAction.OpenAdminTool(deviceId, organization),
            ),
        )
        // A plain row with no confirmation, unlike the delete row that follows.
        items.add(
            SettingsItem.ClickableRow(
                id = "exit-app",
                title = Res.string.settings_exit_app.toUiText(),
                action = SettingsAction.ExitApp,
            ),
        )
        // Unlike the plain rows, this row carries its own confirmation title, message and button
        // label, plus the same trash icon for the row and the confirm button. The screen has what
        // it needs to ask before sending DeleteAllData.
        items.add(
            SettingsItem.DangerousClickableRow(
                id = "delete-all-data",
                title = Res.string.settings_delete_all_data.toUiText(),
                action = SettingsAction.DeleteAllData,
                confirmTitle = Res.string.modal_title_delete_all_data.toUiText(),
                confirmMessage = Res.string.modal_message_delete_all_data.toUiText(),
                confirmActionLabel = Res.string.modals_button_label_delete.toUiText(),
                icon = DaldaroIcons.trash,
                confirmActionIcon = DaldaroIcons.trash,
            ),
        )
        // Caller-supplied items are added as they are, in their given order, with no check that
        // their ids differ from the fixed ids used here.
        items.addAll(additionalAdminSettings)
        // Added last, after any extra items, so the hide option always ends the admin block. Its
        // action sends false, the opposite of the true action in the info section.
        items.add(
            SettingsItem.ClickableRow(
                id = "hide-admin-settings",
                title = Res.string.settings_hide_admin_settings.toUiText(),
                action = SettingsAction.DisplayAdminSettings(false),
            ),
        )
        // The id admin-settings is fixed, so the block keeps the same identity across rebuilds no
        // matter how many extra items it holds.
        return SettingsSection(
            id = "admin-settings",
            items = items,
        )
    }

    /**
     * Public and takes no arguments, so its output is the same on every call. It has two
     * navigation rows, models then recordings, both with a chevron.
     */
    fun buildSpeechRecognitionSection(): SettingsSection {
        return SettingsSection(
            id = "speech-recognition",
            title = Res.string.settings_speech_recognition.toUiText(),
            items =
                listOf(
                    SettingsItem.ClickableRow(
                        id = "models",
                        title = Res.string.settings_manage_models.toUiText(),
                        action = SettingsAction.GoToModels,
                        showChevron = true,
                    ),
                    SettingsItem.ClickableRow(
                        id = "recordings",
                        title = Res.string.settings_manage_recordings.toUiText(),
                        action = SettingsAction.GoToRecordings,
                        showChevron = true,
                    ),
                ),
        )
    }

    /**
     * Builds the data block with three text rows and icon buttons. formEntryCount is passed as the
     * format argument of the form-data text, so a count of 12 is placed into that string. The
     * form-data row has two buttons: a Dangerous delete with its own confirmation texts first,
     * then an upload button. The upload-all and analytics rows each have one upload button.
     */
    fun buildDataSection(formEntryCount: Int): SettingsSection {
        // Each button carries its action directly, and only the Dangerous variant is given
        // confirmation texts.
        return SettingsSection(
            id = "data",
            title = Res.string.settings_data.toUiText(),
            items =
                listOf(
                    SettingsItem.TextWithButtons(
                        id = "upload-all-data",
                        text = Res.string.settings_upload_all_data.toUiText(),
                        buttons =
                            listOf(
                                SettingsItem.TextWithButtons.Button.Default(
                                    icon = DaldaroIcons.upload,
                                    action = SettingsAction.UploadAllData,
                                ),
                            ),
                    ),
                    SettingsItem.TextWithButtons(
                        id = "analytics",
                        text = Res.string.settings_analytics.toUiText(),
                        buttons =
                            listOf(
                                SettingsItem.TextWithButtons.Button.Default(
                                    icon = DaldaroIcons.upload,
                                    action = SettingsAction.UploadAnalytics,
                                ),
                            ),
                    ),
                    SettingsItem.TextWithButtons(
                        id = "form-data",
                        text = Res.string.settings_form_data.toUiText(formEntryCount),
                        buttons =
                            listOf(
                                SettingsItem.TextWithButtons.Button.Dangerous(
                                    icon = DaldaroIcons.trash,
                                    action = SettingsAction.DeleteForms,
                                    confirmTitle = Res.string.modal_title_delete_all_forms.toUiText(),
                                    confirmMessage = Res.string.modal_message_delete_all_forms.toUiText(),
                                    confirmActionLabel = Res.string.modals_button_label_delete.toUiText(),
                                ),
                                SettingsItem.TextWithButtons.Button.Default(
                                    icon = DaldaroIcons.upload,
                                    action = SettingsAction.UploadForms,
                                ),
                            ),
                    ),
                ),
        )
    }

    /**
     * Makes one toggle per feature, in input order. Each row's id and the key in its action both
     * come from persistentConfigKey, so two entries with the same key give two rows with the same
     * id. enabled is passed through, so a feature can be shown but locked.
     */
    fun buildExperimentalFeaturesSection(experimentalFeatures: List<ExperimentalFeatureToggleData>): SettingsSection {
        return SettingsSection(
            id = "experimental-features",
            title = Res.string.settings_experimental_features.toUiText(),
            items =
                experimentalFeatures.map { data ->
                    SettingsItem.ToggleRow(
                        id = data.persistentConfigKey,
                        title = data.title.toUiText(),
                        checked = data.checked,
                        enabled = data.enabled,
                        onToggle = { checked ->
                            SettingsAction.SetExperimentalFeature(data.persistentConfigKey, checked)
                        },
                    )
                },
        )
    }

    /**
     * Public and parameterized by id and title. buildSections uses it for app properties with the
     * id app-properties, and other callers can pass their own.
     */
    fun buildPropertiesSection(
        id: String,
        title: UiText,
        properties: List<PropertyRowData>,
    ): SettingsSection {
        // The section id is the caller's, but the empty-case row below always uses the fixed id
        // app-properties-empty, whatever id was passed.
        return SettingsSection(
            id = id,
            title = title,
            items =
                if (properties.isEmpty()) {
                    // An empty list gives one placeholder text row instead of a titled section
                    // with nothing under it. Its colors are given as lambdas, so the theme is read
                    // when the row calls them, not at build time.
                    listOf(
                        SettingsItem.Text(
                            id = "app-properties-empty",
                            text = Res.string.settings_no_properties.toUiText(),
                            containerColor = { MaterialTheme.daldaroColors.surface },
                            contentColor = { MaterialTheme.daldaroColors.onSurfaceLowestEmphasis },
                        ),
                    )
                } else {
                    // Each property becomes one row whose id is the property's key, in input
                    // order. Duplicate keys would give duplicate row ids.
                    properties.map { data ->
                        SettingsItem.PropertyRow(
                            id = data.key,
                            property = data,
                        )
                    }
                },
        )
    }

    /**
     * Makes one key-value row per map entry, with the UiText key as its label. Row order follows
     * the map's iteration order. An empty map still gives the titled section, with no rows.
     */
    private fun buildUserSection(userKeyValues: Map<UiText, String>): SettingsSection {
        // The section is titled and always added by buildSections, whatever the admin mode.
        return SettingsSection(
            id = "user",
            title = Res.string.user.toUiText(),
            items =
                userKeyValues.map { (key, value) ->
                    SettingsItem.KeyValueRow(
                        id = key.toString(),
                        label = key,
                        value = value,
                    )
                },
        )
    }

    /**
     * Builds the always-visible info block. The organization and build-type rows appear only when
     * those values are non-null. With both null the section has five rows, and with both set it
     * has seven.
     */
    fun buildInfoSection(appInfo: AppInfo): SettingsSection {
        val items = mutableListOf<SettingsItem>()
        // A null organization skips its row entirely instead of showing a blank value, and the
        // rows below keep their relative order.
        appInfo.organization?.let {
            items.add(
                SettingsItem.KeyValueRow(
                    id = "organization",
                    label = Res.string.settings_organization.toUiText(),
                    value = it,
                ),
            )
        }
        // The version also appears in the integration-info block. That copy is read from the same
        // AppInfo.version through buildSections.
        items.add(
            SettingsItem.KeyValueRow(
                id = "version",
                label = Res.string.settings_version.toUiText(),
                value = appInfo.version,
            ),
        )
        // This is the only row in the section with its own action. Tapping it sends
        // DisplayAdminSettings(true), the same action the whole section carries below.
        items.add(
            SettingsItem.KeyValueRow(
                id = "build-number",
                label = Res.string.settings_build_number.toUiText(),
                value = appInfo.buildNumber,
                action = SettingsAction.DisplayAdminSettings(true),
            ),
        )
        // Placed after the build-number row when present, so the build rows stay next to each
        // other.
        appInfo.buildType?.let {
            items.add(
                SettingsItem.KeyValueRow(
                    id = "build-type",
                    label = Res.string.settings_build_type.toUiText(),
                    value = it,
                ),
            )
        }
        // bundleId, lastAppUpdate and timeZone are used as non-nullable strings and always get a
        // row, unlike organization and buildType.
        items.add(
            SettingsItem.KeyValueRow(
                id = "bundle-id",
                label = Res.string.settings_bundle_id.toUiText(),
                value = appInfo.bundleId,
            ),
        )
        // The value is shown as given. No formatting or time-zone conversion happens here.
        items.add(
            SettingsItem.KeyValueRow(
                id = "last-app-update",
                label = Res.string.settings_last_app_update.toUiText(),
                value = appInfo.lastAppUpdate,
            ),
        )
        // The time zone is also shown as given, as the last row of the section.
        items.add(
            SettingsItem.KeyValueRow(
                id = "time-zone",
                label = Res.string.settings_time_zone.toUiText(),
                value = appInfo.timeZone,
            ),
        )
        // The section-level action sends DisplayAdminSettings(true), matching the build-number
        // row. The false action in the admin block reverses it.
        return SettingsSection(
            id = "info",
            title = Res.string.settings_info.toUiText(),
            items = items,
            action = SettingsAction.DisplayAdminSettings(true),
        )
    }
}

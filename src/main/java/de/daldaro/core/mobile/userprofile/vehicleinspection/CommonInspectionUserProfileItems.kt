/*
 * Builds the shared sections of the vehicle-inspection profile list: consent toggles, the privacy
 * notice link, handsfree settings and the headset connection status. Every builder is generic over
 * the Action type, so the caller supplies ready-made action values or functions that return them,
 * and the builder only decides which rows exist and which action each row carries. Any action
 * callback that is used gets called while the section is built, not when a row is clicked, so the
 * rows store finished Action values. No state is kept between calls, and each result depends only
 * on its arguments.
 */
package de.daldaro.core.mobile.userprofile.vehicleinspection

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PrivacyTip
import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.profile_consent_allow_collection
import de.daldaro.core.mobile.generated.resources.profile_consent_allow_collection_with_name
import de.daldaro.core.mobile.generated.resources.profile_consent_details
import de.daldaro.core.mobile.generated.resources.profile_consent_link_data_with_name
import de.daldaro.core.mobile.generated.resources.profile_consent_optimize_speech_recognition
import de.daldaro.core.mobile.generated.resources.profile_handsfree_feedback_option_detail
import de.daldaro.core.mobile.generated.resources.profile_handsfree_feedback_option_label
import de.daldaro.core.mobile.generated.resources.profile_handsfree_feedback_option_off
import de.daldaro.core.mobile.generated.resources.profile_handsfree_feedback_option_summary
import de.daldaro.core.mobile.generated.resources.profile_handsfree_title
import de.daldaro.core.mobile.generated.resources.profile_handsfree_toggle_label
import de.daldaro.core.mobile.generated.resources.profile_privacy_notice
import de.daldaro.core.mobile.generated.resources.profile_section_headset_connection
import de.daldaro.core.mobile.generated.resources.profile_section_my_consents
import de.daldaro.core.mobile.generated.resources.profile_section_privacy
import de.daldaro.core.mobile.permission.AllConsentInfo
import de.daldaro.core.mobile.speech.handsfree.HandsfreeManager
import de.daldaro.core.mobile.speech.handsfree.inspection.InspectionHandsfreeManager
import de.daldaro.core.mobile.ui.components.profilescreen.ProfileScreenListItem
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.mobile.userprofile.ContractType
import de.daldaro.core.mobile.userprofile.UserProfileCustomRows

/**
 * Holds no fields, and each function returns a new ProfileScreenListItem.Section built from its
 * arguments alone.
 */
internal object CommonInspectionUserProfileItems {
    /**
     * Builds up to four toggle rows in a fixed order: recordings, named recordings, user
     * analytics, named user analytics. A row becomes null, and listOfNotNull drops it, when the
     * organization does not allow that consent. A named row also needs its base consent allowed.
     * If the organization allows nothing, the section is still returned, with an empty item list.
     * Each row shows its spinner while its ContractType is in currentLoadingContracts.
     */
    fun <Action> consentItem(
        consentInfo: AllConsentInfo,
        currentLoadingContracts: Set<ContractType>,
        onRecordingsSpeakerConsent: () -> Action,
        openRecordingsBottomSheetAction: Action,
        onNamedRecordingsSpeakerConsent: () -> Action,
        onUserAnalyticsSpeakerConsent: () -> Action,
        onNamedUserAnalyticsSpeakerConsent: () -> Action,
        openUserAnalyticsBottomSheetAction: Action,
    ) = ProfileScreenListItem.Section(
        title = Res.string.profile_section_my_consents.toUiText(),
        items =
            listOfNotNull(
                if (consentInfo.recordings.organizationAllowed) {
                    // The toggle state mirrors the user's own recording consent. Once that consent
                    // is given, the row holds the callback's result, computed right here. Before
                    // that, the toggle never grants consent directly; it only opens the recordings
                    // bottom sheet.
                    ProfileScreenListItem.ToggleableRow(
                        title =
                            Res.string.profile_consent_optimize_speech_recognition
                                .toUiText(),
                        onCheckAction =
                            if (consentInfo.recordings.speakerConsent) {
                                // onRecordingsSpeakerConsent is only invoked if the user has already given consent
                                onRecordingsSpeakerConsent()
                            } else {
                                // Not yet consented, so checking the row leads to the bottom sheet
                                // instead of a consent action.
                                openRecordingsBottomSheetAction
                            },
                        isChecked = consentInfo.recordings.speakerConsent,
                        checkIsLoading =
                            currentLoadingContracts.contains(ContractType.RECORDING),
                        extraAction =
                            if (!consentInfo.namedRecordings.organizationAllowed) {
                                // The base row gets a details button only when the
                                // named-recordings row is hidden. Otherwise the named row carries
                                // it, so the recordings group shows exactly one details button in
                                // either case.
                                ProfileScreenListItem.ToggleableRow.ToggleableRowButton(
                                    title = Res.string.profile_consent_details.toUiText(),
                                    clickAction = openRecordingsBottomSheetAction,
                                )
                            } else {
                                // The named-recordings row is present and holds the details button
                                // instead.
                                null
                            },
                    )
                } else {
                    // Recordings are not allowed, and the named-recordings row below checks the
                    // same flag, so the whole recordings group disappears.
                    null
                },
                if (consentInfo.recordings.organizationAllowed &&
                    consentInfo.namedRecordings.organizationAllowed
                ) {
                    // Shown only when the organization allows both recordings and named
                    // recordings. Its checked state reads only the named consent, and it always
                    // carries a details button.
                    ProfileScreenListItem.ToggleableRow(
                        title =
                            Res.string.profile_consent_link_data_with_name
                                .toUiText(),
                        onCheckAction =
                            if (consentInfo.namedRecordings.speakerConsent) {
                                // onNamedRecordingsSpeakerConsent is only invoked if the user has already given consent
                                onNamedRecordingsSpeakerConsent()
                            } else {
                                // There is no separate sheet for named recordings; this opens the
                                // same recordings bottom sheet as the base row.
                                openRecordingsBottomSheetAction
                            },
                        isChecked = consentInfo.namedRecordings.speakerConsent,
                        checkIsLoading =
                            currentLoadingContracts.contains(
                                ContractType.NAMED_RECORDING,
                            ),
                        extraAction =
                            ProfileScreenListItem.ToggleableRow.ToggleableRowButton(
                                title = Res.string.profile_consent_details.toUiText(),
                                clickAction = openRecordingsBottomSheetAction,
                            ),
                    )
                } else {
                    // Hidden as soon as either organization flag for recordings is false.
                    null
                },
                if (consentInfo.userAnalytics.organizationAllowed) {
                    // Follows the same rules as the recordings row, but it reads userAnalytics and
                    // namedUserAnalytics, the USER_ANALYTICS loading flag and the user analytics
                    // bottom sheet.
                    ProfileScreenListItem.ToggleableRow(
                        title =
                            Res.string.profile_consent_allow_collection
                                .toUiText(),
                        onCheckAction =
                            if (consentInfo.userAnalytics.speakerConsent) {
                                // onUserAnalyticsSpeakerConsent is only invoked if the user has already given consent
                                onUserAnalyticsSpeakerConsent()
                            } else {
                                // Without the user's consent, checking opens the user analytics
                                // bottom sheet instead of dispatching a consent change.
                                openUserAnalyticsBottomSheetAction
                            },
                        isChecked = consentInfo.userAnalytics.speakerConsent,
                        checkIsLoading =
                            currentLoadingContracts.contains(
                                ContractType.USER_ANALYTICS,
                            ),
                        extraAction =
                            if (!consentInfo.namedUserAnalytics.organizationAllowed) {
                                // The details button appears here only when the named analytics
                                // row is hidden, which gives one details button per analytics
                                // group.
                                ProfileScreenListItem.ToggleableRow.ToggleableRowButton(
                                    title = Res.string.profile_consent_details.toUiText(),
                                    clickAction = openUserAnalyticsBottomSheetAction,
                                )
                            } else {
                                // The named analytics row exists and carries the details button.
                                null
                            },
                    )
                } else {
                    // Analytics are not allowed, so neither analytics row is built.
                    null
                },
                if (consentInfo.userAnalytics.organizationAllowed &&
                    consentInfo.namedUserAnalytics.organizationAllowed
                ) {
                    // Requires both analytics flags from the organization. It always has a details
                    // button that opens the same sheet as the base analytics row.
                    ProfileScreenListItem.ToggleableRow(
                        title =
                            Res.string.profile_consent_allow_collection_with_name
                                .toUiText(),
                        onCheckAction =
                            if (consentInfo.namedUserAnalytics.speakerConsent) {
                                // onNamedUserAnalyticsSpeakerConsent is only invoked if the user has already given consent
                                onNamedUserAnalyticsSpeakerConsent()
                            } else {
                                // Both analytics rows share one bottom sheet for granting consent.
                                openUserAnalyticsBottomSheetAction
                            },
                        isChecked = consentInfo.namedUserAnalytics.speakerConsent,
                        checkIsLoading =
                            currentLoadingContracts.contains(
                                ContractType.NAMED_USER_ANALYTICS,
                            ),
                        extraAction =
                            ProfileScreenListItem.ToggleableRow.ToggleableRowButton(
                                title = Res.string.profile_consent_details.toUiText(),
                                clickAction = openUserAnalyticsBottomSheetAction,
                            ),
                    )
                } else {
                    // Hidden when either analytics organization flag is false.
                    null
                },
            ),
    )

    /**
     * A single clickable row opens the privacy notice. The fixed testTag lets UI tests locate the
     * row.
     */
    fun <Action> dataPrivacySection(openDataPrivacyInfoAction: Action) =
        ProfileScreenListItem.Section(
            title = Res.string.profile_section_privacy.toUiText(),
            items =
                listOf(
                    ProfileScreenListItem.ClickableRow(
                        title = Res.string.profile_privacy_notice.toUiText(),
                        icon = Icons.Default.PrivacyTip,
                        clickAction = openDataPrivacyInfoAction,
                        testTag = "data-privacy-row",
                    ),
                ),
        )

    /**
     * Builds an activation toggle and, only while handsfree is active, a selector for the result
     * audio feedback mode. The toggle dispatches setHandsfreeAction exactly as given, so the
     * caller must encode the intended new state in it. The toggle never shows a spinner.
     */
    fun <Action> handsfreeSection(
        isHandsfreeActivated: Boolean,
        selectedHandsfreeAudioFeedbackMode: InspectionHandsfreeManager.Settings.ResultAudioFeedbackMode,
        setHandsfreeAction: Action,
        onSelectFeedbackMode: (InspectionHandsfreeManager.Settings.ResultAudioFeedbackMode) -> Action,
    ): ProfileScreenListItem.Section<Action> =
        ProfileScreenListItem.Section(
            title = Res.string.profile_handsfree_title.toUiText(),
            items =
                listOfNotNull(
                    ProfileScreenListItem.ToggleableRow(
                        title = Res.string.profile_handsfree_toggle_label.toUiText(),
                        onCheckAction = setHandsfreeAction,
                        isChecked = isHandsfreeActivated,
                        checkIsLoading = false,
                        extraAction = null,
                    ),
                    if (isHandsfreeActivated) {
                        // Creates one option per ResultAudioFeedbackMode entry, in declaration
                        // order. Only the option equal to the selected mode is marked.
                        // onSelectFeedbackMode is called once per mode during the build. For
                        // example, with SUMMARY selected, OFF and DETAILED get isSelected false
                        // and SUMMARY gets true.
                        ProfileScreenListItem.SelectableButtonGroup(
                            title = Res.string.profile_handsfree_feedback_option_label.toUiText(),
                            options = InspectionHandsfreeManager.Settings.ResultAudioFeedbackMode.entries.map { action ->
                                ProfileScreenListItem.SelectableButtonGroup.Option(
                                    title =
                                        when (action) {
                                            // This when is an expression over the enum and
                                            // therefore must be exhaustive. Adding a mode stops
                                            // compilation here until the mode gets a label.
                                            InspectionHandsfreeManager.Settings.ResultAudioFeedbackMode.OFF ->
                                                Res.string.profile_handsfree_feedback_option_off
                                                    .toUiText()

                                            InspectionHandsfreeManager.Settings.ResultAudioFeedbackMode.SUMMARY ->
                                                Res.string.profile_handsfree_feedback_option_summary
                                                    .toUiText()

                                            InspectionHandsfreeManager.Settings.ResultAudioFeedbackMode.DETAILED ->
                                                Res.string.profile_handsfree_feedback_option_detail
                                                    .toUiText()
                                        },
                                    isSelected = action == selectedHandsfreeAudioFeedbackMode,
                                    clickAction = onSelectFeedbackMode(action),
                                )
                            },
                        )
                    } else {
                        // With handsfree off, listOfNotNull drops the selector, and
                        // selectedHandsfreeAudioFeedbackMode is not used at all.
                        null
                    },
                ),
        )

    /**
     * Shows the headset status as one custom row. The row merges both permission checks into a
     * single flag: granted microphone but missing Bluetooth permission gives
     * hasRequiredPermissions false. No argument mentions Action, so the call site's expected type
     * must fix it.
     */
    fun <Action> headsetSection(bluetoothStatus: HandsfreeManager.HandsfreeState): ProfileScreenListItem.Section<Action> =
        ProfileScreenListItem.Section(
            title = Res.string.profile_section_headset_connection.toUiText(),
            items =
                listOf(
                    ProfileScreenListItem.Custom(
                        data =
                            UserProfileCustomRows.HeadsetConnection(
                                isBluetoothActive = bluetoothStatus.isBluetoothActive,
                                hasRequiredPermissions =
                                    bluetoothStatus.hasMicrophonePermission &&
                                        bluetoothStatus.hasBluetoothPermissions,
                                headsetState = bluetoothStatus.headsetState,
                            ),
                    ),
                ),
        )
}

/*
 * Builds the full content state for the senior-care profile screen from values the caller has
 * already gathered, as a pure mapping with no stored state. The single entry point assembles an
 * ordered list of list items with `listOfNotNull`, so any section whose input is null, or whose
 * condition fails, is left out and does not leave a gap. Every tap or toggle is expressed as a
 * `UserProfileScreenAction` value placed in the state rather than run here, so the caller must
 * handle those actions and call the generator again with the new inputs. The consent section keeps
 * two related toggle pairs, recordings and user analytics, each with a base row and a named row
 * that depend on the organization's flags.
 */
package de.daldaro.sdk.seniorcare.profile

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.PrivacyTip

import compose.icons.FeatherIcons
import compose.icons.feathericons.Hash

import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.profile_consent_allow_collection
import de.daldaro.core.mobile.generated.resources.profile_consent_allow_collection_with_name
import de.daldaro.core.mobile.generated.resources.profile_consent_details
import de.daldaro.core.mobile.generated.resources.profile_consent_link_data_with_name
import de.daldaro.core.mobile.generated.resources.profile_consent_optimize_speech_recognition
import de.daldaro.core.mobile.generated.resources.profile_name_recording_description
import de.daldaro.core.mobile.generated.resources.profile_name_recording_title
import de.daldaro.core.mobile.generated.resources.profile_privacy_notice
import de.daldaro.core.mobile.generated.resources.profile_section_headset_connection
import de.daldaro.core.mobile.generated.resources.profile_section_my_consents
import de.daldaro.core.mobile.generated.resources.profile_section_privacy
import de.daldaro.core.mobile.generated.resources.profile_section_sdk_version
import de.daldaro.core.mobile.generated.resources.profile_section_speech_recognition_improvement
import de.daldaro.core.mobile.generated.resources.profile_section_tutorials
import de.daldaro.core.mobile.generated.resources.profile_title
import de.daldaro.core.mobile.permission.AllConsentInfo
import de.daldaro.core.mobile.speech.handsfree.HandsfreeManager
import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.components.profilescreen.ContractBottomsheetData
import de.daldaro.core.mobile.ui.components.profilescreen.ProfileScreenListItem
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.mobile.userprofile.ContractType
import de.daldaro.core.mobile.userprofile.UserProfileCustomRows
import de.daldaro.core.mobile.userprofile.UserProfileScreenAction
import de.daldaro.sdk.BuildKonfig
import de.daldaro.sdk.LessonMetadata
import de.daldaro.sdk.getLessonMetadataIcon
import de.daldaro.sdk.api.seniorcare.datamodel.DaldaroResident
import de.daldaro.sdk.api.seniorcare.onboarding.LessonType

/**
 * Holds no fields, so one instance can be reused for every rebuild and calls do not affect each
 * other.
 */
class SeniorCareProfileScreenViewStateGenerator {

    /**
     * Three nullable inputs decide whether rows appear: both names null drops the description row,
     * a null `lessonMetadata` drops the tutorials section, and a null `consentInfo` drops the
     * whole consents section. `currentLoadingContracts` only sets the loading spinners on the
     * consent toggles. `bluetoothStatus` feeds the headset row, and `openUri` and `bottomsheet`
     * pass through unchanged.
     */
    internal fun generateContentState(
        helpStatus: UserProfileCustomRows.HelpStatus,
        isNameCollectionOpen: Boolean,
        isSettingsOpen: Boolean,
        residents: List<DaldaroResident>,
        openUri: String?,
        bottomsheet: ContractBottomsheetData<UserProfileScreenAction>?,
        consentInfo: AllConsentInfo?,
        currentLoadingContracts: Set<ContractType>,
        lessonMetadata: Map<LessonType, LessonMetadata>?,
        bluetoothStatus: HandsfreeManager.HandsfreeState,
        userFirstName: String?,
        userLastName: String?,
    ): SeniorCareUserProfileScreenViewState.Content {
        // The order of entries in `listItems` is the order shown on screen. Tutorial rows follow
        // the map's iteration order, and each row's test tag is the lowercased enum name appended
        // to the prefix. For example, a lesson type named `INTRO` gives
        // `profile-screen-row-tutorial-intro`.
        return SeniorCareUserProfileScreenViewState.Content(
            isNameCollectionOpen = isNameCollectionOpen,
            isSettingsOpen = isSettingsOpen,
            residents = residents,
            title = Res.string.profile_title.toUiText(),
            openUri = openUri,
            closeAction = UserProfileScreenAction.Close,
            listItems = listOfNotNull(
                if (userFirstName != null || userLastName != null) {
                    // The display name joins both parts with a single space after turning null
                    // into empty. For example, first name "Ada" with a null last name gives "Ada "
                    // with a trailing space. The two trailing positional arguments are passed as
                    // null.
                    ProfileScreenListItem.ProfileDescriptionRow(
                        integrationCredentials = null,
                        userDisplayName = "${userFirstName.orEmpty()} ${userLastName.orEmpty()}".toUiText(),
                        firstName = userFirstName.orEmpty().toUiText(),
                        lastName = userLastName.orEmpty().toUiText(),
                        null,
                        null,
                    )
                } else {
                    // Returning null here makes `listOfNotNull` drop the row entirely, so the list
                    // then starts with the help section.
                    null
                },
                ProfileScreenListItem.Section(
                    title = Res.string.profile_title.toUiText(),
                    items = listOf(ProfileScreenListItem.Custom(UserProfileCustomRows.Help(helpStatus))),
                ),
                lessonMetadata?.let { tutorialData ->
                    ProfileScreenListItem.Section(
                        title = Res.string.profile_section_tutorials.toUiText(),
                        items = tutorialData.map { (lessonType, lessonMetadata) ->
                            ProfileScreenListItem.HighlightedClickableRow(
                                title = lessonMetadata.title.toUiText(),
                                description = lessonMetadata.subtitle.toUiText(),
                                icon = getLessonMetadataIcon(lessonType),
                                iconSize = Size.s20,
                                testTag = "profile-screen-row-tutorial-${lessonType.name.lowercase()}",
                                clickAction = UserProfileScreenAction.OpenTutorial(lessonType.name),
                            )
                        },
                    )
                },
                ProfileScreenListItem.Section(
                    title = Res.string.profile_section_speech_recognition_improvement.toUiText(),
                    items = listOf(
                        ProfileScreenListItem.HighlightedClickableRow(
                            title = Res.string.profile_name_recording_title.toUiText(),
                            description = Res.string.profile_name_recording_description.toUiText(),
                            icon = Icons.Default.Mic,
                            iconSize = Size.s24,
                            clickAction = UserProfileScreenAction.OpenNameRecognitionScreen,
                        ),
                    ),
                ),
                consentInfo?.let { info ->
                    ProfileScreenListItem.Section(
                        title = Res.string.profile_section_my_consents.toUiText(),
                        items = listOfNotNull(
                            // Speech Recognition Improvement Toggle
                            info.recordings.takeIf { it.organizationAllowed }?.let { recordings ->
                                ProfileScreenListItem.ToggleableRow(
                                    title = Res.string.profile_consent_optimize_speech_recognition.toUiText(),
                                    null,
                                    isChecked = recordings.speakerConsent,
                                    onCheckAction = if (recordings.speakerConsent) {
                                        // When the base recordings consent is on, tapping turns it
                                        // off directly. `withName` is false when the organization
                                        // allows named recordings, so the named consent is revoked
                                        // together with the base one, and null otherwise so the
                                        // named contract is left untouched.
                                        UserProfileScreenAction.SetConsentRecordings(
                                            allowed = false,
                                            withName = if (info.namedRecordings.organizationAllowed) false else null,
                                        )
                                    } else {
                                        // Turning the consent on never sends a set action from
                                        // here. It opens the recordings bottom sheet, which is
                                        // where granting happens.
                                        UserProfileScreenAction.OpenRecordingsBottomsheet
                                    },
                                    checkIsLoading = currentLoadingContracts.contains(ContractType.RECORDING),
                                    extraAction = if (!info.namedRecordings.organizationAllowed) {
                                        // The details button sits on the base row only when no
                                        // named row will be shown. When named recordings are
                                        // allowed, the named row below carries the button, so each
                                        // consent pair shows a single details button.
                                        ProfileScreenListItem.ToggleableRow.ToggleableRowButton(
                                            title = Res.string.profile_consent_details.toUiText(),
                                            clickAction = UserProfileScreenAction.OpenRecordingsBottomsheet,
                                        )
                                    } else {
                                        // Null removes the extra button for this row.
                                        null
                                    },
                                )
                            },
                            // Named Speech Recognition Improvement Toggle
                            info.recordings.takeIf {
                                // The named row needs both organization flags, because it refines
                                // the base consent and cannot exist without it. The lambda body
                                // reads the named values from `info` rather than from its
                                // parameter.
                                it.organizationAllowed && info.namedRecordings.organizationAllowed
                            }?.let { recordings ->
                                ProfileScreenListItem.ToggleableRow(
                                    title = Res.string.profile_consent_link_data_with_name
                                        .toUiText(),
                                    null,
                                    isChecked = info.namedRecordings.speakerConsent,
                                    onCheckAction = if (info.namedRecordings.speakerConsent) {
                                        // Only the named part changes here. `allowed` repeats the
                                        // current base consent, and `withName` is the negation of
                                        // the current named consent, which is always false in this
                                        // branch. For example, base on and named on gives
                                        // `SetConsentRecordings(allowed = true, withName =
                                        // false)`.
                                        UserProfileScreenAction.SetConsentRecordings(
                                            allowed = info.recordings.speakerConsent,
                                            withName = info.namedRecordings.speakerConsent.not(),
                                        )
                                    } else {
                                        // As with the base row, enabling the named consent goes
                                        // through the recordings bottom sheet rather than a direct
                                        // set action.
                                        UserProfileScreenAction.OpenRecordingsBottomsheet
                                    },
                                    checkIsLoading = currentLoadingContracts.contains(ContractType.NAMED_RECORDING),
                                    extraAction = ProfileScreenListItem.ToggleableRow.ToggleableRowButton(
                                        title = Res.string.profile_consent_details.toUiText(),
                                        clickAction = UserProfileScreenAction.OpenRecordingsBottomsheet,
                                    ),
                                )
                            },
                            // User Analytics Toggle
                            info.userAnalytics.takeIf { it.organizationAllowed }?.let { recordings ->
                                ProfileScreenListItem.ToggleableRow(
                                    title = Res.string.profile_consent_allow_collection.toUiText(),
                                    null,
                                    isChecked = recordings.speakerConsent,
                                    onCheckAction = if (recordings.speakerConsent) {
                                        // This mirrors the recordings revoke for analytics.
                                        // Turning the base analytics consent off also revokes the
                                        // named analytics consent, but only when the organization
                                        // allows it. Otherwise `withName` is null.
                                        UserProfileScreenAction.SetConsentUserAnalytics(
                                            allowed = false,
                                            withName = if (info.namedUserAnalytics.organizationAllowed) false else null,
                                        )
                                    } else {
                                        // Granting analytics consent is routed through its own
                                        // bottom sheet, never set directly from the toggle.
                                        UserProfileScreenAction.OpenUserAnalyticsBottomsheet
                                    },
                                    checkIsLoading = currentLoadingContracts.contains(ContractType.USER_ANALYTICS),
                                    extraAction = if (info.namedUserAnalytics.organizationAllowed.not()) {
                                        // This shows the details button on the base analytics row
                                        // only when the named analytics row is absent, which keeps
                                        // one details button per pair.
                                        ProfileScreenListItem.ToggleableRow.ToggleableRowButton(
                                            title = Res.string.profile_consent_details.toUiText(),
                                            clickAction = UserProfileScreenAction.OpenUserAnalyticsBottomsheet,
                                        )
                                    } else {
                                        null
                                    },
                                )
                            },
                            // Named User Analytics Toggle
                            info.userAnalytics.takeIf {
                                // The named analytics row requires the base and named organization
                                // flags to both be true, the same rule as for recordings.
                                it.organizationAllowed && info.namedUserAnalytics.organizationAllowed
                            }?.let { recordings ->
                                ProfileScreenListItem.ToggleableRow(
                                    title = Res.string.profile_consent_allow_collection_with_name
                                        .toUiText(),
                                    null,
                                    isChecked = info.namedUserAnalytics.speakerConsent,
                                    onCheckAction = if (info.namedUserAnalytics.speakerConsent) {
                                        // `withName` is written as the literal false. This equals
                                        // negating the named consent, because this branch runs
                                        // only when that consent is on. The base analytics consent
                                        // is passed through unchanged.
                                        UserProfileScreenAction.SetConsentUserAnalytics(
                                            allowed = info.userAnalytics.speakerConsent,
                                            withName = false,
                                        )
                                    } else {
                                        // Enabling named analytics consent opens the analytics
                                        // bottom sheet.
                                        UserProfileScreenAction.OpenUserAnalyticsBottomsheet
                                    },
                                    checkIsLoading = currentLoadingContracts.contains(ContractType.NAMED_USER_ANALYTICS),
                                    extraAction = ProfileScreenListItem.ToggleableRow.ToggleableRowButton(
                                        title = Res.string.profile_consent_details.toUiText(),
                                        clickAction = UserProfileScreenAction.OpenUserAnalyticsBottomsheet,
                                    ),
                                )
                            },
                        ),
                    )
                },
                ProfileScreenListItem.Section(
                    title = Res.string.profile_section_privacy.toUiText(),
                    items = listOf(
                        ProfileScreenListItem.ClickableRow(
                            title = Res.string.profile_privacy_notice.toUiText(),
                            icon = Icons.Default.PrivacyTip,
                            clickAction = UserProfileScreenAction.OpenDataPrivacyInfo,
                            testTag = "data-privacy-row",
                        ),
                    ),
                ),
                ProfileScreenListItem.Section(
                    title = Res.string.profile_section_headset_connection.toUiText(),
                    items = listOf(
                        ProfileScreenListItem.Custom(
                            data = UserProfileCustomRows.HeadsetConnection(
                                isBluetoothActive = bluetoothStatus.isBluetoothActive,
                                hasRequiredPermissions = bluetoothStatus.let {
                                    // The headset row reports the required permissions as granted
                                    // only when both microphone and Bluetooth permissions are
                                    // present. For example, microphone granted with Bluetooth
                                    // denied yields false.
                                    it.hasMicrophonePermission && it.hasBluetoothPermissions
                                },
                                headsetState = bluetoothStatus.headsetState,
                            ),
                        ),
                    ),
                ),
                ProfileScreenListItem.Section(
                    title = Res.string.profile_section_sdk_version.toUiText(),
                    items = listOf(
                        ProfileScreenListItem.ClickableRow(
                            title = BuildKonfig.sdkVersion.toUiText(),
                            icon = FeatherIcons.Hash,
                            clickAction = UserProfileScreenAction.VersionPressed,
                            testTag = "version-row",
                        ),
                    ),
                ),
            ),
            bottomsheet = bottomsheet,
        )
    }
}

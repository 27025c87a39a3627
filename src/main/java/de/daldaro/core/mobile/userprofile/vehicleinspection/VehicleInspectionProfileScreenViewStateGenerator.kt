/*
 * Assembles the complete content view state of the vehicle-inspection profile screen from flags
 * and data supplied on each call. It fixes the row order: name, help, handsfree, consents,
 * privacy, headset, version. It also binds the generic section builders of
 * CommonInspectionUserProfileItems to concrete UserProfileScreenAction values. Screen-level values
 * such as openUri, the bottom sheet, the open flags, speakerId and userId are handed to the
 * content state as given. The generator keeps no state, so each call rebuilds the whole list.
 */
package de.daldaro.core.mobile.userprofile.vehicleinspection

import de.daldaro.core.shared.user.SpeakerId
import compose.icons.FeatherIcons
import compose.icons.feathericons.Hash
import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.profile_section_sdk_version
import de.daldaro.core.mobile.generated.resources.profile_title
import de.daldaro.core.mobile.permission.AllConsentInfo
import de.daldaro.core.mobile.speech.handsfree.HandsfreeManager
import de.daldaro.core.mobile.speech.handsfree.inspection.InspectionHandsfreeManager
import de.daldaro.core.mobile.ui.components.profilescreen.ContractBottomsheetData
import de.daldaro.core.mobile.ui.components.profilescreen.ProfileScreenListItem
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.mobile.userprofile.ContractType
import de.daldaro.core.mobile.userprofile.UserProfileCustomRows
import de.daldaro.core.mobile.userprofile.UserProfileScreenAction

class VehicleInspectionProfileScreenViewStateGenerator {
    /**
     * The handsfree toggle action carries the negation of the current flag, so clicking while
     * active sends SetHandsfreeActivated(false). A feedback mode is sent by its enum name; for
     * example, DETAILED becomes the string "DETAILED".
     */
    fun generateContentState(
        helpStatus: UserProfileCustomRows.HelpStatus,
        isNameCollectionOpen: Boolean,
        isSettingsOpen: Boolean,
        openUri: String?,
        bottomsheet: ContractBottomsheetData<UserProfileScreenAction>?,
        consentInfo: AllConsentInfo?,
        currentLoadingContracts: Set<ContractType>,
        isHandsfreeActivated: Boolean,
        selectedHandsfreeAudioFeedbackMode: InspectionHandsfreeManager.Settings.ResultAudioFeedbackMode,
        bluetoothStatus: HandsfreeManager.HandsfreeState,
        userId: String?,
        userFirstName: String?,
        userLastName: String?,
        speakerId: SpeakerId?,
        versionName: String,
    ) = VehicleInspectionUserProfileScreenViewState.Content(
        title = Res.string.profile_title.toUiText(),
        closeAction = UserProfileScreenAction.Close,
        openUri = openUri,
        isNameCollectionOpen = isNameCollectionOpen,
        isSettingsOpen = isSettingsOpen,
        bottomsheet = bottomsheet,
        speakerId = speakerId,
        userId = userId,
        listItems =
            listOfNotNull(
                if (userFirstName != null || userLastName != null) {
                    // Shown when at least one name part is present. A missing part becomes an
                    // empty string, and the display name still keeps the joining space. For example, a
                    // first name "X" with no last name gives "X ".
                    ProfileScreenListItem.ProfileDescriptionRow(
                        integrationCredentials = null,
                        userDisplayName = ((userFirstName ?: "") + " " + (userLastName ?: "")).toUiText(),
                        firstName = (userFirstName ?: "").toUiText(),
                        lastName = (userLastName ?: "").toUiText(),
                        userRole = null,
                    )
                } else {
                    // No name row appears only when both parts are null. An empty string still
                    // counts as present and produces a row with a blank name.
                    null
                },
                ProfileScreenListItem.Section(
                    title = Res.string.profile_title.toUiText(),
                    items =
                        listOf(
                            ProfileScreenListItem.Custom(
                                data = UserProfileCustomRows.Help(helpStatus = helpStatus),
                            ),
                        ),
                ),
                CommonInspectionUserProfileItems.handsfreeSection(
                    isHandsfreeActivated = isHandsfreeActivated,
                    selectedHandsfreeAudioFeedbackMode = selectedHandsfreeAudioFeedbackMode,
                    setHandsfreeAction = UserProfileScreenAction.SetHandsfreeActivated(!isHandsfreeActivated),
                    onSelectFeedbackMode = { mode ->
                        UserProfileScreenAction.SetHandsfreeFeedbackMode(mode.name)
                    },
                ),
                consentInfo?.let {
                    // The whole consent section is skipped when consentInfo is null. Inside the ()
                    // -> Action lambdas, it refers to the let value, because those lambdas take no
                    // parameter. Revoking a base consent sends (false, false) when the named
                    // variant is offered and (false, null) when it is not. Revoking a named
                    // consent keeps the current base value. The named recordings lambda negates
                    // the named consent, and that yields false, because consentItem calls it only
                    // when that consent is given.
                    CommonInspectionUserProfileItems.consentItem(
                        consentInfo = it,
                        currentLoadingContracts = currentLoadingContracts,
                        onRecordingsSpeakerConsent = {
                            UserProfileScreenAction.SetConsentRecordings(
                                false,
                                if (it.namedRecordings.organizationAllowed) false else null,
                            )
                        },
                        openRecordingsBottomSheetAction = UserProfileScreenAction.OpenRecordingsBottomsheet,
                        onNamedRecordingsSpeakerConsent = {
                            UserProfileScreenAction.SetConsentRecordings(
                                it.recordings.speakerConsent,
                                !it.namedRecordings.speakerConsent,
                            )
                        },
                        onUserAnalyticsSpeakerConsent = {
                            UserProfileScreenAction.SetConsentUserAnalytics(
                                false,
                                if (it.namedUserAnalytics.organizationAllowed) false else null,
                            )
                        },
                        onNamedUserAnalyticsSpeakerConsent = {
                            UserProfileScreenAction.SetConsentUserAnalytics(
                                it.userAnalytics.speakerConsent,
                                false,
                            )
                        },
                        openUserAnalyticsBottomSheetAction =
                            UserProfileScreenAction.OpenUserAnalyticsBottomsheet,
                    )
                },
                CommonInspectionUserProfileItems.dataPrivacySection(openDataPrivacyInfoAction = UserProfileScreenAction.OpenDataPrivacyInfo),
                CommonInspectionUserProfileItems.headsetSection(bluetoothStatus = bluetoothStatus),
                ProfileScreenListItem.Section(
                    title = Res.string.profile_section_sdk_version.toUiText(),
                    items =
                        listOf(
                            ProfileScreenListItem.ClickableRow(
                                title = versionName.toUiText(),
                                icon = FeatherIcons.Hash,
                                clickAction = UserProfileScreenAction.VersionPressed,
                                testTag = "version-row",
                            ),
                        ),
                ),
            ),
    )
}

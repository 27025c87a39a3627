/*
 * Builds the content of a consent bottom sheet: a title, contract text prefixed with a greeting,
 * agree and disagree labels, an optional checkbox, and the actions the sheet hands back. The two
 * suspend factories in the companion load localized strings and wait for the first value of each
 * contract-text flow, then bundle these with the actions the caller supplies. A checkbox is added
 * only when the organization allows the named variant, and it starts checked or unchecked
 * according to the caller's current permission.
 */
package de.daldaro.core.mobile.ui.components.profilescreen

import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.contract_agree
import de.daldaro.core.mobile.generated.resources.contract_bottomsheet_greeting_anonymous
import de.daldaro.core.mobile.generated.resources.contract_bottomsheet_greeting_with_name
import de.daldaro.core.mobile.generated.resources.contract_bottomsheet_title_recording
import de.daldaro.core.mobile.generated.resources.contract_bottomsheet_title_user_analytics
import de.daldaro.core.mobile.generated.resources.contract_disagree
import de.daldaro.core.mobile.recording.RecordingConsentManager
import de.daldaro.core.shared.analytics.UserAnalytics
import kotlinx.coroutines.flow.first
import org.jetbrains.compose.resources.getString

/**
 * Action is chosen by the caller. The sheet keeps closeAction as a ready value and builds the
 * submit value from the two booleans.
 */
data class ContractBottomsheetData<Action>(
	val title: String,
	val contractText: String,
	val yesText: String,
	val noText: String,
	val checkbox: Checkbox?,
	val generateButtonClickAction: (agreedToContract: Boolean, sharePersonalDataWithOrganization: Boolean) -> Action,
	val closeAction: Action
) {
	/**
	 * A null checkbox on the parent means the sheet shows none.
	 */
	data class Checkbox(
		val label: String,
		val initiallyChecked: Boolean,
	)

	companion object {
		/**
		 * A blank but non-null name such as "  " trims to "" and still takes the with-name
		 * greeting.
		 */
		private suspend fun generateGreeting(userFirstName: String?): String {
			return if (userFirstName != null) {
				getString(
					Res.string.contract_bottomsheet_greeting_with_name,
					userFirstName.trim(),
				)
			} else {
				getString(Res.string.contract_bottomsheet_greeting_anonymous)
			}
		}

		suspend fun <Action> generateOptimizeSpeechRecognitionContract(
			userFirstName: String?,
			recordingConsentManager: RecordingConsentManager,
			userAnalytics: UserAnalytics,
			namedRecordingsPermitted: Boolean,
			namedRecordingsPermittedByOrg: Boolean,
			closeAction: Action,
			generateSubmitAction: (agreedToContract: Boolean, sharePersonalData: Boolean) -> Action
		): ContractBottomsheetData<Action> {
			val title = getString(Res.string.contract_bottomsheet_title_recording)
			val greeting = generateGreeting(userFirstName)
			// first() suspends until the flow emits. No separator is inserted, so any spacing must
			// come from the greeting string.
			val contractText = greeting + recordingConsentManager.contractText.first()
			val yesText = getString(Res.string.contract_agree)
			val noText = getString(Res.string.contract_disagree)
			// If namedRecordingsPermittedByOrg is false, the checkbox is null even when
			// namedRecordingsPermitted is true.
			val checkbox = if (namedRecordingsPermittedByOrg) {
				Checkbox(
					userAnalytics.namedSpeakerContractText.first().orEmpty(),
					namedRecordingsPermitted,
				)
			} else null

			return ContractBottomsheetData(
				title,
				contractText,
				yesText,
				noText,
				checkbox,
				generateSubmitAction,
				closeAction,
			)
		}

		suspend fun <Action> generateUserAnalyticsContractBottomsheet(
			userFirstName: String?,
			userAnalytics: UserAnalytics,
			namedUserAnalyticsPermitted: Boolean,
			namedUserAnalyticsPermittedByOrg: Boolean,
			closeAction: Action,
			generateSubmitAction: (agreedToContract: Boolean, sharePersonalData: Boolean) -> Action
		): ContractBottomsheetData<Action> {
			val title = getString(Res.string.contract_bottomsheet_title_user_analytics)
			val greeting = generateGreeting(userFirstName)
			// If the flow's first value is null, orEmpty leaves only the greeting.
			val contractText = greeting + userAnalytics.userAnalyticsContractText.first().orEmpty()
			val yesText = getString(Res.string.contract_agree)
			val noText = getString(Res.string.contract_disagree)
			// This follows the same organization gate as the recording sheet.
			val checkbox = if (namedUserAnalyticsPermittedByOrg) {
				Checkbox(
					userAnalytics.namedUserAnalyticsContractText.first().orEmpty(),
					namedUserAnalyticsPermitted,
				)
			} else null

			return ContractBottomsheetData(
				title,
				contractText,
				yesText,
				noText,
				checkbox,
				generateSubmitAction,
				closeAction,
			)
		}
	}
}

package de.daldaro.sdk.api.vehicleinspection

import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.flow.Flow

/**
 * Controls the speech button UI shown by [VehicleInspectionUI].
 */
interface VehicleInspectionUIManager {

	/**
	 * Sets whether the Vehicle Inspection UI should be visible
	 *
	 * @param isVisible [Boolean] should the vehicle inspection UI be visible
	 */
	fun setIsVisible(isVisible: Boolean)

	/**
	 * Sets the size of the speech button Composable.
	 */
	fun setSpeechButtonSize(size: Dp)


	/**
	 * Sets the height for the bottom Padding of the SpeechButton.
	 */
	fun setSpeechButtonBottomPadding(value: Dp)

	/**
	 * Shows or hides the "WasFixedImmediately" option in the speech button UI.
	 */
	fun setShowWasFixedImmediatelyOption(visible: Boolean)

    /**
     * Shows or hides a header for the active item within the Speech Button UI.
     */
    fun setShowInspectionItemHeader(visible: Boolean)

	/**
	 * @return [Flow] of [Boolean] value describing whether the speech button UI is open
	 * (`true` value) or not (`false` value)
	 */
	fun isOpen(): Flow<Boolean>
}

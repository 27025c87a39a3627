/*
 * Suggestion button data that holds only a measure name as UiText.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.views

import de.daldaro.core.mobile.ui.uitext.UiText

data class AdhocMeasureSuggestionButtonData(
    val measureName: UiText,
) : SuggestionButtonData

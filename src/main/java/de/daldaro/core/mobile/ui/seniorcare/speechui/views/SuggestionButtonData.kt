package de.daldaro.core.mobile.ui.seniorcare.speechui.views

/** Common type of the suggestion buttons in the speech UI. */
sealed interface SuggestionButtonData

package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.vital

import androidx.compose.runtime.Composable

import de.daldaro.core.mobile.ui.typography.TitleSmall

// Renders the "Extra content" title
internal val vitalFormCardExtraContent: @Composable () -> Unit = {
    TitleSmall("Extra content")
}

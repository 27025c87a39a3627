package de.daldaro.core.mobile.ui.hospital.speechui.formcards.vital

import androidx.compose.runtime.Composable
import de.daldaro.core.mobile.ui.typography.TitleSmall

// Placeholder content shown in the vital form card's extra slot.
internal val `lambda$-1212328309`: @Composable () -> Unit = {
    TitleSmall(text = "Extra content")
}

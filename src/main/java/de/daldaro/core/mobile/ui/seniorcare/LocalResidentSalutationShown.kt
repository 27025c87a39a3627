package de.daldaro.core.mobile.ui.seniorcare

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

/**
 * Whether the resident salutation is shown in the consuming tree. Defaults to `true`.
 */
val LocalResidentSalutationShown: ProvidableCompositionLocal<Boolean> =
    compositionLocalOf { true }

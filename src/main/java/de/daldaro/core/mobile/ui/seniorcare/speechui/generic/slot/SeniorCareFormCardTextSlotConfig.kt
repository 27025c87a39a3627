/*
 * Builds a GenericFormCardTextSlotConfig from the caller's slot fields. It adds the final-result
 * pipeline of the speech UI context that is current in the composition, so callers never have to
 * pass that function themselves.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import de.daldaro.core.mobile.ui.seniorcare.speechui.LocalSeniorCareSpeechUiContext

@Composable
fun seniorCareFormCardTextSlotConfig(
    label: String,
    value: String,
    onUpdate: (String) -> Unit,
    analyticsFormKey: String,
    analyticsSlotKey: String,
    isErroneous: Boolean = false,
    isFilling: Boolean = false,
): GenericFormCardTextSlotConfig {
    val context = LocalSeniorCareSpeechUiContext.current
    // Keyed on the context, the bound reference stays the same across recompositions and is only
    // recreated when a different context object is provided.
    val runPipeline = remember(context) { context::runFinalResultPipeline }
    return GenericFormCardTextSlotConfig(
        label = label,
        value = value,
        onUpdate = onUpdate,
        analyticsFormKey = analyticsFormKey,
        analyticsSlotKey = analyticsSlotKey,
        isErroneous = isErroneous,
        isFilling = isFilling,
        runFinalResultPipeline = runPipeline,
    )
}

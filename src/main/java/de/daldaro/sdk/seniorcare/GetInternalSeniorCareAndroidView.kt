package de.daldaro.sdk.seniorcare

import android.content.Context
import android.view.View
import androidx.compose.ui.platform.ComposeView
import de.daldaro.sdk.api.seniorcare.SeniorCareSpeechButtonUiContext

/**
 * For internal use only.
 * This function is used to get the Android View of the Senior Care Speech Button UI Context.
 */
@Suppress("FunctionName")
public fun SeniorCareSpeechButtonUiContext.getInternalAndroidView(
    context: Context,
    includeSpeechButton: Boolean = true,
): View = ComposeView(context).apply {
    // Hosts the Compose speech button UI inside a plain View; includeSpeechButton passes straight
    // through.
    setContent { this@getInternalAndroidView.SpeechButtonUI(includeSpeechButton) }
}

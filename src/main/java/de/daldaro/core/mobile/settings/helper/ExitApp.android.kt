/*
 * Finds the Activity behind the current Compose context and finishes it along with the activities
 * below it in its task that share its affinity.
 */
package de.daldaro.core.mobile.settings.helper

import android.app.Activity
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

@Composable
fun ExitApp() {
    val context = LocalContext.current
    val activity = when (context) {
        is Activity -> context
        // Walk the ContextWrapper chain until an Activity is found
        else -> generateSequence(context) { (it as? ContextWrapper)?.baseContext }
            .filterIsInstance<Activity>()
            .firstOrNull()
    }
    // When no Activity appears in the wrapper chain, the call does nothing.
    activity?.finishAffinity()
}

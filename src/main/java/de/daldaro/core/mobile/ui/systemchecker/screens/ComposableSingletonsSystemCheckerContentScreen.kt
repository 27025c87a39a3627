package de.daldaro.core.mobile.ui.systemchecker.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.system_check_close
import de.daldaro.core.mobile.generated.resources.system_check_repeat
import de.daldaro.core.mobile.ui.systemchecker.SystemCheckerScreenState
import de.daldaro.core.mobile.ui.systemchecker.SystemCheckerScreenViewAction
import de.daldaro.core.mobile.ui.typography.TitleSmallEmphasized
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.shared.systemcheck.CheckResult

// Label of the button that runs the system check again.
internal val repeatButtonLabel: @Composable RowScope.() -> Unit = {
    TitleSmallEmphasized(Res.string.system_check_repeat.toUiText())
}

// Label of the button that closes the system check.
internal val closeButtonLabel: @Composable RowScope.() -> Unit = {
    TitleSmallEmphasized(Res.string.system_check_close.toUiText())
}

// Preview of the content screen with sample check results; view actions are ignored.
internal val systemCheckerContentPreview: @Composable () -> Unit = {
    SystemCheckerContentScreen(
        SystemCheckerScreenState.Content(
            false,
            mapOf(
                "Microphone Permission" to CheckResult(true, "Permission granted"),
                "Internet Connection" to CheckResult(true, "Connected"),
                "Audio Recording" to CheckResult(false, "Unable to access microphone. Please check your device settings."),
                "Speech Recognition Service" to CheckResult(true, "Service available"),
                "Storage Permission" to CheckResult(false, "Storage permission is required to save recordings and cache data."),
            ),
        ),
        { _: SystemCheckerScreenViewAction -> },
    )
}

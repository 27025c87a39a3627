/*
 * A lambda for a Material button's RowScope content slot that shows the localized retry label,
 * resolved from a string resource during composition.
 */
package de.daldaro.core.mobile.ui.modeldownload

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.model_download_load_error_retry_button
import de.daldaro.core.mobile.ui.uitext.toUiText

internal val retryButton: @Composable RowScope.() -> Unit = {
    Text(
        text = Res.string.model_download_load_error_retry_button.toUiText().resolve()
    )
}

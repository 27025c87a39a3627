/*
 * Wraps a fixed string as UiText, returning it unchanged from both composable and suspending
 * resolution.
 */
package de.daldaro.core.mobile.ui.uitext

import androidx.compose.runtime.Composable

data class Raw(val text: String) : UiText {
    @Composable
    override fun resolve(): String {
        return text
    }

    override suspend fun resolveAsync(): String {
        return text
    }
}

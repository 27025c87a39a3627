/*
 * Describes why a task failed and when and how often it is retried.
 */
package de.daldaro.core.mobile.settings.subscreens.updateprocesses.data

import de.daldaro.core.mobile.ui.uitext.UiText

data class ProcessTaskError(
    val message: String,
    val exceptionMessage: String?,
    val retryAfter: UiText,
    val attempt: Int
)

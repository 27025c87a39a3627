/*
 * Invoking this handler suspends the caller until the wrapped discard action returns.
 */
package de.daldaro.core.mobile.ui.sisconversation

import kotlinx.coroutines.CoroutineScope

internal class ResultDiscardHandler(
    private val handleDiscard: suspend () -> Unit,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        handleDiscard()
    }
}

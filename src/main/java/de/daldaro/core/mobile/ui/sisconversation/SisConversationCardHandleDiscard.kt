/*
 * Adapts a suspending discard action to a function type that takes a coroutine scope, so it fits
 * where a scope-receiving callback is expected.
 */
package de.daldaro.core.mobile.ui.sisconversation

import kotlinx.coroutines.CoroutineScope

internal class SisConversationCardHandleDiscard(
    private val handleDiscard: suspend () -> Unit,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is ignored; the wrapped action runs in whichever coroutine calls this.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        handleDiscard()
    }
}

/*
 * Holds a suspending submit action and runs it unchanged when invoked.
 */
package de.daldaro.core.mobile.ui.sisconversation

internal class SisSubmittedHandleSubmit(
    private val handleSubmit: suspend () -> Unit,
) : suspend () -> Unit {

    override suspend fun invoke() {
        handleSubmit()
    }
}

package de.daldaro.sdk.seniorcare

import de.daldaro.core.mobile.speech.seniorcare.sis.SISConversationManager

/** A suspend callback for a [SISConversationManager.ResidentId] that does nothing. */
internal class SisConversationResidentCallback : suspend (SISConversationManager.ResidentId) -> Unit {
    /**
     * The resident id is ignored; invoking this has no effect.
     */
    override suspend fun invoke(residentId: SISConversationManager.ResidentId) {
    }
}

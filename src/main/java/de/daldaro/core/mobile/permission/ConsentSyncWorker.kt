/*
 * Background job that syncs consents, then uploads conversation consent, and reports success.
 */
package de.daldaro.core.mobile.permission

import de.daldaro.core.shared.background.Worker
import de.daldaro.core.shared.background.models.WorkerResult

class ConsentSyncWorker(
    private val consentManager: ConsentManager,
) : Worker {
    /**
     * Returns Success whenever both suspend calls return without throwing.
     */
    override suspend fun doWork(): WorkerResult {
        consentManager.syncConsents()
        consentManager.uploadConversationConsent()
        return WorkerResult.Success
    }
}

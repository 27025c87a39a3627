/*
 * Takes the accepted flag of the contract with the latest date; with no contracts, it falls back
 * to speaker.permitted, which is false for a null speaker.
 */
package de.daldaro.core.mobile.permission

import de.daldaro.core.permission.Contract
import de.daldaro.core.permission.Permission
import kotlin.time.Instant

internal class PermittedCheck {
    @OptIn(kotlin.time.ExperimentalTime::class)
    suspend operator fun invoke(contracts: List<Contract>, speaker: Permission?) =
        contracts.maxByOrNull{ Instant.parse(it.contractDate) }?.accepted ?: (speaker?.permitted == true)
}

package de.daldaro.core.mobile.permission

import de.daldaro.core.permission.Permission

/**
 * Short-circuits: speaker is checked only when contractEmpty is false.
 */
internal class HasContractPredicate {
    // True when the flag is set or a permission is present.
    suspend operator fun invoke(contractEmpty: Boolean, speaker: Permission?) =
        contractEmpty || speaker != null
}

/*
 * Adapts ConsentManager.systemCheck into a suspending function value that yields its CheckResult
 * when invoked.
 */
package de.daldaro.core.mobile

import de.daldaro.core.mobile.permission.ConsentManager
import de.daldaro.core.shared.systemcheck.CheckResult

internal class ConsentManagerSystemCheckRef(
    private val receiver: ConsentManager,
) : suspend () -> CheckResult {
    override suspend fun invoke(): CheckResult {
        return receiver.systemCheck()
    }
}

/*
 * Adapts AnalyticsImpl.systemCheck into a suspending function value that returns its CheckResult
 * when invoked.
 */
package de.daldaro.core.mobile

import de.daldaro.core.mobile.analytics.AnalyticsImpl
import de.daldaro.core.shared.systemcheck.CheckResult

internal class AnalyticsSystemCheckRef(
    private val receiver: AnalyticsImpl,
) : suspend () -> CheckResult {
    override suspend fun invoke(): CheckResult {
        return receiver.systemCheck()
    }
}

/*
 * Adapts CoreDeviceManager.connectivityCheck into a suspending function value that yields its
 * CheckResult when invoked.
 */
package de.daldaro.core.mobile

import de.daldaro.core.shared.device.CoreDeviceManager
import de.daldaro.core.shared.systemcheck.CheckResult

internal class ConnectivityCheckRef(
    private val receiver: CoreDeviceManager,
) : suspend () -> CheckResult {
    override suspend fun invoke(): CheckResult {
        return receiver.connectivityCheck()
    }
}

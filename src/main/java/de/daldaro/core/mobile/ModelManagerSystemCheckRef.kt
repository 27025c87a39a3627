/*
 * Exposes DaldaroModelManagerImpl.systemCheck as a suspending function value that returns that
 * check's CheckResult when invoked.
 */
package de.daldaro.core.mobile

import de.daldaro.core.mobile.modelmanager.DaldaroModelManagerImpl
import de.daldaro.core.shared.systemcheck.CheckResult

internal class ModelManagerSystemCheckRef(
    private val receiver: DaldaroModelManagerImpl,
) : suspend () -> CheckResult {
    override suspend fun invoke(): CheckResult {
        return receiver.systemCheck()
    }
}

/*
 * Defers a Koin lookup of DeviceMetadataManager until invoked, then asks the held scope for it
 * with the stored qualifier, which may be null, and the optional parameters factory.
 */
package de.daldaro.core.mobile

import de.daldaro.core.shared.device.metadata.DeviceMetadataManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class DeviceMetadataManagerInjector(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> DeviceMetadataManager {
    override fun invoke(): DeviceMetadataManager {
        return scope.get(clazz = DeviceMetadataManager::class, qualifier = qualifier, parameters = parameters)
    }
}

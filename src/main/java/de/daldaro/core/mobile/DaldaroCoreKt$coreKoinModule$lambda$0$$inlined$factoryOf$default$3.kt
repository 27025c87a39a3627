/*
 * Creates a DevicePropertiesUiMapper for Koin, resolving its single constructor argument from the
 * scope by that parameter's declared type.
 */
package de.daldaro.core.mobile

import de.daldaro.core.mobile.ui.components.settings.util.DevicePropertiesUiMapper
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DevicePropertiesUiMapperFactory : Function2<Scope, ParametersHolder, DevicePropertiesUiMapper> {
    override fun invoke(p1: Scope, p2: ParametersHolder): DevicePropertiesUiMapper = DevicePropertiesUiMapper(
      p1.get(),
    )
}

/*
 * Creates a DeviceMetadataManager for Koin without any lookups, ignoring both the scope and the
 * parameters.
 */
package de.daldaro.core.mobile

import de.daldaro.core.shared.device.metadata.DeviceMetadataManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val DeviceMetadataManagerFactory: Function2<Scope, ParametersHolder, DeviceMetadataManager> =
  { _, _ -> DeviceMetadataManager() }

/*
 * Builds a FormEntryManager for Koin, wiring it to device, authentication, HTTP, database,
 * anonymization and clock dependencies taken from the scope.
 */
package de.daldaro.core.mobile

import de.daldaro.core.mobile.data.form.FormEntryManager
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress(names = ["RedundantVisibilityModifier", "USELESS_CAST", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN"])
class FormEntryManagerFactory : Function2<Scope, ParametersHolder, FormEntryManager> {
    /**
     * All nine arguments come from p1.get() with inferred types, so every one of those types needs
     * a definition reachable from this scope.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): FormEntryManager = FormEntryManager(
      devicePropertiesManager = p1.get(),
      deviceManager = p1.get(),
      authenticationManager = p1.get(),
      httpClient = p1.get(),
      database = p1.get(),
      modelPersonDetectionProvider = p1.get(),
      anonymizationContextManager = p1.get(),
      deviceMetadataManager = p1.get(),
      clock = p1.get(),
    )
}

/*
 * Assembles a ModelFactoryImpl for Koin, pulling its five collaborators from the scope by type.
 */
package de.daldaro.core.mobile

import de.daldaro.core.shared.modelmanager.ModelFactoryImpl
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress(names = ["RedundantVisibilityModifier", "USELESS_CAST", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN"])
class ModelFactoryImplFactory : Function2<Scope, ParametersHolder, ModelFactoryImpl> {
    /**
     * Arguments are resolved in the order written; if any of them has no definition, Koin's get
     * throws and no instance is built.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): ModelFactoryImpl = ModelFactoryImpl(
      devicePropertiesManager = p1.get(),
      anonymizationContextManager = p1.get(),
      analytics = p1.get(),
      tracer = p1.get(),
      modelPersonDetectionProvider = p1.get(),
    )
}

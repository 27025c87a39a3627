/*
 * Constructs a PostInitManager for Koin from a coroutine scope and a tracer, both looked up in the
 * resolving scope by type.
 */
package de.daldaro.core.mobile

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress(names = ["RedundantVisibilityModifier", "USELESS_CAST", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN"])
class PostInitManagerFactory : Function2<Scope, ParametersHolder, PostInitManager> {
    override fun invoke(p1: Scope, p2: ParametersHolder): PostInitManager = PostInitManager(
      coroutineScope = p1.get(),
      tracer = p1.get(),
    )
}

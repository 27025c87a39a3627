/*
 * Creates an AudioManager for Koin, resolving the init context, e2eTestManager and coroutine scope
 * from the calling scope.
 */
package de.daldaro.core.mobile

import de.daldaro.core.mobile.speech.audio.AudioManager
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress(names = ["RedundantVisibilityModifier", "USELESS_CAST", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN"])
class AudioManagerFactory : Function2<Scope, ParametersHolder, AudioManager> {
    /**
     * Each invoke returns a new instance built from whatever those definitions yield.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): AudioManager = AudioManager(
      daldaroInitContext = p1.get(),
      e2eTestManager = p1.get(),
      coroutineScope = p1.get(),
    )
}

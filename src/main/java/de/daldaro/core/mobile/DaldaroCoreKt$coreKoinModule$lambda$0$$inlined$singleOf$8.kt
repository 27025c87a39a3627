/*
 * Builds HandsfreeManagerImpl for Koin, combining audio, model, speech recognition, recording,
 * text-to-speech and analytics dependencies, all looked up in the scope by type. Each invoke
 * resolves nineteen arguments before constructing the instance.
 */
package de.daldaro.core.mobile

import de.daldaro.core.mobile.speech.handsfree.HandsfreeManagerImpl
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress(names = ["RedundantVisibilityModifier", "USELESS_CAST", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN"])
class HandsfreeManagerImplFactory : Function2<Scope, ParametersHolder, HandsfreeManagerImpl> {
    /**
     * registerPostInitCallback is fetched like any other dependency, so a definition for its
     * declared type must exist in this scope; any failed lookup aborts construction.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): HandsfreeManagerImpl = HandsfreeManagerImpl(
      initContext = p1.get(),
      audioManager = p1.get(),
      modelManager = p1.get(),
      devicePropertiesManager = p1.get(),
      asrModelStreamFactoryProvider = p1.get(),
      userProvider = p1.get(),
      recordingConsentManager = p1.get(),
      recordingsCreationManager = p1.get(),
      audioInputManager = p1.get(),
      persistentConfig = p1.get(),
      analytics = p1.get(),
      tracer = p1.get(),
      userAnalytics = p1.get(),
      textToSpeechService = p1.get(),
      e2eTestManager = p1.get(),
      registerPostInitCallback = p1.get(),
      namedEntitiesProvider = p1.get(),
      clock = p1.get(),
      coroutineScope = p1.get(),
    )
}

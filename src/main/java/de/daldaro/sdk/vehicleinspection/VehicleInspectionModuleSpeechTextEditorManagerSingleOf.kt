/*
 * A Koin definition function that assembles a SpeechTextEditorManager from fifteen dependencies.
 * Each one is looked up in the given scope by type alone, with no qualifier and no parameters, and
 * the ParametersHolder passed in is never read. The lookups run in argument order, so the first
 * type without a reachable definition is the one Koin fails on.
 */
package de.daldaro.sdk.vehicleinspection

import de.daldaro.core.mobile.analytics.UserAnalyticsImpl
import de.daldaro.core.mobile.recording.RecordingConsentManager
import de.daldaro.core.mobile.speech.asr.ASRModelStreamFactoryProvider
import de.daldaro.core.mobile.speech.asr.NamedEntitiesProvider
import de.daldaro.core.mobile.speech.editor.SpeechTextEditorManager
import de.daldaro.core.mobile.speech.recording.AudioInputManager
import de.daldaro.core.mobile.speech.recording.RecordingsCreationManager
import de.daldaro.core.mobile.util.E2ETestManager
import de.daldaro.core.shared.analytics.Analytics
import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.forms.session.FormSessionContext
import de.daldaro.core.shared.modelmanager.ModelManager
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.core.shared.user.UserProvider

import kotlin.jvm.functions.Function2
import kotlin.time.Clock

import kotlinx.coroutines.CoroutineScope

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class VehicleInspectionModuleSpeechTextEditorManagerSingleOf : Function2<Scope, ParametersHolder, Object> {
	override operator fun invoke(scope: Scope, holder: ParametersHolder): Object {
		// The arguments are positional and must follow the order of the SpeechTextEditorManager
		// constructor. Clock and CoroutineScope are also taken from the scope rather than created
		// here. So the definitions the scope provides decide which time source and which coroutine
		// scope the manager receives.
		return SpeechTextEditorManager(
				scope.get<ModelManager>(ModelManager::class, null, null),
				scope.get<DevicePropertiesManager>(DevicePropertiesManager::class, null, null),
				scope.get<ASRModelStreamFactoryProvider>(ASRModelStreamFactoryProvider::class, null, null),
				scope.get<RecordingsCreationManager>(RecordingsCreationManager::class, null, null),
				scope.get<AudioInputManager>(AudioInputManager::class, null, null),
				scope.get<UserProvider>(UserProvider::class, null, null),
				scope.get<RecordingConsentManager>(RecordingConsentManager::class, null, null),
				scope.get<FormSessionContext>(FormSessionContext::class, null, null),
				scope.get<Analytics>(Analytics::class, null, null),
				scope.get<Tracer>(Tracer::class, null, null),
				scope.get<UserAnalyticsImpl>(UserAnalyticsImpl::class, null, null),
				scope.get<E2ETestManager>(E2ETestManager::class, null, null),
				scope.get<NamedEntitiesProvider>(NamedEntitiesProvider::class, null, null),
				scope.get<Clock>(Clock::class, null, null),
				scope.get<CoroutineScope>(CoroutineScope::class, null, null)
		) as Object
	}
}

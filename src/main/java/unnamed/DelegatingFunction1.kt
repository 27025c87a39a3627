/*
 * Routes one call of a one-argument function to one of thirty callees, picked by the integer fixed
 * at construction. The two values captured in the constructor and the call argument are cast to
 * the types the chosen callee expects. They are then passed in a fixed order: receiver, argument,
 * then p1. Whatever that callee returns is handed back unchanged. Nothing changes after
 * construction, so one instance keeps targeting the same callee on every call.
 */
package unnamed

import android.view.View
import androidx.arch.core.util.Function
import androidx.camera.camera2.impl.UseCaseManager
import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.b
import androidx.compose.animation.core.c
import androidx.compose.animation.core.f
import androidx.compose.animation.core.h
import androidx.compose.animation.core.i
import androidx.compose.foundation.gestures.UpdatableAnimationState
import androidx.compose.foundation.layout.WindowInsetsHolder
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.text.font.TypefaceRequest
import androidx.compose.ui.text.font.TypefaceRequestCache
import androidx.compose.ui.text.font.TypefaceResult
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Transformations
import androidx.sqlite.SQLiteConnection
import androidx.work.Data
import androidx.work.WorkInfo
import androidx.work.impl.model.WorkName
import androidx.work.impl.model.WorkNameDao_Impl
import androidx.work.impl.model.WorkProgress
import androidx.work.impl.model.WorkProgressDao_Impl
import androidx.work.impl.model.WorkSpecDao_Impl
import androidx.work.impl.model.WorkTag
import androidx.work.impl.model.WorkTagDao_Impl
import de.daldaro.core.datastore.persistence.serialization.VersionedDtoSerializationStrategy
import de.daldaro.core.mobile.DaldaroCore
import de.daldaro.core.mobile.auth.userselector.UserSelectorViewState
import de.daldaro.core.mobile.auth.userselector.buildUserSelectorItems
import de.daldaro.core.mobile.modelmanager.RegisterModelFactoriesContext
import de.daldaro.core.mobile.settings.subscreens.updateprocesses.addGroupItems
import de.daldaro.core.mobile.settings.subscreens.updateprocesses.data.ProcessTaskData
import de.daldaro.core.mobile.speech.vad.VoiceActivityDetectionModelImpl
import de.daldaro.core.shared.forms.seniorcare.logic.WoundCreationLogic
import de.daldaro.core.shared.forms.seniorcare.logic.WoundDevelopmentLogic
import de.daldaro.core.shared.logging.LoggerManager
import de.daldaro.core.shared.tracing.SpanBuilder
import de.daldaro.modelinference.focuspoint.FocusPoint
import de.daldaro.pytorch_lite_multiplatform.PLMScope
import de.daldaro.sdk.DaldaroSDKImpl
import de.daldaro.sdk.api.DaldaroSDKIndustry
import de.daldaro.sdk.seniorcare.DaldaroConfigurationManagerImpl
import io.ktor.client.engine.a
import io.ktor.http.Headers
import io.ktor.http.HeadersBuilder
import io.ktor.http.content.OutgoingContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref
import org.koin.core.KoinApplication
import org.koin.core.module.Module

/**
 * A single `Function1` that dispatches to one of several callbacks selected by [destination],
 * passing the two captured values and the invocation argument.
 */
class DelegatingFunction1(
    private val receiver: Any?,
    private val argument: Any?,
    private val destination: Int
) : Function1<Any?, Any?> {
    /**
     * Only p1 varies per call. If a value has the wrong runtime type for the selected branch, its
     * cast throws ClassCastException before the callee runs. A null fails every cast to a non-null
     * type; the exceptions are the uncast receiver in case 7 and the nullable p1 in cases 10 and
     * 12.
     */
    override fun invoke(p1: Any?): Any? {
        // destination is matched against 0 through 28. Any other value, negative or above 28,
        // falls to the else branch, so 29 and -1 both call filterWoundSpeechFocus.
        return when (destination) {
            // Cases 0 to 2 share a MediatorLiveData receiver and differ only in the argument type:
            // a Kotlin function, a BooleanRef, or an androidx Function.
            0 -> Transformations.b(
                receiver as MediatorLiveData<*>,
                argument as Function1<Any?, Any?>,
                p1
            )
            1 -> Transformations.d(
                receiver as MediatorLiveData<*>,
                argument as Ref.BooleanRef,
                p1
            )
            2 -> Transformations.c(
                receiver as MediatorLiveData<*>,
                argument as Function<*, *>,
                p1
            )
            // Cases 3 to 6, 8 and 22 all take p1 as a DisposableEffectScope, so these instances
            // must be invoked with such a scope.
            3 -> Transition.b(
                receiver as CoroutineScope,
                argument as Transition<*>,
                p1 as DisposableEffectScope
            )
            4 -> c(
                receiver as SeekableTransitionState<*>,
                argument as CoroutineScope,
                p1 as DisposableEffectScope
            )
            5 -> f(
                receiver as Transition<*>,
                argument as Transition<*>,
                p1 as DisposableEffectScope
            )
            6 -> i(
                receiver as Transition<*>,
                argument as Transition.DeferredAnimation<*, *>,
                p1 as DisposableEffectScope
            )
            // The receiver is passed without a cast, so any value, including null, reaches b here.
            // p1 must be a Function0.
            7 -> b(
                receiver,
                argument as CoroutineScope,
                p1 as Function0<*>
            )
            8 -> h(
                receiver as Transition<*>,
                argument as Transition.TransitionAnimationState<*, *>,
                p1 as DisposableEffectScope
            )
            9 -> TypefaceRequestCache.a(
                receiver as TypefaceRequestCache,
                argument as TypefaceRequest,
                p1 as TypefaceResult
            )
            // p1 is cast to Long?, so a null argument passes the cast and reaches the callee.
            10 -> UpdatableAnimationState.a(
                receiver as UpdatableAnimationState,
                argument as Function1<Any?, Any?>,
                p1 as Long?
            )
            // Cases 11 and 13 both take a LazyListScope as p1 and a Function1 as the argument, but
            // their receivers differ.
            11 -> addGroupItems(
                receiver as ProcessTaskData,
                argument as Function1<Any?, Any?>,
                p1 as LazyListScope
            )
            // p1 is cast to Throwable?, so the callee is reached whether or not a Throwable is
            // supplied.
            12 -> UseCaseManager.b(
                receiver as UseCaseManager,
                argument as Job,
                p1 as Throwable?
            )
            13 -> buildUserSelectorItems(
                receiver as UserSelectorViewState.Content,
                argument as Function1<Any?, Any?>,
                p1 as LazyListScope
            )
            14 -> a(
                receiver as Headers,
                argument as OutgoingContent,
                p1 as HeadersBuilder
            )
            // The captured VersionedData goes first and the strategy second, the reverse of the
            // constructor's naming order.
            15 -> VersionedDtoSerializationStrategy.recordVersionAttributes(
                receiver as VersionedDtoSerializationStrategy.VersionedData,
                argument as VersionedDtoSerializationStrategy,
                p1 as SpanBuilder
            )
            // The receiver must be a FloatArray, so a boxed Array<Float> fails the cast.
            16 -> VoiceActivityDetectionModelImpl.runDetection(
                receiver as FloatArray,
                argument as VoiceActivityDetectionModelImpl,
                p1 as PLMScope
            )
            // Cases 17 to 21 work with Koin types: a KoinApplication, a Module, or a
            // RegisterModelFactoriesContext arrives as p1.
            17 -> DaldaroCore.applyModules(
                receiver as DaldaroCore,
                argument as Module,
                p1 as KoinApplication
            )
            // Here the receiver and p1 are both Module, so the captured module and the one
            // supplied per call can only be told apart by position.
            18 -> DaldaroCore.registerLoggerManager(
                receiver as Module,
                argument as LoggerManager,
                p1 as Module
            )
            // In this case all three values are Module, so swapping receiver and argument at
            // construction would not fail any cast. It would silently pass them in the other
            // order.
            19 -> DaldaroCore.includeModules(
                receiver as Module,
                argument as Module,
                p1 as Module
            )
            20 -> DaldaroSDKImpl.configureCoreKoinModule(
                receiver as DaldaroSDKIndustry,
                argument as DaldaroConfigurationManagerImpl,
                p1 as Module
            )
            21 -> DaldaroSDKImpl.registerIndustryModelFactories(
                receiver as DaldaroCore,
                argument as DaldaroSDKIndustry,
                p1 as RegisterModelFactoriesContext
            )
            22 -> WindowInsetsHolder.a(
                receiver as WindowInsetsHolder,
                argument as View,
                p1 as DisposableEffectScope
            )
            // Cases 23 to 27 all take p1 as an SQLiteConnection, paired with the captured values
            // for the selected callee.
            23 -> WorkNameDao_Impl.c(
                receiver as WorkNameDao_Impl,
                argument as WorkName,
                p1 as SQLiteConnection
            )
            24 -> WorkProgressDao_Impl.d(
                receiver as WorkProgressDao_Impl,
                argument as WorkProgress,
                p1 as SQLiteConnection
            )
            // Cases 25 and 26 cast the argument to a non-null String, so a null argument fails
            // here rather than in the callee.
            25 -> WorkSpecDao_Impl.R(
                receiver as Data,
                argument as String,
                p1 as SQLiteConnection
            )
            26 -> WorkSpecDao_Impl.d(
                receiver as WorkInfo.State,
                argument as String,
                p1 as SQLiteConnection
            )
            27 -> WorkTagDao_Impl.a(
                receiver as WorkTagDao_Impl,
                argument as WorkTag,
                p1 as SQLiteConnection
            )
            // Because of type erasure, the List<Nothing> cast checks only that p1 is a List. Its
            // elements are not verified, so an empty or non-empty list of any element type passes.
            28 -> WoundCreationLogic.applyWoundCreationFilter(
                receiver as WoundCreationLogic.State,
                argument as FocusPoint,
                p1 as List<Nothing>
            )
            else -> WoundDevelopmentLogic.filterWoundSpeechFocus(
                receiver as WoundDevelopmentLogic.State,
                argument as FocusPoint,
                p1 as List<Nothing>
            )
        }
    }
}

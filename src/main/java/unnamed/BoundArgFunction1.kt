/*
 * Wraps one value fixed at construction and an integer selector into a one-argument function, so
 * one class can stand in for many different callbacks. When invoked, the bound value and the
 * incoming argument are each cast to the types the selected target expects and passed to that
 * target. The target's result is returned unchanged. No state is shared between instances and
 * nothing is mutated; the selector alone decides which call runs.
 */
package unnamed

import android.content.Context
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.layout.e
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.material3.FloatingToolbarState
import androidx.compose.material3.IndicatorLineNode
import androidx.compose.material3.g
import androidx.compose.material3.m
import androidx.compose.material3.n
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.datastore.core.CorruptionException
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.FragmentNavigator
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlPreparedStatement
import coil3.transform.Transformation
import com.google.firebase.sessions.FirebaseSessionsComponent
import com.google.firebase.sessions.SessionDataSerializer
import de.daldaro.core.datastore.persistence.serialization.JsonMigrationSerializationStrategy
import de.daldaro.core.formentries.FormEntryV2
import de.daldaro.core.formentries.FormEntryV2Queries
import de.daldaro.core.mobile.filesystem.InMemoryFileSystem
import de.daldaro.core.mobile.nlp.llm.LLMTextGenerationModelImpl
import de.daldaro.core.mobile.nlp.llm.local.LLMGrammarCorrectionLocalModel
import de.daldaro.core.mobile.speech.asr.postprocessors.healthcare.HealthCareSpeechPostProcessor
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardSingleDictionarySlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.notifyUpdate
import de.daldaro.core.shared.forms.inspection.InspectionFormAI
import de.daldaro.core.shared.forms.inspection.MessageDSL
import de.daldaro.core.shared.speech.session.SpeechSession
import de.daldaro.core.shared.tracing.SpanBuilder
import de.daldaro.pytorch_lite_multiplatform.PLMScope
import de.daldaro.sdk.api.seniorcare.SeniorCareSpeechButtonUiContext
import de.daldaro.sdk.binding.flutter.FlutterInternalSeniorCareSpeechButtonUIViewModel
import io.intercom.android.sdk.helpcenter.articles.IntercomArticleActivity
import io.intercom.android.sdk.m5.conversation.ui.components.composer.f
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.plugins.b
import io.ktor.client.request.HttpRequestBuilder
import java.util.concurrent.CompletableFuture
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import kotlinx.serialization.json.JsonElement
import okio.ForwardingFileSystem
import okio.Path
import org.koin.android.ext.koin.c
import org.koin.core.module.Module

/**
 * Both properties are read only by invoke, so a mismatch between the selector and the runtime type
 * of arg is not caught at construction and shows up only when the function is called, as a
 * ClassCastException.
 */
class BoundArgFunction1(
    val arg: Any?,
    val selector: Int // chooses which call invoke forwards to
) : Function1<Any?, Any?> {
    /**
     * Returns whatever the chosen target returns, so a target declared to return Unit yields Unit
     * here.
     */
    override fun invoke(p1: Any?): Any? {
        // Selectors 0 through 28 are matched explicitly; every other value, for example 29 or -1,
        // falls to the final branch, which casts p1 to a non-null Float, so a null argument fails
        // there.
        return when (selector) {
            0 -> FirebaseSessionsComponent.MainModule.Companion.a(arg as SessionDataSerializer, p1 as CorruptionException)
            1 -> m(arg as GenericShape, p1 as GraphicsLayerScope)
            // Only the outer AnimationScope type is checked at run time; the type arguments
            // Boolean and AnimationVector1D are erased, so a scope with other type arguments still
            // passes this cast.
            2 -> n(arg as FloatingToolbarState, p1 as AnimationScope<Boolean, AnimationVector1D>)
            3 -> e(arg as MutableVector<*>, p1 as Placeable.PlacementScope)
            4 -> FlutterInternalSeniorCareSpeechButtonUIViewModel.dispatchAction(arg as FlutterInternalSeniorCareSpeechButtonUIViewModel.FlutterSeniorCareSpeechButtonUiViewAction, p1 as SeniorCareSpeechButtonUiContext)
            // The star-projected cast only checks that arg is some Function8, whatever its
            // parameter types.
            5 -> FormEntryV2Queries.mapFormEntry(arg as Function8<*, *, *, *, *, *, *, *, *>, p1 as SqlCursor)
            6 -> FormEntryV2Queries.bindFormEntry(arg as FormEntryV2, p1 as SqlPreparedStatement)
            7 -> ForwardingFileSystem.b(arg as ForwardingFileSystem, p1 as Path)
            8 -> FragmentNavigator.i(arg as FragmentNavigator, p1 as NavBackStackEntry)
            // Casting to a nullable Throwable lets a null argument through, so this branch, like
            // the other Throwable? branches below, accepts null as well as an exception.
            9 -> kotlinx.coroutines.future.a(arg as CompletableFuture<*>, p1 as Throwable?)
            // p1 is passed with no cast, so any value, including null, reaches notifyUpdate.
            10 -> notifyUpdate(arg as GenericFormCardSingleDictionarySlotConfig, p1)
            // The bound keyboard controller is cast as nullable, so a null arg is accepted here.
            11 -> f(arg as SoftwareKeyboardController?, p1 as KeyboardActionScope)
            12 -> HealthCareSpeechPostProcessor.processResult(arg as SpeechSession.Result, p1 as PLMScope)
            13 -> HttpClient.c(arg as HttpClient, p1 as Throwable?)
            14 -> HttpClientConfig.e(arg as HttpClientPlugin<*, *>, p1 as HttpClient)
            15 -> io.ktor.client.a(arg as HttpClientEngine, p1 as Throwable?)
            16 -> io.ktor.client.plugins.a(arg as DisposableHandle, p1 as Throwable?)
            // Selectors 17 and 18 call the same name b; the static type of the cast picks the
            // overload, HttpRequestBuilder here and Job on the next branch.
            17 -> b(arg as HttpRequestBuilder, p1 as Throwable?)
            18 -> b(arg as Job, p1 as Throwable?)
            19 -> g(arg as ColorProducer, p1 as CacheDrawScope)
            20 -> coil3.request.a(arg as Ref.IntRef, p1 as Transformation)
            // Both the bound value and the argument must be okio Path instances.
            21 -> InMemoryFileSystem.isChildOf(arg as Path, p1 as Path)
            22 -> IndicatorLineNode.b(arg as IndicatorLineNode, p1 as CacheDrawScope)
            23 -> InspectionFormAI.addDuplicateAxlesMessage(arg as InspectionFormAI.OutputState.UseCase.MobilityInspection, p1 as MessageDSL)
            // The argument may be null because it is cast to Int?.
            24 -> IntercomArticleActivity.R(arg as IntercomArticleActivity, p1 as Int?)
            25 -> JsonMigrationSerializationStrategy.recordElementCount(arg as JsonElement, p1 as SpanBuilder)
            26 -> c(arg as Context, p1 as Module)
            27 -> LLMGrammarCorrectionLocalModel.onLlamaError(arg as LLMGrammarCorrectionLocalModel, p1 as Throwable?)
            28 -> LLMTextGenerationModelImpl.handleLlamaError(arg as LLMTextGenerationModelImpl, p1 as Throwable?)
            else -> LazyGridState.c(arg as LazyGridState, p1 as Float)
        }
    }
}

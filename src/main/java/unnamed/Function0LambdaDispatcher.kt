/*
 * Turns two captured values into a no-argument callback whose body is chosen by an integer. The
 * constructor stores firstArg, secondArg and switchId. Each call to invoke reads switchId, casts
 * the two stored values to the parameter types of one fixed target function and returns that
 * function's result. All three fields are read-only vals, so an instance always takes the same
 * branch. The pairing of switchId with the stored value types must be right when the object is
 * built, because a mismatch only shows up as a failed cast when invoke runs.
 */
package unnamed

import android.content.Context
import android.media.MediaFormat

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.camera.video.MimeMatchedVideoCapabilities
import androidx.camera.video.internal.encoder.VideoEncoderInfo
import androidx.camera.video.internal.muxer.Media3MuxerImpl
import androidx.camera.video.internal.muxer.MediaMuxerImpl
import androidx.collection.MutableScatterSet
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.NavigationBarKt
import androidx.compose.material3.NavigationDrawerKt
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.NextFrameEndCallbackQueue
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.tooling.PreviewActivity
import androidx.compose.ui.unit.Density
import androidx.datastore.preferences.PreferenceDataStoreSingletonDelegate
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.paging.LoadStates
import androidx.paging.PagingData
import androidx.window.reflection.ReflectionUtils

import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.MileageFormCardKt
import de.daldaro.core.mobile.speech.reportAIError.ReportAIErrorModalKt
import de.daldaro.core.mobile.ui.components.pickers.DigitNumberPickerState
import de.daldaro.core.mobile.ui.components.pickers.MultiSelectPickerModalKt
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.components.MultiSelectQuestionSlotConfig
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.components.MultiSelectQuestionSlotKt
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.MeasureTimeFrameModalKt
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.MeasureTimeFrameOption
import de.daldaro.core.mobile.ui.recordingscollection.NameRecordingState
import de.daldaro.core.mobile.ui.recordingscollection.NameRecordingsCollectionKt
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.MedifoxDanExcretionFormCardKt
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureFormCardKt
import de.daldaro.core.mobile.ui.syncmodal.SyncModalViewState
import de.daldaro.core.mobile.ui.syncmodal.content.OutgoingContentKt
import de.daldaro.core.mobile.util.OSPermissionStatus
import de.daldaro.core.shared.forms.seniorcare.datamodel.MeasureAction
import de.daldaro.sdk.components.gate.MicrophonePermissionGatePreviewKt
import de.daldaro.sdk.components.seniorcare.sis.PausedSisConversationsIndicatorKt
import de.daldaro.sdk.components.seniorcare.sis.PausedSisConversationsItem

import io.intercom.android.sdk.m5.preview.ui.MediaPickerButtonKt
import io.intercom.android.sdk.ui.coil.PdfDecoder
import io.ktor.client.engine.okhttp.OkHttpEngineKt
import io.ktor.http.content.OutgoingContent

import java.lang.reflect.Method

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.internal.format.parser.NumberSpanParserOperation
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Helper class that dispatches invoke for Function0 lambdas
 */
public class Function0LambdaDispatcher public constructor(
    public val firstArg: Any?,
    public val secondArg: Any?,
    public val switchId: Int
) : Function0<Any?> {
    /**
     * Nothing is cached between calls, so invoking the same instance twice calls the target twice
     * with the same two stored references.
     */
    override fun invoke(): Any? {
        // Ids 0 to 28 each have their own branch, and every other Int, such as 29, -1 or
        // Int.MAX_VALUE, falls to the else branch. Casts to generic types such as MutableState<*>
        // or Function1<*, *> check only the raw class at runtime. Wrong type arguments are
        // therefore not caught here and surface later inside the target.
        when (switchId) {
            // Example: switchId 0 with a MeasureAction and a MutableState calls selectAction with
            // them in stored order. If firstArg were not a MeasureAction, the cast would throw
            // before the target runs.
            0 -> return MeasureFormCardKt.selectAction(firstArg as MeasureAction, secondArg as MutableState<*>)
            1 -> return MeasureTimeFrameModalKt.onTimeFrameSelected(firstArg as Function1<*, *>, secondArg as MeasureTimeFrameOption)
            // Branches 1 and 2 both call a function named onTimeFrameSelected, but from two
            // packages that each have their own MeasureTimeFrameOption type. This branch spells
            // out the full names to reach the second package rather than the imported first one.
            2 -> return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureTimeFrameModalKt.onTimeFrameSelected(firstArg as Function1<*, *>,
                    secondArg as de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureTimeFrameOption)
            // In branches 3, 4, 9, 13, 17, 18, 19, 24 and 25, one of the two stored values is an
            // instance of the very class whose static function is called, so that function acts on
            // the captured object.
            3 -> return Media3MuxerImpl.c(firstArg as Media3MuxerImpl, secondArg as MediaFormat)
            4 -> return MediaMuxerImpl.b(firstArg as MediaMuxerImpl, secondArg as MediaFormat)
            5 -> return MediaPickerButtonKt.f(firstArg as Function0<*>, secondArg as ManagedActivityResultLauncher<*, *>)
            6 -> return MedifoxDanExcretionFormCardKt.clearFormToDefaults(firstArg as Function1<*, *>, secondArg as LocalDateTime)
            7 -> return MicrophonePermissionGatePreviewKt.selectPreviewStatus(firstArg as OSPermissionStatus, secondArg as MutableState<*>)
            8 -> return MileageFormCardKt.confirmMileagePicker(firstArg as Function1<*, *>, secondArg as DigitNumberPickerState)
            9 -> return MimeMatchedVideoCapabilities.a(firstArg as VideoEncoderInfo.Finder, secondArg as MimeMatchedVideoCapabilities)
            // firstArg is forwarded with no cast, so any value, null included, reaches
            // toggleSelection unchanged.
            10 -> return MultiSelectPickerModalKt.toggleSelection(firstArg, secondArg as MutableState<*>)
            11 -> return MultiSelectQuestionSlotKt.onOptionToggle(firstArg as MultiSelectQuestionSlotConfig, secondArg as String)
            12 -> return NameRecordingsCollectionKt.recordStartIfIdle(firstArg as NameRecordingState.Main, secondArg as Function1<*, *>)
            13 -> return NavController.NavControllerNavigatorState.a(firstArg as NavController.NavControllerNavigatorState, secondArg as NavBackStackEntry)
            14 -> return NavigationBarKt.g(firstArg as Density, secondArg as MutableIntState)
            15 -> return NavigationDrawerKt.o(firstArg as DrawerState, secondArg as MutableFloatState)
            16 -> return NavigationDrawerKt.x(firstArg as DrawerValue, secondArg as Function1<*, *>)
            17 -> return NextFrameEndCallbackQueue.a(firstArg as NextFrameEndCallbackQueue, secondArg as Function0<*>)
            // Ref.IntRef is a mutable Int box held by reference, so a change the target makes to
            // its element is seen by every other holder of the same box. Branch 24 does the same
            // with a Ref.BooleanRef.
            18 -> return NumberSpanParserOperation.b(firstArg as Ref.IntRef, secondArg as NumberSpanParserOperation<*>)
            19 -> return ObjectSerializer.a(firstArg as String, secondArg as ObjectSerializer<*>)
            20 -> return OkHttpEngineKt.a(firstArg as CoroutineContext, secondArg as OutgoingContent.WriteChannelContent)
            21 -> return OutgoingContentKt.buttonAction(firstArg as Function1<*, *>, secondArg as SyncModalViewState.Content.Outgoing.BatchRetryButton)
            22 -> return PagingData.Companion.a(firstArg as LoadStates, secondArg as LoadStates)
            23 -> return PausedSisConversationsIndicatorKt.onResidentClick(firstArg as Function1<*, *>, secondArg as PausedSisConversationsItem)
            24 -> return PdfDecoder.a(firstArg as PdfDecoder, secondArg as Ref.BooleanRef)
            25 -> return PreferenceDataStoreSingletonDelegate.a(firstArg as Context, secondArg as PreferenceDataStoreSingletonDelegate)
            // The Array<*> cast accepts any array of object references, but not a primitive array
            // such as IntArray.
            26 -> return PreviewActivity.Q(firstArg as MutableIntState, secondArg as Array<*>)
            27 -> return Recomposer.d(firstArg as MutableScatterSet<*>, secondArg as ControlledComposition)
            28 -> return ReflectionUtils.a(firstArg as Class<*>, secondArg as Method)
            else -> {
                // Reached by every switchId outside 0 to 28. firstArg is cast to a list before
                // secondArg is cast, and the two are then passed in swapped order, state first and
                // list second.
                val list = firstArg as List<*>
                return ReportAIErrorModalKt.switchToReasonSelection(secondArg as MutableState<*>, list)
            }
        }
    }
}

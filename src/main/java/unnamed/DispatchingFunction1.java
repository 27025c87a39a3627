/*
 * Packs a receiver, an argument and an integer selector into one Function1, so that many different
 * three-parameter functions can be passed where a single-argument function is expected. invoke
 * switches on the selector fixed at construction, casts receiver, argument and the invocation
 * input to the types the chosen target needs, and returns that target's result unchanged. The
 * creator must pair each selector with objects of matching types; a mismatch surfaces as a
 * ClassCastException only when invoke runs, not at construction. Selector 29 and any value outside
 * 0 to 28 reach the final case.
 */
package unnamed;

import android.view.View;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.InfiniteTransitionKt;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.grid.LazyGridMeasureKt;
import androidx.compose.foundation.lazy.grid.LazyGridMeasuredItemProvider;
import androidx.compose.foundation.lazy.grid.LazyGridMeasuredLineProvider;
import androidx.compose.foundation.lazy.layout.LazySaveableStateHolder;
import androidx.compose.material3.IndicatorLineNode;
import androidx.compose.material3.ListItemKt;
import androidx.compose.material3.internal.FloatProducer;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.runtime.saveable.SaveableStateRegistry;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.layout.Placeable;
import androidx.lifecycle.LifecycleOwner;
import androidx.paging.compose.LazyPagingItems;

import de.daldaro.core.datastore.persistence.serialization.JsonMigrationSerializationStrategy;
import de.daldaro.core.mobile.inspection.HandsfreeItemManager;
import de.daldaro.core.mobile.inspection.HandsfreePendingModalKt;
import de.daldaro.core.mobile.inspection.HandsfreePendingModalState;
import de.daldaro.core.mobile.inspection.HandsfreeRecordngsListOverlayKt;
import de.daldaro.core.mobile.speech.clap.LocalTextEncodingModel;
import de.daldaro.core.mobile.ui.syncmodal.SyncModalViewState;
import de.daldaro.core.mobile.ui.syncmodal.content.IncomingContentKt;
import de.daldaro.core.mobile.util.KeyboardDetectionKt;
import de.daldaro.core.shared.analytics.upload.LocalLogStore;
import de.daldaro.core.shared.analytics.upload.LocalLogStoreBuffer;
import de.daldaro.core.shared.device.DeviceManager;
import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager;
import de.daldaro.core.shared.forms.LLMFormFillingQuirk;
import de.daldaro.core.shared.forms.filling.assessments.LLMFormFillingQuirksKt;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm;
import de.daldaro.core.shared.forms.seniorcare.logic.MeasureLogic;
import de.daldaro.core.shared.forms.seniorcare.logic.MeasurePlanningLogic;
import de.daldaro.core.shared.tracing.SpanBuilder;
import de.daldaro.core.shared.util.HttpClientProvider;
import de.daldaro.core.shared.util.KtorSharedKt;
import de.daldaro.core.shared.util.DaldaroUserAgentPlugin;
import de.daldaro.modelinference.focuspoint.FocusPoint;
import de.daldaro.modelinference.llm.forms.LLMSlotConfig;
import de.daldaro.modelinference.llm.forms.LLMSlotResult;
import de.daldaro.modelinput.BatchEncoding;
import de.daldaro.pytorch_lite_multiplatform.PLMScope;
import de.daldaro.sdk.components.inspection.InspectionSpeechButtonUIOverlayKt;
import de.daldaro.sdk.components.inspection.VehicleInspectionSpeechButtonUiViewModel;
import de.daldaro.sdk.components.inspection.VehicleInspectionSpeechButtonUiViewState;
import de.daldaro.sdk.hospital.InternalHospitalConversationManager;
import de.daldaro.sdk.hospital.formai.HospitalFormAI;
import de.daldaro.sdk.hospital.ui.HospitalSpeechButtonEventSource;
import de.daldaro.sdk.hospital.ui.HospitalSpeechButtonUIKt;

import io.intercom.android.sdk.m5.conversation.states.ComposerState;
import io.intercom.android.sdk.m5.conversation.ui.components.composer.MessageComposerKt;
import io.intercom.android.sdk.m5.helpcenter.ui.HelpCenterCollectionsScreenKt;
import io.intercom.android.sdk.m5.inbox.ui.InboxScreenKt;
import io.ktor.client.HttpClientConfig;
import io.ktor.http.HeaderValueParam;
import io.ktor.http.auth.HeaderValueEncoding;
import io.ktor.http.auth.HttpAuthHeader;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.android.HandlerContext;
import kotlinx.datetime.LocalDateTime;

import org.koin.core.KoinApplication;
import org.koin.core.logger.Level;
import org.koin.mp.KoinPlatform;

public final class DispatchingFunction1 implements Function1 {

    /**
     * Passed as the first parameter in every case; its required type depends on the selector.
     */
    public final Object receiver;
    /**
     * Passed as the second parameter in every case, cast per case like the receiver.
     */
    public final Object argument;
    /**
     * Picks the target call; being final, it stays the same for every invocation of this instance.
     */
    public final int selector;

    public DispatchingFunction1(Object receiver, Object argument, int selector) {
        this.receiver = receiver;
        this.argument = argument;
        this.selector = selector;
    }

    @Override
    public Object invoke(Object input) {
        switch (selector) {
            case 0:
                // Example: new DispatchingFunction1(handlerContext, runnable, 0).invoke(error)
                // calls HandlerContext.b(handlerContext, runnable, error); the argument must be a
                // CallbackRunnable2.
                return HandlerContext.b((HandlerContext) receiver, (CallbackRunnable2) argument, (Throwable) input);
            case 1:
                return HandsfreePendingModalKt.o((Function1) receiver,
                        (HandsfreePendingModalState.Result.Success) argument, (String) input);
            case 2:
                return HandsfreeRecordngsListOverlayKt.b((CoroutineScope) receiver, (HandsfreeItemManager) argument,
                        (String) input);
            case 3:
                // Cases 3 and 9 share the LazyListScope input and a Function1 argument; they
                // differ only in the receiver type, a State here and an incoming sync content in
                // case 9.
                return HelpCenterCollectionsScreenKt.b((State) receiver, (Function1) argument,
                        (LazyListScope) input);
            case 4:
                return HospitalForm.AssessmentForm.a((HospitalForm.AssessmentForm) receiver, (LocalDateTime) argument,
                        (Map) input);
            case 5:
                return HospitalSpeechButtonUIKt.s((HospitalSpeechButtonEventSource) receiver,
                        (InternalHospitalConversationManager.Session) argument,
                        (HospitalFormAI.HospitalFormIdentifier) input);
            case 6:
                return HttpAuthHeader.Parameterized.a((HttpAuthHeader.Parameterized) receiver,
                        (HeaderValueEncoding) argument, (HeaderValueParam) input);
            case 7:
                return HttpClientProvider.b((HttpClientProvider) receiver, (Function1) argument,
                        (HttpClientConfig) input);
            case 8:
                // Cases 8, 11 and 14 take a DisposableEffectScope input, the scope Compose
                // supplies to a DisposableEffect block, so instances with these selectors serve as
                // effect bodies.
                return InboxScreenKt.e((LifecycleOwner) receiver, (LazyPagingItems) argument,
                        (DisposableEffectScope) input);
            case 9:
                return (IncomingContentKt.a((SyncModalViewState.Content.Incoming) receiver,
                        (Function1) argument, (LazyListScope) input));
            case 10:
                return (IndicatorLineNode.a((Path) receiver, (IndicatorLineNode) argument,
                        (ContentDrawScope) input));
            case 11:
                return (InfiniteTransitionKt.b((InfiniteTransition) receiver,
                        (InfiniteTransition.TransitionAnimationState) argument, (DisposableEffectScope) input));
            case 12:
                // The input here is a Boolean, cast from Object, with the view model as receiver
                // and its content view state as argument.
                return (InspectionSpeechButtonUIOverlayKt.k((VehicleInspectionSpeechButtonUiViewModel) receiver,
                        (VehicleInspectionSpeechButtonUiViewState.Content) argument, (Boolean) input));
            case 13:
                return (JsonMigrationSerializationStrategy.b(
                        (JsonMigrationSerializationStrategy.VersionedData) receiver,
                        (JsonMigrationSerializationStrategy) argument, (SpanBuilder) input));
            case 14:
                // Example: selector 14 with a View and a MutableState, invoked with a
                // DisposableEffectScope, calls KeyboardDetectionKt.b(view, state, scope).
                return KeyboardDetectionKt.b((View) receiver,
                        (MutableState) argument, (DisposableEffectScope) input);
            case 15:
                // Unlike most cases, the receiver is a Koin Level and the argument a List, while
                // the KoinApplication arrives as the input.
                return KoinPlatform.a((Level) receiver, (List) argument, (KoinApplication) input);
            case 16:
                return KtorSharedKt.b((DevicePropertiesManager) receiver,
                        (DeviceManager) argument, (DaldaroUserAgentPlugin.Config) input);
            case 17:
                // Cases 17 and 18 take the same argument and input types and differ only in the
                // receiver, a single-select or a multi-select slot config, routed to different
                // functions.
                return LLMFormFillingQuirksKt.c((LLMSlotConfig.SingleSelect) receiver,
                        (LLMFormFillingQuirk.FuzzyOptionMatching) argument, (LLMSlotResult) input);
            case 18:
                return LLMFormFillingQuirksKt.h((LLMSlotConfig.MultiSelect) receiver,
                        (LLMFormFillingQuirk.FuzzyOptionMatching) argument, (LLMSlotResult) input);
            case 19:
                // Both grid providers are captured at construction; only the Integer input changes
                // between calls.
                return LazyGridMeasureKt.d((LazyGridMeasuredLineProvider) receiver,
                        (LazyGridMeasuredItemProvider) argument, (Integer) input);
            case 20:
                return ((LazySaveableStateHolder.Companion) null).a((SaveableStateRegistry) receiver,
                        (SaveableStateHolder) argument, (Map) input);
            case 21:
                return ListItemKt.x((Placeable) receiver, (FloatProducer) argument, (Placeable.PlacementScope) input);
            case 22:
                return LocalLogStoreBuffer.a((LocalLogStoreBuffer) receiver,
                        (LocalLogStore.Log) argument, (SpanBuilder) input);
            case 23:
                return LocalTextEncodingModel.b((LocalTextEncodingModel) receiver,
                        (BatchEncoding) argument, (PLMScope) input);
            case 24:
                // Cases 24 and 25 use two different classes both named MeasureLogic, from the
                // seniorcare and hospital packages; the fully qualified name in case 25 keeps them
                // apart.
                return MeasureLogic.a((MeasureLogic.State) receiver, (FocusPoint) argument, (List) input);
            case 25:
                return de.daldaro.core.shared.forms.hospital.logic.MeasureLogic.b((de.daldaro.core.shared.forms.hospital.logic.MeasureLogic.State) receiver,
                        (FocusPoint) argument, (List) input);
            case 26:
                // Case 26 uses the seniorcare MeasureLogic again, with an active measure group and
                // a group participant form config in place of a state and a focus point.
                return MeasureLogic.d((MeasureLogic.ActiveMeasureGroup) receiver,
                        (MeasureLogic.MeasureFormConfigs.GroupOfferingParticipantFormConfig) argument, (List) input);
            case 27:
                return MeasurePlanningLogic.a((MeasurePlanningLogic.State) receiver,
                        (FocusPoint) argument, (List) input);
            case 28:
                // Cases 28 and 29 both involve a ComposerState.TextInput, as receiver here and as
                // argument in the final case.
                return MessageComposerKt.o((ComposerState.TextInput) receiver, (Function1) argument, (List) input);
            case 29:
            // Any selector other than 0 to 28, negatives included, lands here and expects a
            // ManagedActivityResultLauncher receiver.
            default:
                return MessageComposerKt.C((ManagedActivityResultLauncher) receiver,
                        (ComposerState.TextInput) argument, (Integer) input);
        }
    }
}

/*
 * Adapts thirty one-argument static functions to a single Function1, choosing the target by an
 * integer fixed at construction. invoke casts its untyped argument to the chosen target's
 * parameter type and returns that target's result unchanged. Several selectors share an argument
 * type while reaching different targets, so the type alone does not pick the call. The selector is
 * final and nothing else is stored, so one instance always dispatches to the same target.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.navigation.NavArgumentBuilder;

import com.patrykandpatrick.vico.multiplatform.cartesian.axis.HorizontalAxis;
import com.patrykandpatrick.vico.multiplatform.common.HorizontalLegend;
import com.patrykandpatrick.vico.multiplatform.common.LegendItem;
import com.patrykandpatrick.vico.multiplatform.common.data.ExtraStore;

import de.daldaro.core.mobile.inspection.HandsfreePendingModalKt;
import de.daldaro.core.mobile.speech.asr.postprocessors.healthcare.HealthCareSpeechPostProcessor;
import de.daldaro.core.mobile.speech.asr.postprocessors.healthcare.HighLevelHealthCareSpeechPostProcessor;
import de.daldaro.core.mobile.speech.asr.postprocessors.healthcare.HighLevelHealthCareSpeechPostProcessorProviderNoopKt;
import de.daldaro.core.mobile.speech.asr.postprocessors.healthcare.HighLevelHealthCareSpeechPostProcessorProviderWithEmformerClapKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.HospitalComplexFormCardContentKt;
import de.daldaro.core.mobile.ui.hospital.speechui.views.HospitalPatientBubbleKt;
import de.daldaro.core.shared.forms.FormAiState;
import de.daldaro.core.shared.forms.hospital.HospitalFormAI;
import de.daldaro.core.shared.forms.hospital.datamodel.UpdateUserState;
import de.daldaro.core.shared.speech.session.HighLevelSpeechSession;
import de.daldaro.core.shared.util.HashKt;
import de.daldaro.modelinference.asr.stream.ASRModelStream;

import io.intercom.android.sdk.blocks.lib.models.TicketType;
import io.intercom.android.sdk.m5.components.HomeItemKt;
import io.intercom.android.sdk.m5.helpcenter.ui.HelpCenterCollectionDetailsScreenKt;
import io.intercom.android.sdk.m5.helpcenter.ui.HelpCenterScreenKt;
import io.intercom.android.sdk.m5.home.ui.HomeContentScreenKt;
import io.intercom.android.sdk.m5.navigation.HelpCenterDestinationKt;
import io.intercom.android.sdk.m5.navigation.HomeScreenDestinationKt;
import io.intercom.android.sdk.models.Conversation;
import io.ktor.client.utils.HeadersKt;
import io.ktor.http.HeadersBuilder;

import kotlin.UByte;
import kotlin.jvm.functions.Function1;

public final class Function1Dispatcher2 implements Function1 {
    public final int selector;

    /**
     * The selector is stored without a range check; values outside 0 to 28 are not rejected and
     * reach the default branch.
     */
    public Function1Dispatcher2(int i) {
        this.selector = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Example: selector 18 with the String "abc" calls HomeContentScreenKt.f("abc") and
        // returns its result. Selector 40 or -1 with an AnimatedContentTransitionScope calls
        // HospitalPatientBubbleKt.fadeTransition.
        switch (this.selector) {
            case 0:
                // The cast runs before the target, so an argument of another type, such as a
                // String under selector 0, throws ClassCastException here.
                return HandsfreePendingModalKt.identityIndex((Integer) obj);
            case 1:
                return HandsfreePendingModalKt.identityIndexAlt((Integer) obj);
            case 2:
                // The cast needs Kotlin's boxed UByte, so a java.lang.Byte passed under selector 2
                // fails.
                return HashKt.formatHexByte((UByte) obj);
            case 3:
                return HeadersKt.a((HeadersBuilder) obj);
            case 4:
                return HealthCareSpeechPostProcessor.processWordToken((ASRModelStream.Metadata.WordToken) obj);
            case 5:
                return ((HealthCareSpeechPostProcessor.Companion) null).processCompanionWordToken((ASRModelStream.Metadata.WordToken) obj);
            case 6:
                return HelpCenterCollectionDetailsScreenKt.a((String) obj);
            case 7:
                // Selectors 7, 8, 13 and 14 all take a NavArgumentBuilder, and 9 to 12 and 22 take
                // an AnimatedContentTransitionScope. Swapping two of these selectors still
                // type-checks but calls a different target.
                return HelpCenterDestinationKt.d((NavArgumentBuilder) obj);
            case 8:
                return HelpCenterDestinationKt.b((NavArgumentBuilder) obj);
            case 9:
                return HelpCenterDestinationKt.f((AnimatedContentTransitionScope) obj);
            case 10:
                return HelpCenterDestinationKt.c((AnimatedContentTransitionScope) obj);
            case 11:
                return HelpCenterDestinationKt.e((AnimatedContentTransitionScope) obj);
            case 12:
                return HelpCenterDestinationKt.a((AnimatedContentTransitionScope) obj);
            case 13:
                return HelpCenterScreenKt.a((NavArgumentBuilder) obj);
            case 14:
                return HelpCenterScreenKt.f((NavArgumentBuilder) obj);
            case 15:
                // Selector 15 takes a HighLevelSpeechSession.Result, while 4 and 5 take an
                // ASRModelStream.Metadata.WordToken.
                return HighLevelHealthCareSpeechPostProcessor.extractFinal((HighLevelSpeechSession.Result) obj);
            case 16:
                // Selectors 16 and 17 accept the same Koin Module type, so exchanging them runs
                // without error but calls the other class's configureModule.
                return HighLevelHealthCareSpeechPostProcessorProviderNoopKt.configureModule((org.koin.core.module.Module) obj);
            case 17:
                return HighLevelHealthCareSpeechPostProcessorProviderWithEmformerClapKt.configureModule((org.koin.core.module.Module) obj);
            case 18:
                return HomeContentScreenKt.f((String) obj);
            case 19:
                return HomeContentScreenKt.d((Conversation) obj);
            case 20:
                return HomeContentScreenKt.b((TicketType) obj);
            case 21:
                return HomeItemKt.a((DrawScope) obj);
            case 22:
                return HomeScreenDestinationKt.a((AnimatedContentTransitionScope) obj);
            case 23:
                // Selectors 23 and 24 share ExtraStore, and 27 and 28 share FormAiState, each pair
                // reaching two distinct functions.
                return HorizontalAxis.ItemPlacer.Companion.b((ExtraStore) obj);
            case 24:
                return HorizontalAxis.ItemPlacer.Companion.a((ExtraStore) obj);
            case 25:
                return HorizontalLegend.b((LegendItem) obj);
            case 26:
                return HospitalComplexFormCardContentKt.ignoreFormUpdate((UpdateUserState.UserAssessmentForm) obj);
            case 27:
                return HospitalFormAI.toUpdateCache((FormAiState) obj);
            case 28:
                return HospitalFormAI.isFormAiStateActive((FormAiState) obj);
            // Besides the last listed target, this branch catches every selector with no case of
            // its own.
            default:
                return HospitalPatientBubbleKt.fadeTransition((AnimatedContentTransitionScope) obj);
        }
    }
}

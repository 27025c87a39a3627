/*
 * Packs many unrelated one-argument callbacks into a single Function1 class, each identified by an
 * int chosen when it is built. A call casts the argument to the type its target expects and
 * returns that target's result as is. The caller must therefore pair each variant with a matching
 * argument type. The class keeps no state besides the variant.
 */
package unnamed;

import androidx.compose.foundation.gestures.IndirectPointerInputEventSmoother;
import androidx.compose.foundation.text.input.TextFieldBuffer;
import androidx.compose.foundation.text.input.internal.ImeEditCommand_androidKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconKt;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.input.indirect.IndirectPointerInputChange;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import de.daldaro.core.mobile.forms.inspection.InspectionSpeechUIModuleKt;
import de.daldaro.core.mobile.forms.inspection.ui.InspectionSpeechUIKt;
import de.daldaro.core.mobile.forms.inspection.ui.InspectionSpeechUIViewModel;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.InspectionFormCardKt;
import de.daldaro.core.mobile.inspection.catalogs.InspectionCatalogManagerImpl;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.InclusiveSpeechDiffKt;
import de.daldaro.core.mobile.ui.syncmodal.SyncModalAction;
import de.daldaro.core.mobile.ui.syncmodal.components.IncomingRowKt;
import de.daldaro.core.shared.forms.FormAiState;
import de.daldaro.core.shared.forms.inspection.InspectionFormAI;
import de.daldaro.core.shared.modelmanager.InferenceServiceModelManager;
import de.daldaro.core.shared.nlp.inclusivespeech.remote.InclusiveSpeechInferenceServiceModel;
import de.daldaro.inferenceservice.InferenceService;

import io.ktor.client.HttpClientConfig;
import io.ktor.client.plugins.HttpTimeoutConfig;
import io.ktor.client.plugins.api.ClientPluginBuilder;
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;

import kotlinx.serialization.builtins.InstantComponentSerializer;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.json.JsonBuilder;

// Shared one-argument lambda; the variant selects which body runs.
public final class SingletonLambda1 implements Function1 {
    /**
     * Selects the branch in invoke. Values 0 to 28 each have their own target, and every other
     * value, negative ones included, takes the default branch.
     */
    public final int variant;

    public SingletonLambda1(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj) {
        // A wrong argument type for the chosen variant fails with ClassCastException at the cast,
        // before the target runs. A null argument passes every cast and reaches the target as
        // null.
        switch (this.variant) {
            case 0:
                // Variants 0 to 3 all take a SemanticsPropertyReceiver and differ only in which
                // IconButtonKt body they run.
                return IconButtonKt.d((SemanticsPropertyReceiver) obj);
            case 1:
                return IconButtonKt.G((SemanticsPropertyReceiver) obj);
            case 2:
                return IconButtonKt.u((SemanticsPropertyReceiver) obj);
            case 3:
                return IconButtonKt.j((SemanticsPropertyReceiver) obj);
            case 4:
                return IconKt.b((ContentDrawScope) obj);
            case 5:
                return ImeEditCommand_androidKt.g((TextFieldBuffer) obj);
            case 6:
                return InclusiveSpeechDiffKt.a((MatchResult) obj);
            case 7:
                return InclusiveSpeechInferenceServiceModel.a((String) obj);
            case 8:
                // Variants 8 to 11 share the SyncModalAction argument type, so swapping two of
                // them still compiles and runs but calls a different body.
                return IncomingRowKt.i((SyncModalAction) obj);
            case 9:
                return IncomingRowKt.f((SyncModalAction) obj);
            case 10:
                return IncomingRowKt.g((SyncModalAction) obj);
            case 11:
                return IncomingRowKt.d((SyncModalAction) obj);
            case 12:
                return IndirectPointerInputEventSmoother.a((IndirectPointerInputChange) obj);
            case 13:
                return IndirectPointerInputEventSmoother.b((IndirectPointerInputChange) obj);
            case 14:
                // Variants 14 to 20 take ktor client configuration objects. Variants 17 and 18
                // both accept HttpClientConfig and 16 and 20 both accept HttpTimeoutConfig, so
                // only the variant number tells them apart.
                return InferenceService.e((ContentNegotiationConfig) obj);
            case 15:
                return InferenceService.a((ClientPluginBuilder) obj);
            case 16:
                return InferenceServiceModelManager.a((HttpTimeoutConfig) obj);
            case 17:
                return InferenceServiceModelManager.b((HttpClientConfig) obj);
            case 18:
                return InspectionCatalogManagerImpl.b((HttpClientConfig) obj);
            case 19:
                return InspectionCatalogManagerImpl.c((JsonBuilder) obj);
            case 20:
                return InspectionCatalogManagerImpl.a((HttpTimeoutConfig) obj);
            case 21:
                // Variants 21, 22 and 28 all take a FormAiState.
                return InspectionFormAI.m((FormAiState) obj);
            case 22:
                return InspectionFormAI.r((FormAiState) obj);
            case 23:
                // Variants 23 and 24 take a Function0, and 25 and 26 take an Integer.
                return InspectionFormCardKt.a((Function0) obj);
            case 24:
                return InspectionFormCardKt.d((Function0) obj);
            case 25:
                return InspectionSpeechUIKt.k((Integer) obj);
            case 26:
                return InspectionSpeechUIKt.j((Integer) obj);
            case 27:
                return InspectionSpeechUIModuleKt.c((org.koin.core.module.Module) obj);
            case 28:
                return InspectionSpeechUIViewModel.a((FormAiState) obj);
            default:
                // Reached for 29 and for any value outside 0 to 28, so an unknown variant is not
                // rejected but runs this serializer body.
                return InstantComponentSerializer.a((ClassSerialDescriptorBuilder) obj);
        }
    }
}

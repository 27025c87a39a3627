/*
 * Adapts many single-argument functions to one Function1 type: an instance fixed to one classId
 * forwards each invoke argument to the target that id selects. The targets take Compose semantics
 * receivers, traversable nodes, text layout results, draw scopes, strings, booleans, chart extra
 * stores, HTTP client and JSON builder configuration, and form identifiers or form states. The id
 * is the only state, so one instance can be invoked any number of times.
 */
package unnamed;

import androidx.compose.foundation.text.ClickableTextKt;
import androidx.compose.material3.ChipKt;
import androidx.compose.material3.internal.ChildParentSemanticsKt;
import androidx.compose.material3.internal.ChildSemanticsNode;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.node.TraversableNode;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.TextLayoutResult;

import com.patrykandpatrick.vico.multiplatform.cartesian.layer.ColumnCartesianLayer;
import com.patrykandpatrick.vico.multiplatform.cartesian.layer.ColumnCartesianLayerKt;
import com.patrykandpatrick.vico.multiplatform.common.data.ExtraStore;

import de.daldaro.core.mobile.forms.inspection.ui.addForm.ComposableSingletons$AddFormButtonKt;
import de.daldaro.core.mobile.ui.ClipKt;
import de.daldaro.core.mobile.ui.areaselector.views.ComposableSingletons$AreaListItemKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.ComplexFormCardContentKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.components.ComposableSingletons$AnswerFreeTextSlotKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.addassessment.ComposableSingletons$AddAssessmentModalKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.ComposableSingletons$ActionSpeechFormCardKt;
import de.daldaro.core.shared.auth.ClientSecretAccessTokenProvider;
import de.daldaro.core.shared.forms.hospital.datamodel.UpdateUserState;
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.MobilityInspectionFormTypeIdentifier;
import de.daldaro.core.shared.forms.seniorcare.datamodel.FormIdentifier;
import de.daldaro.sdk.api.util.registration.ClientCredentialsAccessTokenProvider;
import de.daldaro.sdk.hospital.ui.components.prompts.ClickableTextFieldKt;

import io.intercom.android.sdk.survey.block.CodeBlockKt;
import io.intercom.android.sdk.survey.ui.questiontype.choice.ChoicePillKt;
import io.ktor.client.HttpClientConfig;
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.JsonBuilder;

/** Dispatches to one of several single-argument lambdas, selected by {@link #classId}. */
public final class LambdaDispatcher3 implements Function1 {
    /**
     * Ids 0 to 28 each pick a specific target; every other value, negative ones included, falls to
     * the default branch.
     */
    public final int classId;

    /**
     * The id is stored as given and not validated.
     */
    public LambdaDispatcher3(int i) {
        this.classId = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each case casts the argument to the type its target takes and returns the target's
        // result unchanged. An argument of another type throws ClassCastException, while null
        // passes the cast.
        switch (this.classId) {
            case 0:
                return ChildParentSemanticsKt.a((SemanticsPropertyReceiver) obj);
            case 1:
                return ChildSemanticsNode.b((TraversableNode) obj);
            case 2:
                return ChipKt.G((SemanticsPropertyReceiver) obj);
            case 3:
                return ChipKt.e((SemanticsPropertyReceiver) obj);
            case 4:
                return ChoicePillKt.b((String) obj);
            case 5:
                return ClickableTextFieldKt.a((String) obj);
            case 6:
                return ClickableTextKt.a((TextLayoutResult) obj);
            case 7:
                return ClientCredentialsAccessTokenProvider.a((HttpClientConfig) obj);
            case 8:
                return ClientSecretAccessTokenProvider.a((JsonBuilder) obj);
            case 9:
                return ClientSecretAccessTokenProvider.b((HttpClientConfig) obj);
            case 10:
                return ClientSecretAccessTokenProvider.c((ContentNegotiationConfig) obj);
            case 11:
                return ClipKt.a((ContentDrawScope) obj);
            case 12:
                return CodeBlockKt.b((TextLayoutResult) obj);
            case 13:
                return ColumnCartesianLayer.b((ExtraStore) obj);
            case 14:
                return ColumnCartesianLayer.a((ExtraStore) obj);
            case 15:
                return ColumnCartesianLayerKt.a((ExtraStore) obj);
            case 16:
                return ComplexFormCardContentKt.q((UpdateUserState.UserAssessmentForm) obj);
            // Cases 17 to 20 alternate between two classes named
            // ComposableSingletons$ActionSpeechFormCardKt. Odd ids use the imported seniorcare one
            // with the seniorcare UserActionForm; even ids use the hospital one, written out in
            // full, with the imported hospital UserActionForm.
            case 17:
                return ComposableSingletons$ActionSpeechFormCardKt.e((de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState.UserActionForm) obj);
            case 18:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.ComposableSingletons$ActionSpeechFormCardKt.d((UpdateUserState.UserActionForm) obj);
            case 19:
                return ComposableSingletons$ActionSpeechFormCardKt.b((de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState.UserActionForm) obj);
            case 20:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.ComposableSingletons$ActionSpeechFormCardKt.e((UpdateUserState.UserActionForm) obj);
            case 21:
                return ComposableSingletons$AddAssessmentModalKt.h((FormIdentifier.Assessment) obj);
            case 22:
                return ComposableSingletons$AddAssessmentModalKt.g((FormIdentifier.Assessment) obj);
            case 23:
                return ComposableSingletons$AddFormButtonKt.d((MobilityInspectionFormTypeIdentifier) obj);
            case 24:
                return ComposableSingletons$AnswerFreeTextSlotKt.e((String) obj);
            case 25:
                return ComposableSingletons$AnswerFreeTextSlotKt.b((String) obj);
            case 26:
                return ComposableSingletons$AreaListItemKt.k((Boolean) obj);
            case 27:
                return ComposableSingletons$AreaListItemKt.d((Boolean) obj);
            case 28:
                return ComposableSingletons$AreaListItemKt.f((Boolean) obj);
            // Handles id 29 and any value outside 0 to 28, so 29, 99 and -1 all reach the same
            // target with a Boolean argument.
            default:
                return ComposableSingletons$AreaListItemKt.a((Boolean) obj);
        }
    }
}

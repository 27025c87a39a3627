/*
 * Packs thirty unrelated one-argument callbacks into a single Function1 class, and the kind given
 * at construction chooses which static helper receives the argument. The branches span
 * serialization descriptor builders, Character arguments for instant helpers, dependency injection
 * modules and definitions, UI semantics and transition scopes, JSON builder configuration, date
 * and time format builders, and lazy grid layout. No state is held besides kind, so one instance
 * always takes the same branch; the caller must pair each kind with an argument of the type its
 * branch casts to.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent;
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope;
import androidx.compose.foundation.lazy.grid.LazyGridMeasureKt;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import de.daldaro.core.datastore.persistence.serialization.JsonMigrationSerializationStrategyKt;
import de.daldaro.core.mobile.intercom.IntercomManagerImplKt;
import de.daldaro.core.mobile.nlp.llm.LLMTextGenerationModelImpl;
import de.daldaro.core.mobile.nlp.llm.local.LLMGrammarCorrectionLocalModel;
import de.daldaro.core.mobile.nlp.llm.remote.LLMTasksModelImpl;
import de.daldaro.core.shared.nlp.llm.remote.LLMUtilsKt;
import de.daldaro.core.shared.nlp.llm.remote.PromptTaskInput;
import de.daldaro.core.shared.util.KtorKt;
import de.daldaro.modelinference.llm.forms.LLMFormConfigKt;
import de.daldaro.modelinference.llm.forms.LLMSlotResultKt;
import de.daldaro.modelinference.qa.QAPredictionRequest;
import de.daldaro.sdk.hospital.InternalHospitalConversationManagerImpl;

import io.intercom.android.sdk.api.KotlinXConvertorFactory;
import io.intercom.android.sdk.m5.navigation.IntercomTransitionsKt;
import io.intercom.android.sdk.views.compose.IntercomOutlinedTextFieldKt;
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig;
import io.ktor.serialization.kotlinx.json.JsonSupportKt;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.time.InstantKt;

import kotlinx.datetime.format.DateTimeFormatBuilder;
import kotlinx.datetime.serializers.InstantComponentSerializer;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.json.JsonBuilder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlinx.serialization.json.JsonObject;

import org.koin.androidx.fragment.koin.KoinApplicationExtKt;
import org.koin.core.definition.BeanDefinition;

public final class MixedDispatchFunction implements Function1 {
    /**
     * This is the only state. Values 0 through 28 select explicit branches, and every other value,
     * including negatives and anything above 28, reaches the lazy grid state helper that expects a
     * List.
     */
    public final int kind;

    public MixedDispatchFunction(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        // The argument is only cast, never checked: a mismatch between kind and argument type
        // fails with a ClassCastException at that branch's cast.
        Object obj2 = obj;
        switch (i) {
            case 0:
                return InstantComponentSerializer.a((ClassSerialDescriptorBuilder) obj2);
            case 1:
                // Cases 1 to 6 all take a single Character and send it to six different instant
                // helpers, so kind alone decides which one runs.
                return InstantKt.b((Character) obj2);
            case 2:
                return InstantKt.e((Character) obj2);
            case 3:
                return InstantKt.c((Character) obj2);
            case 4:
                return InstantKt.a((Character) obj2);
            case 5:
                return InstantKt.f((Character) obj2);
            case 6:
                return InstantKt.d((Character) obj2);
            case 7:
                // Kinds 7, 8 and 17 take dependency injection objects; 8 and 17 both take a Module
                // but call different helpers.
                return IntercomManagerImplKt.b((BeanDefinition) obj2);
            case 8:
                return IntercomManagerImplKt.a((org.koin.core.module.Module) obj2);
            case 9:
                return IntercomOutlinedTextFieldKt.b((SemanticsPropertyReceiver) obj2);
            case 10:
                return IntercomTransitionsKt.b((AnimatedContentTransitionScope) obj2);
            case 11:
                return IntercomTransitionsKt.a((AnimatedContentTransitionScope) obj2);
            case 12:
                // Kind 12 is the only branch that takes a JsonElement rather than a builder, scope
                // or descriptor.
                return InternalHospitalConversationManagerImpl.a((JsonElement) obj2);
            case 13:
                return JsonElementSerializer.a((ClassSerialDescriptorBuilder) obj2);
            case 14:
                // Kinds 14, 16, 18, 20, 21 and 24 all take a JsonBuilder, each handled by a
                // different owner, so swapping two of these kinds raises no cast error; only the
                // called helper differs.
                return JsonMigrationSerializationStrategyKt.a((JsonBuilder) obj2);
            case 15:
                return JsonObject.a((Map.Entry) obj2);
            case 16:
                return JsonSupportKt.a((JsonBuilder) obj2);
            case 17:
                return KoinApplicationExtKt.a((org.koin.core.module.Module) obj2);
            case 18:
                return KotlinXConvertorFactory.a((JsonBuilder) obj2);
            case 19:
                return KtorKt.a((ContentNegotiationConfig) obj2);
            case 20:
                return LLMFormConfigKt.a((JsonBuilder) obj2);
            case 21:
                return LLMGrammarCorrectionLocalModel.a((JsonBuilder) obj2);
            case 22:
                // Kinds 22 and 23 take the time and the date variants of a format builder
                // respectively.
                return LLMSlotResultKt.b((DateTimeFormatBuilder.WithTime) obj2);
            case 23:
                return LLMSlotResultKt.a((DateTimeFormatBuilder.WithDate) obj2);
            case 24:
                return LLMTasksModelImpl.a((JsonBuilder) obj2);
            case 25:
                return LLMTextGenerationModelImpl.b((QAPredictionRequest) obj2);
            case 26:
                return LLMUtilsKt.a((PromptTaskInput) obj2);
            case 27:
                // Kinds 27 and 28 take lazy grid scopes: an item span scope and a placement scope.
                return LazyGridIntervalContent.g((LazyGridItemSpanScope) obj2);
            case 28:
                return LazyGridMeasureKt.c((Placeable.PlacementScope) obj2);
            default:
                return LazyGridState.d((List) obj2);
        }
    }
}

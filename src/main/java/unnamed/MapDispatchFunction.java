/*
 * Single-argument function bound to a Map. The id picks one of thirteen target functions in
 * several packages. The argument is cast to the type that target expects, then the map and
 * argument are passed on and the result is returned unchanged. Every call on one instance uses the
 * same map.
 */
package unnamed;

import androidx.camera.camera2.pipe.FrameMetadata;
import androidx.camera.camera2.pipe.graph.Result3AStateListenerKt;

import de.daldaro.core.mobile.DaldaroCoreKt;
import de.daldaro.core.mobile.speech.alignerencoder.AlignerEncoderTranscriber;
import de.daldaro.core.shared.forms.filling.assessments.LLMFormFillingQuirksKt;
import de.daldaro.core.shared.tracing.SpanBuilder;
import de.daldaro.core.shared.util.JsonElementUtilKt;
import de.daldaro.modelinference.llm.forms.LLMSlotResult;
import de.daldaro.sdk.hospital.ui.components.prompts.DropDownSelectionKt;
import de.daldaro.textprocessing.de.UnitNumberParsingDEKt;

import io.ktor.client.plugins.cache.storage.CachedResponseData;
import io.ktor.client.plugins.cache.storage.UnlimitedStorage;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.JsonObjectBuilder;

public final class MapDispatchFunction implements Function1 {
    // Selects which of the merged callbacks runs.
    public final int lambdaId;
    public final Map map;

    public MapDispatchFunction(Map map, int lambdaId) {
        this.lambdaId = lambdaId;
        this.map = map;
    }

    @Override
    public final Object invoke(Object instance) {
        switch (this.lambdaId) {
            case 0:
				SpanBuilder spanBuilder = (SpanBuilder) instance;
                return AlignerEncoderTranscriber.a(this.map, spanBuilder);
            case 1:
				// The two string-taking targets, ids 1 and 10, take the string first and the map
				// second, the reverse of every other case.
				String label = (String) instance;
                return DropDownSelectionKt.a(label, this.map);
            case 2:
				JsonObjectBuilder builder = (JsonObjectBuilder) instance;
                return JsonElementUtilKt.a(this.map, builder);
            case 3:
				// Ids 3 to 8 all take an LLMSlotResult and differ only in which
				// LLMFormFillingQuirksKt function receives it.
				LLMSlotResult result = (LLMSlotResult) instance;
                return LLMFormFillingQuirksKt.a(this.map, result);
            case 4:
				LLMSlotResult result2 = (LLMSlotResult) instance;
                return LLMFormFillingQuirksKt.e(this.map, result2);
            case 5:
				LLMSlotResult result3 = (LLMSlotResult) instance;
                return LLMFormFillingQuirksKt.b(this.map, result3);
            case 6:
				LLMSlotResult result4 = (LLMSlotResult) instance;
                return LLMFormFillingQuirksKt.f(this.map, result4);
            case 7:
				LLMSlotResult result5 = (LLMSlotResult) instance;
                return LLMFormFillingQuirksKt.g(this.map, result5);
            case 8:
				LLMSlotResult result6 = (LLMSlotResult) instance;
                return LLMFormFillingQuirksKt.d(this.map, result6);
            case 9:
				FrameMetadata metadata = (FrameMetadata) instance;
                return Result3AStateListenerKt.a(this.map, metadata);
            case 10:
				String text = (String) instance;
                return UnitNumberParsingDEKt.a(text, this.map);
            case 11:
				CachedResponseData cachedData = (CachedResponseData) instance;
                return UnlimitedStorage.a(this.map, cachedData);
            default:
				// Every id above 11 ends here and treats the argument as a Koin module.
				org.koin.core.module.Module module = (org.koin.core.module.Module) instance;
				return DaldaroCoreKt.u(this.map, module);
        }
    }
}

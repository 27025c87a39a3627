/*
 * Function1 that takes a SpanBuilder and forwards it to one of two SimilarityInferenceV4 attribute
 * helpers, together with two stored strings, a list and an int. Type 0 picks the variant with
 * scores, and any other type picks the variant without scores.
 */
package unnamed;

import de.daldaro.core.shared.tracing.SpanBuilder;
import de.daldaro.modelinference.similarity.SimilarityInferenceV4;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SimilarityInferenceLambda implements Function1 {
    public final int type;
    public final String text;
    public final String otherText;
    public final List items;
    public final int number;

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                return SimilarityInferenceV4.applyChooseMultipleWithScoresAttributes(this.text, this.otherText, this.items, this.number, (SpanBuilder) obj);
            default:
                return SimilarityInferenceV4.applyChooseMultipleAttributes(this.text, this.otherText, this.items, this.number, (SpanBuilder) obj);
        }
    }

    /**
     * The second-to-last int becomes number, and the last int is the selector.
     */
    public SimilarityInferenceLambda(String str, String str2, List list, int i, int i2) {
        this.type = i2;
        this.text = str;
        this.otherText = str2;
        this.items = list;
        this.number = i;
    }
}

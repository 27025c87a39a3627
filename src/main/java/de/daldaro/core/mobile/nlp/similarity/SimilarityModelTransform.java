/*
 * Applies one of two LocalSimilarityModel conversion helpers through Function1, picked by the
 * stored index. Index 0 maps a List to a float array, and any other index maps a float array to a
 * sequence.
 */
package de.daldaro.core.mobile.nlp.similarity;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Chooses the transform to apply by index.
public final class SimilarityModelTransform implements Function1<Object, Object> {
    public final int index;

    public SimilarityModelTransform(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.index) {
            case 0:
                return SimilarityModelImpl.LocalSimilarityModel.toFloatArray((List) value);
            // The argument must be a float[] here, and passing a List would fail the cast.
            default:
                return SimilarityModelImpl.LocalSimilarityModel.toSequence((float[]) value);
        }
    }
}

/*
 * Provides the labels serializer of either version 0 or version 1 of the punctuation transformer
 * config through Function0, using the index fixed at construction.
 */
package de.daldaro.core.mobile.nlp.punctuation;

import kotlin.jvm.functions.Function0;

// Chooses the serializer factory to call by index.
public final class PunctuationConfigProvider implements Function0 {
    public final int index;

    public PunctuationConfigProvider(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return PunctuationModel.PunctuationTransformerConfigV0.labelsSerializer();
            // Any index other than 0, such as 1 or 2, selects the V1 serializer.
            default:
                return PunctuationModel.PunctuationTransformerConfigV1.labelsSerializer();
        }
    }
}

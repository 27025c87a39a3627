/*
 * Supplies a serializer for true-casing model configs through Function0, chosen by the index fixed
 * at construction. Two come from the LSTM config and one each from transformer configs V1 and V2.
 */
package de.daldaro.core.mobile.nlp.truecasing;

import kotlin.jvm.functions.Function0;

// Chooses the serializer factory to call by index.
public final class TrueCasingConfigProvider implements Function0 {
    public final int index;

    public TrueCasingConfigProvider(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return TrueCasingLSTMConfig.charsSerializer();
            case 1:
                return TrueCasingLSTMConfig.labelsSerializer();
            case 2:
                return TrueCasingTransformerModel.TrueCasingTransformerConfigV1.createLabelsSerializer();
            // Index 3 and any other unmatched value return the V2 labels serializer.
            default:
                return TrueCasingTransformerModel.TrueCasingTransformerConfigV2.createLabelsSerializer();
        }
    }
}

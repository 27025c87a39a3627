/*
 * Runs one of two CLAP inference steps through Function1, chosen by the stored index. Each step
 * receives the stored owner and IValue plus the argument supplied at call time.
 */
package de.daldaro.core.mobile.speech.clap;

import de.daldaro.pytorch_lite_multiplatform.IValue;
import de.daldaro.pytorch_lite_multiplatform.PLMScope;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

// Chooses the inference step to run by index.
public final class ClapInferenceLambda implements Function1 {
    public final int index;
    /**
     * Its type must match the index: EmformerClapPostProcessingInferenceV0 for 0 and
     * EmformerClapStreamInferenceV0 for any other index.
     */
    public final Object owner;
    public final IValue value;

    public ClapInferenceLambda(Object owner, IValue value, int index) {
        this.index = index;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final Object invoke(Object argument) {
        // Index 0 expects a Pair argument, and every other index expects a PLMScope.
        switch (this.index) {
            case 0:
                return EmformerClapPostProcessingInferenceV0$similarity$3$1$1.similarityFromPair((EmformerClapPostProcessingInferenceV0) this.owner, this.value, (Pair) argument);
            default:
                return EmformerClapStreamInferenceV0$audioEncode$2$1.encodeWithClapModel((EmformerClapStreamInferenceV0) this.owner, this.value, (PLMScope) argument);
        }
    }
}

/*
 * Turns a float array into a sequence through the CLAP post-processing helper, as a Function1 that
 * can be used in a mapping chain.
 */
package de.daldaro.core.mobile.speech.clap;

import kotlin.jvm.functions.Function1;

public final class ClapSimilarityTransform implements Function1<Object, Object> {
    public ClapSimilarityTransform() {
    }

    @Override
    public final Object invoke(Object values) {
        return EmformerClapPostProcessingInferenceV0$similarity$3$1$1.asSequence((float[]) values);
    }
}

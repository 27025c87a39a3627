/*
 * Runs a forward pass of a local contextual classifier model on a fixed BatchEncoding inside a
 * PLMScope supplied at call time. The index stored at construction picks the ranker encode pass
 * for 0 or the reranker pass for anything else. Both passes receive the same model and encoding,
 * so one instance can be handed to code that only provides the scope.
 */
package de.daldaro.core.mobile.nlp.contextualclassifier;

import de.daldaro.modelinput.BatchEncoding;
import de.daldaro.pytorch_lite_multiplatform.PLMScope;

import kotlin.jvm.functions.Function1;

// Chooses the forward pass to run by index.
public final class ContextualClassifierInvoker implements Function1 {
    public final BatchEncoding encoding;
    public final int index;
    /**
     * The model and encoding are captured at construction and reused on each invocation.
     */
    public final ContextualClassifierModelImpl.LocalContextualClassifierModel model;

    public ContextualClassifierInvoker(ContextualClassifierModelImpl.LocalContextualClassifierModel model,
                                       BatchEncoding encoding,
                                       int index) {
        this.index = index;
        this.model = model;
        this.encoding = encoding;
    }

    @Override
    public final Object invoke(Object scopeArg) {
        int i = this.index;
        BatchEncoding encoding = this.encoding;
        ContextualClassifierModelImpl.LocalContextualClassifierModel model = this.model;
        // The argument must be a PLMScope, and any other type fails this cast before either pass
        // starts.
        PLMScope scope = (PLMScope) scopeArg;
        switch (i) {
            case 0:
                return ContextualClassifierModelImpl.LocalContextualClassifierModel.rankerEncodeForward(model, encoding, scope);
            default:
                return ContextualClassifierModelImpl.LocalContextualClassifierModel.rerankerForward(model, encoding, scope);
        }
    }
}

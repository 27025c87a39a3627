/*
 * Converts values between lists, float arrays and sequences by index, so that one Function1 type
 * can serve as any of three mapping steps.
 */
package de.daldaro.core.mobile.nlp.contextualclassifier;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

// Chooses the transform to apply by index.
public final class ContextualClassifierTransform implements Function1<Object, Object> {
    public final int index;

    public ContextualClassifierTransform(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.index) {
            case 0:
                // Index 0 expects a List of Float and turns, for example, [0.5, 1.0] into a
                // float[] of length 2.
                return CollectionsKt.toFloatArray((List) value);
            case 1:
                return ArraysKt.asSequence((float[]) value);
            default:
                // Any index other than 0 or 1 copies the list into a new List.
                return CollectionsKt.toList((List) value);
        }
    }
}

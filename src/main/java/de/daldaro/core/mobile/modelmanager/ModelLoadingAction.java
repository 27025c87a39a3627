/*
 * Takes a span builder and applies model attributes to it through one of two helpers chosen by the
 * stored index. The stored model code and action object are passed along unchanged.
 */
package de.daldaro.core.mobile.modelmanager;

import de.daldaro.core.shared.tracing.SpanBuilder;

import kotlin.jvm.functions.Function1;

// Chooses the span attribute lambda to call by index.
public final class ModelLoadingAction implements Function1 {
    /**
     * Its runtime type must match the index: a ModelCodeInstance for 0 and a LocalModel for any
     * other index, or the cast below throws ClassCastException.
     */
    public final Object action;
    public final int index;
    public final String modelCode;

    public ModelLoadingAction(Object action, int index, String modelCode) {
        this.index = index;
        this.modelCode = modelCode;
        this.action = action;
    }

    @Override
    public final Object invoke(Object spanBuilder) {
        // The fields are read into locals once, before the switch.
        int i = this.index;
        Object action = this.action;
        String modelCode = this.modelCode;
        switch (i) {
            case 0:
                return DaldaroModelManagerImpl.applyModelAttributes(modelCode, (DaldaroModelManagerImpl.ModelCodeInstance) action, (SpanBuilder) spanBuilder);
            default:
                return DaldaroModelManagerImpl$getModel$2$instance$2.applySpanAttributes(modelCode, (LocalModel) action, (SpanBuilder) spanBuilder);
        }
    }
}

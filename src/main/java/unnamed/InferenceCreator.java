/*
 * Defers creating one of four inference objects until a Function2 is supplied. The constructor
 * stores analytics, tracer and a selector, and invoke passes both stored services, plus its
 * argument cast to Function2, to the factory that the selector picks.
 */
package unnamed;

import de.daldaro.core.shared.analytics.Analytics;
import de.daldaro.core.shared.tracing.Tracer;
import de.daldaro.modelinference.punctuation.CreatePunctuationInferenceV0Kt;
import de.daldaro.modelinference.topics.CreateTopicClassificationInferenceKt;
import de.daldaro.modelinference.truecasing.CreateTruecasingInferenceKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class InferenceCreator implements Function1 {
    public final int selector;
    public final Analytics analytics;
    public final Tracer tracer;

    public InferenceCreator(Analytics analytics, Tracer tracer, int selector) {
        this.selector = selector;
        this.analytics = analytics;
        this.tracer = tracer;
    }

    @Override
    public final Object invoke(Object p1) {
        // Selectors 0, 1 and 2 have their own cases; every other value, 3 included, uses the
        // default factory.
        switch (this.selector) {
            case 0:
                return CreatePunctuationInferenceV0Kt.c(this.analytics, this.tracer, (Function2) p1);
            case 1:
                return CreateTopicClassificationInferenceKt.d(this.analytics, this.tracer, (Function2) p1);
            case 2:
                return CreateTruecasingInferenceKt.a(this.analytics, this.tracer, (Function2) p1);
            default:
                return CreateTruecasingInferenceKt.c(this.analytics, this.tracer, (Function2) p1);
        }
    }
}

/*
 * Binds a true-casing model and a tracer into a one-argument Function1 whose argument must be a
 * Function2. Variant 0 forwards all three to the model's V1 window-cache lambda, and any other
 * value forwards them to the V2 one.
 */
package unnamed;

import de.daldaro.core.mobile.nlp.truecasing.TrueCasingTransformerModel;
import de.daldaro.core.shared.tracing.Tracer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TrueCasingLambda
implements Function1 {
    public final int variant;
    public final TrueCasingTransformerModel model;
    public final Tracer tracer;

    public TrueCasingLambda(TrueCasingTransformerModel trueCasingTransformerModel, Tracer tracer, int variant) {
        this.variant = variant;
        this.model = trueCasingTransformerModel;
        this.tracer = tracer;
    }

    /**
     * A null argument passes the Function2 cast and is forwarded as null; any other non-Function2
     * type throws ClassCastException.
     */
    @Override
    public final Object invoke(Object argument) {
        switch (this.variant) {
            default: {
                return TrueCasingTransformerModel.createV2WindowCache$lambda$2(this.model, this.tracer, (Function2)argument);
            }
            // Case 0 has no body and falls out to the final return on the V1 lambda.
            case 0: 
        }
        return TrueCasingTransformerModel.createV1WindowCache$lambda$1(this.model, this.tracer, (Function2)argument);
    }
}

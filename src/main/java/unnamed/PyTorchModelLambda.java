/*
 * Holds one IValue and, when invoked with a PLMScope, hands both to one of two functions in
 * EmformerPyTorchStreamModelKt chosen by kind.
 */
package unnamed;

import de.daldaro.core.mobile.speech.asr.emformer.EmformerPyTorchStreamModelKt;
import de.daldaro.pytorch_lite_multiplatform.IValue;
import de.daldaro.pytorch_lite_multiplatform.PLMScope;

import kotlin.jvm.functions.Function1;

public final class PyTorchModelLambda implements Function1 {
    // selects which model function is invoked
    public final int kind;
    public final IValue value;

    public PyTorchModelLambda(IValue iValue, int i) {
        this.kind = i;
        this.value = iValue;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        IValue iValue = this.value;
        PLMScope scope = (PLMScope) obj;
        // Kind 0 calls a and every other value calls b; the argument must be a PLMScope, or the
        // cast throws.
        switch (this.kind) {
            case 0:
                return EmformerPyTorchStreamModelKt.a(iValue, scope);
            default:
                return EmformerPyTorchStreamModelKt.b(iValue, scope);
        }
    }
}

/*
 * Supplies one predefined Tink parameters object per instance: get switches on the index fixed at
 * construction and returns the matching factory result, so the supplier can be handed to code that
 * accepts a TinkBugException.ThrowingSupplier. Indices 1 to 9 read PredefinedAeadParameters, 10
 * the deterministic AEAD set, 11 to 13 hybrid, 14 to 18 MAC, 19 to 22 PRF and 23 to 28 signature
 * parameters.
 */
package unnamed;

import com.google.crypto.tink.aead.PredefinedAeadParameters;
import com.google.crypto.tink.daead.PredefinedDeterministicAeadParameters;
import com.google.crypto.tink.hybrid.PredefinedHybridParameters;
import com.google.crypto.tink.internal.TinkBugException;
import com.google.crypto.tink.mac.PredefinedMacParameters;
import com.google.crypto.tink.prf.PredefinedPrfParameters;
import com.google.crypto.tink.signature.PredefinedSignatureParameters;

import java.security.InvalidAlgorithmParameterException;

public final class PredefinedParametersSupplier implements TinkBugException.ThrowingSupplier {
    /**
     * get calls the mapped factory on every invocation and keeps nothing between calls.
     */
    public final int index;

    public PredefinedParametersSupplier(int val) {
        this.index = val;
    }

    /**
     * Always throws IllegalArgumentException; the message is s followed by x, b, regex and k, e.g.
     * s "a", x 1, b "b", regex "c", k "d" gives "a1bcd".
     */
    public static void repeated(Object x, String s, Object b, Object regex, Object k) {
        throw new IllegalArgumentException(new StringBuilder(s).append(x).append(b).append(regex).append(k).toString());
    }

    @Override // com.google.crypto.tink.internal.TinkBugException.ThrowingSupplier
    public Object get() throws InvalidAlgorithmParameterException {
        switch (this.index) {
            case 1:
                return PredefinedAeadParameters.e();
            case 2:
                return PredefinedAeadParameters.i();
            case 3:
                return PredefinedAeadParameters.g();
            case 4:
                return PredefinedAeadParameters.b();
            case 5:
                return PredefinedAeadParameters.h();
            case 6:
                return PredefinedAeadParameters.a();
            case 7:
                return PredefinedAeadParameters.c();
            case 8:
                return PredefinedAeadParameters.f();
            case 9:
                return PredefinedAeadParameters.d();
            case 10:
                return PredefinedDeterministicAeadParameters.a();
            case 11:
                return PredefinedHybridParameters.b();
            case 12:
                return PredefinedHybridParameters.c();
            case 13:
                return PredefinedHybridParameters.a();
            case 14:
                return PredefinedMacParameters.c();
            case 15:
                return PredefinedMacParameters.d();
            case 16:
                return PredefinedMacParameters.b();
            case 17:
                return PredefinedMacParameters.e();
            case 18:
                return PredefinedMacParameters.a();
            case 19:
                return PredefinedPrfParameters.c();
            case 20:
                return PredefinedPrfParameters.a();
            case 21:
                return PredefinedPrfParameters.b();
            case 22:
                return PredefinedPrfParameters.d();
            case 23:
                return PredefinedSignatureParameters.l();
            case 24:
                return PredefinedSignatureParameters.d();
            case 25:
                return PredefinedSignatureParameters.k();
            case 26:
                return PredefinedSignatureParameters.g();
            case 27:
                return PredefinedSignatureParameters.c();
            case 28:
                return PredefinedSignatureParameters.i();
            // Every index outside 1 to 28, including 0 and negatives, lands here on
            // PredefinedSignatureParameters.n.
            default:
                return PredefinedSignatureParameters.n();
        }
    }
}

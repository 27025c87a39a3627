/*
 * Adapts one of three static claim checks on JWTVerifier.BaseVerification to a BiPredicate over a
 * Claim and a DecodedJWT, binding the verification and a time value in milliseconds given at
 * construction.
 */
package unnamed;

import com.auth0.jwt.JWTVerifier;
import com.auth0.jwt.interfaces.Claim;
import com.auth0.jwt.interfaces.DecodedJWT;

import java.util.function.BiPredicate;

public final class JwtClaimPredicate2 implements BiPredicate {
    public final int kind;
    public final long nowMillis;
    public final JWTVerifier.BaseVerification verification;

    public JwtClaimPredicate2(JWTVerifier.BaseVerification baseVerification, long j, int i) {
        this.kind = i;
        this.verification = baseVerification;
        this.nowMillis = j;
    }

    /**
     * Kind 0 calls d, 1 calls b, and any other value calls i; each receives the stored
     * verification and time ahead of the claim and token.
     */
    @Override // java.util.function.BiPredicate
    public final boolean test(Object obj, Object obj2) {
        int i = this.kind;
        long j = this.nowMillis;
        JWTVerifier.BaseVerification baseVerification = this.verification;
        Claim claim = (Claim) obj;
        DecodedJWT decodedJWT = (DecodedJWT) obj2;
        switch (i) {
            case 0:
                return JWTVerifier.BaseVerification.d(baseVerification, j, claim, decodedJWT);
            case 1:
                return JWTVerifier.BaseVerification.b(baseVerification, j, claim, decodedJWT);
            default:
                return JWTVerifier.BaseVerification.i(baseVerification, j, claim, decodedJWT);
        }
    }
}

/*
 * Adapts one of three claim checks on JWTVerifier.BaseVerification to the BiPredicate interface.
 * Each instance holds a verification object, a list of values and an id. test() passes the
 * verification, the list, the Claim and the DecodedJWT it receives to the check that the id
 * selects.
 */
package unnamed;

import com.auth0.jwt.JWTVerifier;
import com.auth0.jwt.interfaces.Claim;
import com.auth0.jwt.interfaces.DecodedJWT;

import java.util.List;
import java.util.function.BiPredicate;

public final class ClaimVerificationPredicate implements BiPredicate {
    // Selects which wrapped verification check test() runs.
    public final int lambdaId;
    /**
     * The list is passed unchanged as the second argument to whichever check runs, so every test()
     * call on one instance checks against the same list.
     */
    public final List values;
    public final JWTVerifier.BaseVerification verification;

    public ClaimVerificationPredicate(JWTVerifier.BaseVerification baseVerification, List list, int i) {
        this.lambdaId = i;
        this.verification = baseVerification;
        this.values = list;
    }

    @Override // java.util.function.BiPredicate
    public final boolean test(Object obj, Object obj2) {
        // Id 0 selects u and id 1 selects j. Any other id, including negative ones, falls through
        // to f. A non-null argument of the wrong type throws ClassCastException before any check
        // runs.
        switch (this.lambdaId) {
            case 0:
                return JWTVerifier.BaseVerification.u(this.verification, this.values, (Claim) obj, (DecodedJWT) obj2);
            case 1:
                return JWTVerifier.BaseVerification.j(this.verification, this.values, (Claim) obj, (DecodedJWT) obj2);
            default:
                return JWTVerifier.BaseVerification.f(this.verification, this.values, (Claim) obj, (DecodedJWT) obj2);
        }
    }
}

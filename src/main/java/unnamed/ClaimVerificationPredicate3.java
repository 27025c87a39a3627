/*
 * Adapts a set of JWT claim checks to BiPredicate. Each instance captures an owner, an expected
 * value and a selector. test casts the captured pair and its two arguments to the parameter types
 * of the chosen static helper on JWTVerifier.BaseVerification and returns that helper's boolean.
 */
package unnamed;

import com.auth0.jwt.JWTVerifier;
import com.auth0.jwt.interfaces.Claim;
import com.auth0.jwt.interfaces.DecodedJWT;

import java.time.Instant;
import java.util.function.BiPredicate;

public final class ClaimVerificationPredicate3 implements BiPredicate {
    public final int kind;
    /**
     * A BaseVerification in every branch except kind 8, where it must be a String; the cast
     * happens only in test, so a wrong type fails there rather than at construction.
     */
    public final Object owner;
    /**
     * Its type depends on kind: Instant, String[], Boolean, Long[], Double, Integer[], Long,
     * BiPredicate for kinds 7 and 8, and Integer for the default.
     */
    public final Object value;

    public ClaimVerificationPredicate3(Object owner, Object value, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final boolean test(Object obj, Object obj2) {
        // The first argument must be the Claim and the second the DecodedJWT; passing them the
        // other way round throws ClassCastException unless one object is both.
        switch (this.kind) {
            case 0:
                return JWTVerifier.BaseVerification.c((JWTVerifier.BaseVerification) this.owner, (Instant) this.value, (Claim) obj, (DecodedJWT) obj2);
            case 1:
                return JWTVerifier.BaseVerification.r((JWTVerifier.BaseVerification) this.owner, (String[]) this.value, (Claim) obj, (DecodedJWT) obj2);
            case 2:
                return JWTVerifier.BaseVerification.k((JWTVerifier.BaseVerification) this.owner, (Boolean) this.value, (Claim) obj, (DecodedJWT) obj2);
            case 3:
                return JWTVerifier.BaseVerification.p((JWTVerifier.BaseVerification) this.owner, (Long[]) this.value, (Claim) obj, (DecodedJWT) obj2);
            case 4:
                return JWTVerifier.BaseVerification.n((JWTVerifier.BaseVerification) this.owner, (Double) this.value, (Claim) obj, (DecodedJWT) obj2);
            case 5:
                return JWTVerifier.BaseVerification.m((JWTVerifier.BaseVerification) this.owner, (Integer[]) this.value, (Claim) obj, (DecodedJWT) obj2);
            case 6:
                return JWTVerifier.BaseVerification.a((JWTVerifier.BaseVerification) this.owner, (Long) this.value, (Claim) obj, (DecodedJWT) obj2);
            case 7:
                return JWTVerifier.BaseVerification.t((JWTVerifier.BaseVerification) this.owner, (BiPredicate) this.value, (Claim) obj, (DecodedJWT) obj2);
            case 8:
                // Kind 8 is the only branch whose owner is not a verification object.
                return JWTVerifier.BaseVerification.q((String) this.owner, (BiPredicate) this.value, (Claim) obj, (DecodedJWT) obj2);
            default:
                // Serves kind 9 and every value outside 0 to 8.
                return JWTVerifier.BaseVerification.e((JWTVerifier.BaseVerification) this.owner, (Integer) this.value, (Claim) obj, (DecodedJWT) obj2);
        }
    }
}

/*
 * Adapts one of two static claim checks from the JWT library's base verification to a BiPredicate.
 * Variant 0 chooses g and every other value o, and the check's boolean is returned directly.
 */
package unnamed;

import com.auth0.jwt.JWTVerifier;
import com.auth0.jwt.interfaces.Claim;
import com.auth0.jwt.interfaces.DecodedJWT;

import java.util.function.BiPredicate;

public final class JwtClaimPredicate implements BiPredicate {
    // Selects which verification check is invoked.
    public final int variant;

    public JwtClaimPredicate(int variant) {
        this.variant = variant;
    }

    @Override // java.util.function.BiPredicate
    public final boolean test(Object claimObj, Object jwtObj) {
        // Arguments must come in the order claim, then token. Swapped arguments fail these casts
        // with ClassCastException.
        Claim claim = (Claim) claimObj;
        DecodedJWT jwt = (DecodedJWT) jwtObj;
        switch (this.variant) {
            case 0:
                return JWTVerifier.BaseVerification.g(claim, jwt);
            default:
                return JWTVerifier.BaseVerification.o(claim, jwt);
        }
    }
}

/*
 * Adapts three claim checks to BiPredicate. Each instance keeps a verification object, a string
 * and a case index. test casts its two arguments to Claim and DecodedJWT and passes all four
 * values to the one static method that the index picks.
 */
package unnamed;

import com.auth0.jwt.JWTVerifier;
import com.auth0.jwt.interfaces.Claim;
import com.auth0.jwt.interfaces.DecodedJWT;

import java.util.function.BiPredicate;

/** R8-merged claim-checking lambdas that capture a verification and a string value. */
public final class ClaimVerificationPredicate2 implements BiPredicate {
  public final int caseIndex;
  public final JWTVerifier.BaseVerification verification;
  public final String issuer;

  public ClaimVerificationPredicate2(JWTVerifier.BaseVerification verification, String issuer, int caseIndex) {
    this.caseIndex = caseIndex;
    this.verification = verification;
    this.issuer = issuer;
  }

  @Override
  public final boolean test(final Object claim, final Object jwt) {
    switch (caseIndex) {
      case 0: return JWTVerifier.BaseVerification.s(verification, issuer, (Claim) claim, (DecodedJWT) jwt);
      case 1: return JWTVerifier.BaseVerification.l(verification, issuer, (Claim) claim, (DecodedJWT) jwt);
      // Any index other than 0 or 1, negative ones included, ends up at h.
      default: return JWTVerifier.BaseVerification.h(verification, issuer, (Claim) claim, (DecodedJWT) jwt);
    }
  }
}

/*
 * Keeps a signed-in user's identity and SSO access token, with the expiry taken from the token's
 * exp claim. All three needsTokenUpdate overloads end in the same test of token text and expiry,
 * fed from a raw token, a token plus a date, or another user.
 */
package de.peltevia.vivendimobil.data.classes;

import com.auth0.android.jwt.JWT;

public class AssistUser extends ObjectDB {
	public String Email;
	public String Token;
	public MyDateTime TokenGueltigBis;
	public String RefreshToken;
	public Integer BenutzerExtId;
	public String VisaId;
	public String VisaVorname;
	public String VisaName;

	public void applySsoAccessToken(String ssoToken){
		// A malformed token makes the JWT constructor throw before any field changes.
		JWT jwt = new JWT(ssoToken);
		MyDateTime tokenExpiration = new MyDateTime(jwt.getExpiresAt());

		this.Token = ssoToken;
		this.TokenGueltigBis = tokenExpiration;
	}

	@Override
	public boolean equals(Object o) {
		if(!(o instanceof AssistUser)) return false;
		AssistUser other = (AssistUser)o;
		// Token, expiry and refresh token are left out, so users that differ only in their
		// credentials compare as equal.
		return super.equals(other) &&
				isFieldEqual(this.Email, other.Email) &&
				isFieldEqual(this.BenutzerExtId, other.BenutzerExtId) &&
				isFieldEqual(this.VisaId, other.VisaId) &&
				isFieldEqual(this.VisaVorname, other.VisaVorname) &&
				isFieldEqual(this.VisaName, other.VisaName);
	}

	public boolean needsTokenUpdate(String newSsoToken, MyDateTime newTokenExpirationDate){
		// True only when the token text differs and the stored expiry lies after the new one; a
		// null Token throws here.
		return !Token.equals(newSsoToken) && TokenGueltigBis.afterTime(newTokenExpirationDate);
	}

	public boolean needsTokenUpdate(String newSsoToken){
		JWT jwt = new JWT(newSsoToken);
		MyDateTime tokenExpiration = new MyDateTime(jwt.getExpiresAt());
		return needsTokenUpdate(newSsoToken, tokenExpiration);
	}

	public boolean needsTokenUpdate(AssistUser another){
		return needsTokenUpdate(another.Token, another.TokenGueltigBis);
	}

	@Override
	public String toString() {
		return VisaVorname + " " + VisaName + " - " + VisaId;
	}
}

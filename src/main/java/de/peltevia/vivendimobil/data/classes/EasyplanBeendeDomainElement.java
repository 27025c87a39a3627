/*
 * Carries a user name, an optional timestamp and an error code, zero by default.
 */
package de.peltevia.vivendimobil.data.classes;

public class EasyplanBeendeDomainElement extends ObjectDB {
	public String UserName = "";
	public MyDateTime DateTime = null;
	public int ErrorCode = 0;
}

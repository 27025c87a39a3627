/*
 * Hash algorithms keyed by a stored integer id; getById maps ids back to constants.
 */
package de.peltevia.vivendimobil.data.classes;

public enum PasswordHashAlgorithm
{
	AES(1),
	PBKDF2(2);


	PasswordHashAlgorithm(int id) {this.Id = id;}

	public
	int Id;

	/**
	 * Scans all constants for a matching Id; any unknown id falls back to AES, so getById(2) gives
	 * PBKDF2 and getById(7) gives AES.
	 */
	public static PasswordHashAlgorithm getById(int id)
	{
		PasswordHashAlgorithm[] as = PasswordHashAlgorithm.values();
		for (PasswordHashAlgorithm a : as) {
			if (a.Id == id) return a;
		}
		return PasswordHashAlgorithm.AES;
	}

}

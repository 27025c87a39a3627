/*
 * Login methods, each with a numeric id and an icon drawable. getById returns LoginPin for any id
 * that matches no constant.
 */
package de.peltevia.vivendimobil.data.classes;

import de.peltevia.vivendimobil5.R;

public enum MitarbeiterLoginType {

	LoginPin(0, R.drawable.vc_login_pin),
	LoginVivPwd(1, R.drawable.vc_login_vivendi);
	
	public int id;
	public int iconRes;

	MitarbeiterLoginType(int id, int iconRes) {
		this.id = id;
		this.iconRes = iconRes;
	}

	public static MitarbeiterLoginType getById(int id) {
		for (MitarbeiterLoginType m : values()) {
			if (m.id == id) return m;
		}
		return LoginPin;
	}
}

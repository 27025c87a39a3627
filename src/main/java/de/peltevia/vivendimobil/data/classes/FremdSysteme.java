/*
 * Holds the connection settings for one external system: URLs, credentials, proxy options and type
 * codes. getArt turns the numeric TypeAdditive into an Art constant.
 */
package de.peltevia.vivendimobil.data.classes;

public class FremdSysteme extends ObjectDB {

	public enum Art {
		/**
		 * Each number is the code looked up in TypeAdditive.
		 */
		@Deprecated SELF_SERVICE(34), BOCKBETTEN(50), SpracherkennungNuance(83), SpracherkennungDaldaro(84), PEP_WEB_SELF_SERVICE(94);

		public int value;
		Art(int v) {
			this.value = v;
		}
		/**
		 * Returns null when no constant has the value, so callers of getArt must handle null.
		 */
		public static Art getArtByValue(int value) {
			for (Art a : Art.values())
				if (a.value == value)
					return a;
			return null;

		}
	}

	public FremdSysteme() {

	}
	public String Name = "";
	public String User = "";
	public boolean Valid;
	public boolean UseProxy;

	public int Type = 0;
	public int PermissionGroup;
	public int TypeAdditive = 0;
	public String ProxyPort = "";
	public String ProxyUser = "";
	public String Section = "";
	public String Password = "";
	public int Authentication;
	public String ProxyPasword = "";
	public String Url = "";
	public String Url2 = "";
	public boolean ProxyAuthentication;
	public String ProxyUrl = "";
	public String Additive1 = "";
	public String Additive2 = "";
	public boolean UniformSign;


	public Art getArt() {
		// Reads TypeAdditive, not Type.
		return Art.getArtByValue(TypeAdditive);
	}
}

/*
 * Holds a user account record on top of Person: login name, password, PIN and its settings,
 * initials, rights, per-user configurations, group ids and login flags. Gson maps the JSON keys
 * AenderungPassword, HashKey and MitarbeiterId onto differently named fields. equals checks the
 * inherited Person state plus login name, password, employee reference, PIN and initials, so
 * rights, configs, groups and flags never affect equality. toString builds a display name from the
 * inherited Name and Vorname.
 */
package de.peltevia.vivendimobil.data.classes;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Benutzer extends Person implements Serializable
{

	private static final long	serialVersionUID	= -8721561600986239105L;

	public static final int		PINChangeRequired	= 3;

	// Inhalt der DB Tabelle Benutzer
	public String				Pin					= "";
	public String				Handzeichen			= "";
	public String				Benutzer			= "";
	public String				Kennwort			= "";
	public boolean				AdminGroup			= false;
	public boolean				Anmeldung			= true;
	public int					PinLaenge			= 4;
	public int					Status				= 0;

	/**
	 * Gson reads and writes this flag under the JSON key AenderungPassword; it starts as true.
	 */
	@SerializedName("AenderungPassword")
	public boolean				PinAendern			= true;

	@SerializedName("HashKey")
	public String				PictureHashKey		= "";

	/**
	 * Berechtigungen des Benutzers
	 */
	public ArrayList<BenutzerRecht>			Berechtigungen	= new ArrayList<BenutzerRecht>();

	/**
	 * Konfigurationen des Benutzers
	 */
	public ArrayList<BenutzerKonfig>		Konfigs			= new ArrayList<BenutzerKonfig>();

	/**
	 * Referenz auf die mit diesem Benutzer verbundenen Mitarbeiterdaten, sofern vorhanden.
	 */
	@SerializedName("MitarbeiterId")
	public Integer								iMitarbeiter	= null;

	// Id der verwendeten Hash-Methode fuer die Benutzer PIN (siehe PasswordHashAlgorithm)
	public int								PinHashAlgorithm	= 1;
	
	public List<Integer>					GruppenIds			= new ArrayList<Integer>();

	public boolean							IsVivendiAnmeldungDeaktiviert;
	public boolean							IsVISAAnmeldungDeaktiviert;
	public boolean							IsPinAnmeldungDeaktiviert;
	public boolean							HasPin;
	public boolean							HasPwd;
	
	/**
	 * Vivendi, VISA and PIN login all start enabled, and the user starts out as having both a PIN
	 * and a password.
	 */
	public Benutzer()
	{
		super();
		IsVivendiAnmeldungDeaktiviert = false;
		IsVISAAnmeldungDeaktiviert = false;
		IsPinAnmeldungDeaktiviert = false;
		
		HasPin = true;
		HasPwd = true;
	}

	@Override
	public boolean equals(Object other)
	{
		if ( ! ( other instanceof Benutzer ) )
			return false;

		Benutzer otherMyClass = (Benutzer) other;
		// super.equals must hold first; the remaining fields are compared with isFieldEqual.
		return		super.equals( otherMyClass )
				&&	isFieldEqual(Benutzer, otherMyClass.Benutzer)
				&& 	isFieldEqual(Kennwort, otherMyClass.Kennwort)
				&&	isFieldEqual(iMitarbeiter, otherMyClass.iMitarbeiter)
				&&	isFieldEqual(Pin, otherMyClass.Pin)
				&&	isFieldEqual(Handzeichen, otherMyClass.Handzeichen)
		;
	}
	
	/**
	 * Turns the stored numeric id, which defaults to 1, into its enum constant through
	 * PasswordHashAlgorithm.getById.
	 */
	public PasswordHashAlgorithm getPinAlgorithm()
	{
		return PasswordHashAlgorithm.getById(this.PinHashAlgorithm);
	}

	@Override
	public String toString()
	{
		// The comma is added only when both parts are non-empty: Name "Muster" and Vorname "Eva"
		// give "Muster, Eva", only Vorname "Eva" gives "Eva", and both empty give "".
		String retval = "";
		if ( !TextUtils.isEmpty(Name) )
			retval = "" + Name;

		if ( !TextUtils.isEmpty( retval ) && !TextUtils.isEmpty( Vorname ) ) {
			retval += ", ";
		}

		if ( !TextUtils.isEmpty(Vorname) )
			retval += Vorname;

		return retval;
	}

}

/*
 * Holds one postal address with phone, mail and web contacts, and builds display strings from it.
 * getStrasseString formats the street, optionally adding the Zusatz and a description looked up
 * through DaoHolderMain. The address-string methods append postcode and town, separated by a line
 * break or a comma. copy and equals cover the same address fields.
 */
package de.peltevia.vivendimobil.data.classes;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import de.peltevia.vivendimobil.datasource.DaoHolderMain;

import java.io.Serializable;

public class Adresse extends ObjectDB implements Serializable
{
	private static final long serialVersionUID = -502829686691812475L;
	public String Strasse = "";
	@SerializedName("Plz")
	public String PLZ = ""; // Plz
	public String Ort = "";
	public String Telefon = "";
	public String Telefon2 = "";
	public String Telefon3 = "";
	@SerializedName("Mobilfon")
	public String Mobil = ""; // Mobilfon
	@SerializedName("Telefax")
	public String Fax = ""; // Telefax
	public Integer WohnlageId = null;
	public String Zusatz = "";
	public String Email = "";
	public String Bundesland = "";
	public String Land = "";
	public String Web = "";
	public String Telefon1Info = "";
	public String Telefon2Info = "";
	public String MobilInfo = "";
	public String FaxInfo = "";

	/**
	 * Copies every address field but none of the ObjectDB state, and does nothing when src already
	 * equals this.
	 */
	public void copy(Adresse src)
	{
		if (this.equals(src))
		{
			return;
		}

		this.Strasse = src.Strasse;
		this.Ort = src.Ort;
		this.PLZ = src.PLZ;
		this.Telefon = src.Telefon;
		this.Telefon2 = src.Telefon2;
		this.Telefon3 = src.Telefon3;
		this.Fax = src.Fax;
		this.Mobil = src.Mobil;
		this.Zusatz = src.Zusatz;
		this.WohnlageId = src.WohnlageId;
		this.Email = src.Email;
		this.Bundesland = src.Bundesland;
		this.Land = src.Land;
		this.Web = src.Web;
		this.Telefon1Info = src.Telefon1Info;
		this.Telefon2Info = src.Telefon2Info;
		this.MobilInfo = src.MobilInfo;
		this.FaxInfo = src.FaxInfo;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (!(obj instanceof Adresse))
		{
			return false;
		}

		Adresse adresse = (Adresse) obj;

		return 	super.equals(obj)
				&& isFieldEqual(this.Strasse, adresse.Strasse)
				&& isFieldEqual(this.PLZ, adresse.PLZ)
				&& isFieldEqual(this.Ort, adresse.Ort)
				&& isFieldEqual(this.Zusatz, adresse.Zusatz)
				&& isFieldEqual(this.WohnlageId, adresse.WohnlageId)
				&& isFieldEqual(this.Telefon, adresse.Telefon)
				&& isFieldEqual(this.Telefon2, adresse.Telefon2)
				&& isFieldEqual(this.Telefon3, adresse.Telefon3)
				&& isFieldEqual(this.Mobil, adresse.Mobil)
				&& isFieldEqual(this.Email, adresse.Email)
				&& isFieldEqual(this.Land, adresse.Land)
				&& isFieldEqual(this.Bundesland, adresse.Bundesland)
				&& isFieldEqual(this.Telefon1Info, adresse.Telefon1Info)
				&& isFieldEqual(this.Telefon2Info, adresse.Telefon2Info)
				&& isFieldEqual(this.MobilInfo, adresse.MobilInfo)
				&& isFieldEqual(this.FaxInfo, adresse.FaxInfo)
				&& isFieldEqual(this.Web, adresse.Web)
				&& isFieldEqual(this.Fax, adresse.Fax);
	}

	/**
	 * A line break is added only between a non-empty street part and a postcode or town. Example:
	 * Strasse "Hauptstr. 1", PLZ "12345" and an empty Ort give "Hauptstr. 1\r\n12345 ", with a
	 * trailing space.
	 */
	public String getAdress2LineNoEmptyString(boolean inklZusatz)
	{
		String sAdresse = "";
		sAdresse += getStrasseString(inklZusatz);

		if(!TextUtils.isEmpty(sAdresse))
		{
			if (PLZ.length() > 0 || Ort.length() > 0)
				sAdresse += "\r\n";
		}

		if (PLZ.length() > 0)
		{
			sAdresse = sAdresse + PLZ + " ";
		}

		if (Ort.length() > 0)
			sAdresse = sAdresse + Ort;

		return sAdresse;
	}

	/**
	 * Builds a single line without the Zusatz, joining street and town with ", ".
	 */
	public String getAdressStringNavigation()
	{
		return getAdresseString(false, false);
	}

	public String getAdresse2LineString()
	{
		return getAdresseString(true, true);
	}

	/**
	 * strasseNormal picks the separator after the street: a line break when true, ", " when false.
	 * No separator is added when either side is empty.
	 */
	public String getAdresseString(boolean strasseNormal, boolean inklZusatz)
	{
		String sAdresse = "";
		sAdresse += getStrasseString(inklZusatz);

		if (PLZ.length() > 0 || Ort.length() > 0)
		{
			if (strasseNormal && !TextUtils.isEmpty(sAdresse))
				sAdresse += "\r\n";
			else if (!strasseNormal && !TextUtils.isEmpty(sAdresse))
				sAdresse += ", ";
		}

		if (PLZ.length() > 0)
		{
			sAdresse = sAdresse + PLZ + " ";
		}

		if (Ort.length() > 0)
			sAdresse = sAdresse + Ort;

		return sAdresse;
	}

	/**
	 * The postcode is put in front only when inklPlz is set and PLZ is non-empty.
	 */
	public String getOrt(boolean inklPlz)
	{
		String sOrt = "";

		if (inklPlz)
		{
			if (PLZ.length() > 0)
				sOrt = PLZ + " ";
		}

		if (Ort.length() > 0)
			sOrt = sOrt + Ort;

		return sOrt;
	}

	/**
	 * The string fields must be non-null, since each one is measured with length().
	 */
	public String getStrasseString(boolean inklZusatz)
	{
		String sStrasse = "";
		if (Strasse.length() > 0)
			sStrasse = Strasse;

		if (inklZusatz)
		{
			// The bracket opens when there is a Zusatz or a WohnlageId other than null and -1.
			// Example: Strasse "Weg 2", Zusatz "EG" and a looked-up description "links" give "Weg
			// 2 (EG, links)".
			if (Zusatz.length() > 0 || (WohnlageId != null && WohnlageId != -1))
			{
				sStrasse = sStrasse + " (";

				if (Zusatz.length() > 0)
				{
					sStrasse = sStrasse + Zusatz;
				}
				
				String Wohnlage = DaoHolderMain.globalInitAdresseLageDao.describeById(WohnlageId);
				if (Wohnlage.length() > 0 && Zusatz.length() > 0)
					sStrasse += ", ";

				if (Wohnlage.length() > 0)
					sStrasse += Wohnlage;

				sStrasse += ")";
			}
		}

		return sStrasse;
	}

	public boolean hasAdresse()
	{
		return Strasse.length() > 0 || PLZ.length() > 0 || Ort.length() > 0;
	}

	/**
	 * Telefon3 is not checked here.
	 */
	public boolean hasTelefon()
	{
		return Telefon.length() > 0 || Telefon2.length() > 0 || Mobil.length() > 0 || Fax.length() > 0;
	}
}

/*
 * Models a contact person with KlientId and KostentraegerId links, office hours, a feature bitmask
 * and display flags on top of Person. A contact is created empty, from another contact reassigned
 * to a client, or from an employee record; copy overwrites an existing contact in place. Display
 * helpers turn Sprechzeiten and Merkmale into multi-line text, and hasDetailfeld asks device
 * configuration options which address and phone fields to show. Instances also act as a Comparator
 * ordering contacts by RangId.
 */
package de.peltevia.vivendimobil.data.classes;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import de.peltevia.vivendimobil.data.MyArrayList;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Objects;

import unnamed.AppServices;
import unnamed.SyncDao;
import unnamed.MiscUtilHelpers;
import unnamed.IconTextBuilder;
import unnamed.TextFormatUtils;

/**
 * The class is its own Comparator, so an instance (for example one built with Kontakt(int)) can be
 * passed to a sort; compare reads only its two arguments, never the receiver's fields.
 */
public class Kontakt extends Person implements Serializable, Comparator<Kontakt> {
	private static final long serialVersionUID = -5541921846816643733L;

	public static int HNREinsetzbar = 1;
	public static int HNRInfo = 2;
	public static int HNRNotruf = 3;
	public static int HNRSchluessel = 0;


	public Integer KostentraegerId = null;
	public Integer KlientId = null;
	public String ArztNummer = null;
	public ArrayList<Sprechzeiten> Sprechzeiten = new ArrayList<Sprechzeiten>();
	public String Bemerkung = "";
	public String Hinweis = "";
	public MyDateTime AbDatum = new MyDateTime();
	public MyDateTime BisDatum = new MyDateTime();

	/**
	 * Bitmask decoded by getMerkmaleString; 0 yields an empty string.
	 */
	public long Merkmale = 0;

	@SerializedName("bKnzHNR")
	public int Hausnotruf = 0;

	public String Aktenzeichen = "";
	public String Amtsgericht = "";
	public String Ueberpruefung = "";
	public MyDateTime BeschlossenAm = new MyDateTime();

	public boolean MobilAdressbuch = false;
	public String BenutzerHdz = "";

	/**
	 * Sort key for compare; a null on either side makes the pair compare as equal.
	 */
	public Integer RangId = null;
	public boolean VIP = false;
	public static final int SORT_RANG = 1;
	private int iSortType = SORT_RANG;

	public Kontakt() {
	}

	public Kontakt(int sortType) {
		this.iSortType = sortType;
	}

	/**
	 * Takes over identity, name and both address references from zKontakt, so the Adresse and
	 * Geburtsdatum objects are shared, not copied. Beziehung is reset to 0 and ModFlag set to 2;
	 * Sprechzeiten, KostentraegerId and the other Kontakt fields keep their defaults.
	 */
	public Kontakt(Kontakt zKontakt, int KlientId) {
		this.Beziehung = 0;
		this.KlientId = KlientId;
		this.PersonId = zKontakt.PersonId;
		this.Anrede = zKontakt.Anrede;
		this.Titel = zKontakt.Titel;
		this.Name = zKontakt.Name;
		this.Vorname = zKontakt.Vorname;
		this.Adresse1 = zKontakt.Adresse1;
		this.Adresse2 = zKontakt.Adresse2;
		this.Geburtsdatum = zKontakt.Geburtsdatum;
		this.Geschlecht = zKontakt.getGeschlecht();
		this.ModFlag = 2;
		this.VIP = zKontakt.VIP;
	}

	/**
	 * Takes over person and address data from an employee, sharing the address objects; KlientId,
	 * KostentraegerId and RangId stay null.
	 */
	public Kontakt(Mitarbeiter zMitarbeiter) {
		this.PersonId = zMitarbeiter.PersonId;
		this.Anrede = zMitarbeiter.Anrede;
		this.Titel = zMitarbeiter.Titel;
		this.Name = zMitarbeiter.Name;
		this.Vorname = zMitarbeiter.Vorname;
		this.Geburtsdatum = zMitarbeiter.Geburtsdatum;
		this.Funktion = zMitarbeiter.Funktion;
		this.ZweiterVorname = zMitarbeiter.ZweiterVorname;
		this.NachgestellerTitel = zMitarbeiter.NachgestellerTitel;
		this.Geschlecht = zMitarbeiter.Geschlecht;
		this.Adresse1 = zMitarbeiter.Adresse1;
		this.Adresse2 = zMitarbeiter.Adresse2;
		this.Zusatz = zMitarbeiter.Zusatz;
		this.Geburtsname = zMitarbeiter.Geburtsname;
		this.Geburtsort = zMitarbeiter.Geburtsort;
	}


	/**
	 * Falls back to the negated externalId when PersonId is null, e.g. externalId 7 gives -7.
	 */
	public int getPersonID() {
		if (this.PersonId == null)
            return this.externalId*-1;
		else
            return this.PersonId;
	}

	/**
	 * Joins the decoded entries with \r\n between them and none after the last, so entries A and B
	 * give A\r\nB; the builder's plain text is returned.
	 */
	public String getMerkmaleString() {
		SpannableStringBuilder sbuilder = new IconTextBuilder();
		// Merkmale is a bitmask; resolve it to the matching entries
		MyArrayList<GlobalInit> aList = SyncDao.decodeBitmask(this.Merkmale);

		for (int i = 0; i < aList.size(); ++i) {
			sbuilder.append(aList.get(i).toString());
			if (i + 1 < aList.size())
				sbuilder.append("\r\n");
		}

		return sbuilder.toString();
	}

	public String getSprechzeiten() {
		StringBuilder builder = new StringBuilder();

		// Each entry adds <weekdays>\n<von> - <bis>\n\n, so consecutive entries are separated by a
		// blank line.
		for (Sprechzeiten time : Sprechzeiten) {
			builder.append(TextFormatUtils.formatWeekdays(time.Wochentage));
			builder.append("\n");

			builder.append(TextFormatUtils.formatTime(time.Von));
			builder.append(" - ");
			builder.append(TextFormatUtils.formatTime(time.Bis));
			builder.append("\n\n");
		}

		// Drops the last entry's trailing \n\n; the length check stops an empty list from calling
		// setLength(-2), which would throw.
		if (builder.length() > 0)
			builder.setLength(builder.length() - 2);

		return builder.toString();
	}

	/**
	 * Geburtsdatum is decided before the address is looked at. Otherwise zAdresse, which must then
	 * be non-null, is matched by equals against Adresse1 first, then Adresse2, and each field
	 * reads its own DeviceConfig option defaulting to false. Unmatched addresses and fields
	 * outside the switches fall through to Person's rule.
	 */
	@Override
	public boolean hasDetailfeld(DetailFelder zFeld, Adresse zAdresse) {
		if (zFeld == DetailFelder.Geburtsdatum)
			return AppServices.deviceConfig.isOptionEnabled(DeviceConfig.KtGeburtDatum, false);
		else if (zAdresse.equals(this.Adresse1)) {
			switch (zFeld) {
				case Adr:
					return AppServices.deviceConfig.isOptionEnabled(DeviceConfig.KtAdr1, false);

				case Tel1:
					return AppServices.deviceConfig.isOptionEnabled(DeviceConfig.KtAdr1Tel1, false);
				case Tel1Info:
					return AppServices.deviceConfig.isOptionEnabled(DeviceConfig.KtAdr1Tel1Info, false);

				case Tel2:
					return AppServices.deviceConfig.isOptionEnabled(DeviceConfig.KtAdr1Tel2, false);
				case Tel2Info:
					return AppServices.deviceConfig.isOptionEnabled(DeviceConfig.KtAdr1Tel2Info, false);

				case TelMobil:
					return AppServices.deviceConfig.isOptionEnabled(DeviceConfig.KtAdr1Mobil, false);
				case TelMobilInfo:
					return AppServices.deviceConfig.isOptionEnabled(DeviceConfig.KtAdr1MobilInfo, false);

				case Fax:
					return AppServices.deviceConfig.isOptionEnabled(DeviceConfig.KtAdr1Fax, false);
				case FaxInfo:
					return AppServices.deviceConfig.isOptionEnabled(DeviceConfig.KtAdr1FaxInfo, false);

				case Email:
					return AppServices.deviceConfig.isOptionEnabled(DeviceConfig.KtAdr1Email, false);
				default:
					break;
			}
		} else if (zAdresse.equals(this.Adresse2)) {
			switch (zFeld) {
				case Adr:
					return AppServices.deviceConfig.isOptionEnabled(DeviceConfig.KtAdr2, false);

				case Tel1:
					return AppServices.deviceConfig.isOptionEnabled(DeviceConfig.KtAdr2Tel1, false);
				case Tel1Info:
					return AppServices.deviceConfig.isOptionEnabled(DeviceConfig.KtAdr2Tel1Info, false);

				case Tel2:
					return AppServices.deviceConfig.isOptionEnabled(DeviceConfig.KtAdr2Tel2, false);
				case Tel2Info:
					return AppServices.deviceConfig.isOptionEnabled(DeviceConfig.KtAdr2Tel2Info, false);

				case TelMobil:
					return AppServices.deviceConfig.isOptionEnabled(DeviceConfig.KtAdr2Mobil, false);
				case TelMobilInfo:
					return AppServices.deviceConfig.isOptionEnabled(DeviceConfig.KtAdr2MobilInfo, false);

				case Fax:
					return AppServices.deviceConfig.isOptionEnabled(DeviceConfig.KtAdr2Fax, false);
				case FaxInfo:
					return AppServices.deviceConfig.isOptionEnabled(DeviceConfig.KtAdr2FaxInfo, false);

				case Email:
					return AppServices.deviceConfig.isOptionEnabled(DeviceConfig.KtAdr2Email, false);
				default:
					break;
			}
		}

		return super.hasDetailfeld(zFeld, zAdresse);
	}

	/**
	 * Does nothing when zKontakt already equals this contact. Geburtsdatum gets a fresh
	 * MyDateTime, and Adresse1 is filled through its copy method and then loses its externalId;
	 * Adresse2, Sprechzeiten and the date fields are left unchanged.
	 */
	public void copy(Kontakt zKontakt) {
		if (this.equals(zKontakt))
			return;

		this.Anrede = zKontakt.Anrede;
		this.Titel = zKontakt.Titel;
		this.Name = zKontakt.Name;
		this.Vorname = zKontakt.Vorname;
		this.Beziehung = zKontakt.Beziehung;
		this.Funktion = zKontakt.Funktion;
		this.KostentraegerId = zKontakt.KostentraegerId;
		this.KlientId = zKontakt.KlientId;
		this.Geburtsdatum = new MyDateTime(zKontakt.Geburtsdatum);
		this.VIP = zKontakt.VIP;
		this.Adresse1.copy(zKontakt.Adresse1);
		this.Adresse1.externalId = null;
	}

	/**
	 * Needs Person equality plus matching KostentraegerId and KlientId, two nulls counting as
	 * equal; other Kontakt fields are ignored.
	 */
	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof Kontakt))
			return false;

		Kontakt other = (Kontakt) obj;

		return super.equals(other)
				&& Objects.equals(this.KostentraegerId, other.KostentraegerId) && Objects.equals(this.KlientId, other.KlientId);
	}

	/**
	 * Adds the doctor number in parentheses when present, e.g. Dr. Eva Muster (123).
	 */
	public String getArztName() {
		if (TextUtils.isEmpty(this.ArztNummer))
			return getFullName();
		else
			return MiscUtilHelpers.concatFourStrings(getFullName(), " (", this.ArztNummer, ")");
	}

	/**
	 * Titel wins over Anrede and only one of them is used: Titel Dr., Anrede Frau, Vorname Eva,
	 * Name Muster give Dr. Eva Muster. Without a Name the result ends in a space.
	 */
	public String getFullName() {
		StringBuilder fullName = new StringBuilder();

		if (!TextUtils.isEmpty(this.Titel)) {
			fullName.append(this.Titel);
			fullName.append(" ");
		} else if (!TextUtils.isEmpty(this.Anrede)) {
			fullName.append(this.Anrede);
			fullName.append(" ");
		}

		if (!TextUtils.isEmpty(this.Vorname)) {
			fullName.append(this.Vorname);
			fullName.append(" ");
		}

		if (!TextUtils.isEmpty(this.Name)) {
			fullName.append(this.Name);
		}

		return fullName.toString();
	}

	/**
	 * Ascending by RangId when both are set; if either is null the result is 0.
	 */
	@Override
	public int compare(Kontakt kontakt1, Kontakt kontakt2) {
		int returnValue = 0;

		if (kontakt1.RangId != null && kontakt2.RangId != null)
			returnValue = kontakt1.RangId.compareTo(kontakt2.RangId);

		if (returnValue == 0 && kontakt1.RangId != null && kontakt2.RangId != null)
			returnValue = kontakt1.RangId.compareTo(kontakt2.RangId);

		return returnValue;
	}

	/**
	 * True when Beziehung is among the init IDs that initFilter returns for position 101 or 106.
	 */
	public boolean isArzt() {
		ArrayList<Integer> arr = AppServices.initFilter.findInitIdsByPosition(101);
		ArrayList<Integer> arrAllg = AppServices.initFilter.findInitIdsByPosition(106);
		if (arr.contains(this.Beziehung) || arrAllg.contains(this.Beziehung))
			return true;

		return false;
	}
}

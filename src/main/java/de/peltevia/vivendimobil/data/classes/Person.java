/*
 * Models a contact person, with name parts, a relation code, gender, a birth date and two
 * addresses, and renders it as text and icons for lists and detail views. Every address, phone,
 * e-mail and birthday output is gated by hasDetailfeld, which returns false in this class, so
 * those outputs stay empty unless an override enables fields. The parameterless getters pass
 * getAdresse, which is Adresse1, to the Adresse-taking variants. bShowWithBirthday, set through
 * setShowWithBirthday, decides whether the default name formats append a birthday suffix. Relation
 * text, gender, risk features and hygiene warnings are looked up through AppServices.
 */
package de.peltevia.vivendimobil.data.classes;

import android.content.Context;
import unnamed.AppServices;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil5.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import unnamed.PflegeConfigHelper;
import unnamed.ViewUtils2;
import unnamed.IconTextBuilder;
import unnamed.TextFormatUtils;
import unnamed.FilterDefaults;

public class Person extends ObjectDB implements Serializable {
	private static final long serialVersionUID = -5260337468807563832L;

	/**
	 * Relation codes stored in Beziehung: UNBEKANNT skips the catalogue lookup in getBeziehung,
	 * and ARZT or HAUSARZT select the doctor icon in getImageResPerson.
	 */
	public final static int UNBEKANNT = 100;
	public final static int ARZT = 101;
	public final static int ANGEHOERIGER = 102;
	public final static int BEKANNTER = 103;
	public final static int BETREUER = 104;
	public final static int SONSTIGER_KT = 105;
	public final static int HAUSARZT = 106;
	public final static int ERSTER_BEZUG = 107;
	public final static int VERSICHERTER = 108;
	public final static int BEZUGSMITARBEITER = 119;

	public Integer PersonId = null;
	public String Anrede = "";
	public String Titel = "";
	public String Name = "";
	public String Vorname = "";
	public MyDateTime Geburtsdatum = new MyDateTime();
	public int Beziehung = UNBEKANNT;
	public String Funktion = "";
	public String ZweiterVorname = "";
	public String NachgestellerTitel = "";
	public GeschlechtEnum Geschlecht = GeschlechtEnum.Unbekannt;
	public Integer AdministrativesGeschlecht = null;
	/**
	 * The JSON key "Birthplace" fills Geburtsort.
	 */
	@SerializedName("Birthplace")
	public String Geburtsort = "";
	public String Geburtsname = "";
	public String Zusatz = "";
	/**
	 * The key names are shifted by one: JSON "Adresse" fills Adresse1, and JSON "Adresse1" fills
	 * Adresse2.
	 */
	@SerializedName("Adresse")
	public Adresse Adresse1 = new Adresse();
	@SerializedName("Adresse1")
	public Adresse Adresse2 = new Adresse();
	/**
	 * When true, toNameVorname(), toNameVornameFormatted(), getVorname and toString append the "
	 * *date" suffix.
	 */
	boolean bShowWithBirthday = false;

	/**
	 * Index letter for lists. It is the first character of Name, but a null person or a Name
	 * shorter than two characters gives a blank, e.g. "Ab" gives 'A' and "A" gives ' '.
	 */
	public static char getListChar(Person person) {
		if (person != null && person.Name.length() > 1)
			return person.Name.charAt(0);
		return ' ';
	}

	public void setShowWithBirthday(boolean bShowWithBirthday) {
		this.bShowWithBirthday = bShowWithBirthday;
	}

	/**
	 * UNBEKANNT gives empty text without a lookup. Other codes are the relation catalogue entry the contact editor picks (beziehungFilter), with ""
	 * as the fallback.
	 */
	public String getBeziehung() {
		if (Beziehung != Person.UNBEKANNT)
			return AppServices.beziehungFilter.describeRecordWithSuffix(Beziehung,"");
		return "";
	}

	/**
	 * Returns " *" plus the formatted date when the birth-date field is enabled and the formatting
	 * yields text, else empty text, so callers can append the result unconditionally.
	 */
	public String getBirthdayString() {
		String strInsert = "";
		if (this.hasDetailfeld(Person.DetailFelder.Geburtsdatum))
			strInsert = TextFormatUtils.formatDate(Geburtsdatum);
		return (strInsert.length() > 0) ? " *" + strInsert : "";
	}

	/**
	 * Versucht, in dem Record nach einem Begriff zu filtern.
	 */
	public boolean checkPersonFilter(String filter) {
		// Matches by prefix only. Just the names are lower-cased, with the default locale, so the
		// caller must pass an already lower-case filter to get case-insensitive matching.
		if (Name.toLowerCase(Locale.getDefault()).startsWith(filter)) return true;
		if (Vorname.toLowerCase(Locale.getDefault()).startsWith(filter)) return true;
		return false;
	}

	public enum DetailFelder {
		Adr, Tel1, Tel1Info, Tel2, Tel2Info, TelMobil, TelMobilInfo, Fax, FaxInfo, Email, Web, Zusatz, Geburtsdatum, Bezugsmitarbeiter
	}

	/**
	 * Final, so this form always checks against getAdresse; only the two-argument form can be
	 * overridden.
	 */
	public final boolean hasDetailfeld(DetailFelder detailfeld) {
		return hasDetailfeld(detailfeld, this.getAdresse());
	}

	/**
	 * In this class every field is reported as hidden, which makes all gated getters return empty
	 * text or 0.
	 */
	public boolean hasDetailfeld(DetailFelder detailfeld, Adresse adresse) {
		return false;
	}

	/**
	 * A null DateTime means now. The result is the age when day and month match, else 0. Because
	 * the age is a plain Year difference, a match in the birth year itself also returns 0.
	 */
	public int hasBirthday(MyDateTime DateTime) {
		if (DateTime == null)
			DateTime = MyDateTime.getCurrentDateTime();

		if (hasDetailfeld(DetailFelder.Geburtsdatum)) {
			if (!MyDateTime.isNullOrEmpty(this.Geburtsdatum))
				if (this.Geburtsdatum.Day == DateTime.Day &&
						this.Geburtsdatum.Month == DateTime.Month)
					return getAlter(DateTime);
		}
		return 0;
	}

	/**
	 * Counts only the Year difference, so it does not drop by one before this year's birthday; an
	 * empty birth date gives 0.
	 */
	public int getAlter(MyDateTime DateTime) {
		if (!MyDateTime.isNullOrEmpty(this.Geburtsdatum))
			return DateTime.Year - this.Geburtsdatum.Year;
		return 0;
	}

	/**
	 * Gender comes from the salutation through geschlechtFilter, not from the Geschlecht field; a
	 * null Anrede gives Unbekannt.
	 */
	public GeschlechtEnum getGeschlecht() {
		if (Anrede != null && Anrede != "")
			return AppServices.geschlechtFilter.getGender(Anrede);
		return GeschlechtEnum.Unbekannt;
	}

	/**
	 * Doctors (ARZT, HAUSARZT) get the doctor icon; everyone else gets the icon of the
	 * salutation-derived gender.
	 */
	public int getImageResPerson() {
		int imageID = 0;
		if (Beziehung == Person.ARZT || Beziehung == Person.HAUSARZT)
			imageID = R.id.icon_dr;
		else
			imageID = getImageResPersonGeschlecht();
		return imageID;
	}

	public int getImageResPersonGeschlecht() {
		return getGeschlecht().IconID;
	}

	public Drawable getImagePerson(Context context ) {
		return ViewUtils2.getIconDrawable( this.getImageResPerson(), context );
	}
	
	/**
	 * Draws the list initial over the gender icon's size, colour and mode; unlike
	 * getImageResPerson, doctors also get the gender icon's styling here.
	 */
	public Drawable getImagePersonChar(Context context) {
		char firstChar = getListChar(this);
		String m_c = Character.valueOf(firstChar).toString();
		int iconId=this.getImageResPersonGeschlecht();
		Drawable d = ViewUtils2.createPersonIcon(context, m_c, ViewUtils2.getImageSize(iconId), ViewUtils2.getImageColor(iconId), ViewUtils2.getImageMode(iconId));
		return d;

	}

	public Drawable getImagePersonLarge(Context context) {
		int iconId = this.getImageResPerson();
		int imageSize = ViewUtils2.getImageSize(iconId);
		int imageRes = ViewUtils2.getImageColor(iconId);
		// A positive icon size draws the base icon in white; otherwise it uses the icon's own
		// colour.
		Drawable image = ViewUtils2.createPersonIcon(context, "", imageSize,
				imageSize > 0 ? Color.WHITE : imageRes,
				ViewUtils2.getImageMode(iconId));
		// For any non-negative size the icon is framed: layer 0 is filled with the stroke colour,
		// and layer 1, inset 1 px, covers it with the background, leaving a 1 px border. Layer 2
		// is the icon, inset 50 px on each side.
		if (imageSize >= 0) {
			ShapeDrawable topLayer = new ShapeDrawable(new RectShape());
			topLayer.getPaint().setColor(context.getResources().getColor(R.color.dashboard_klient_stroke));
			ShapeDrawable frame = new ShapeDrawable(new RectShape());
			frame.getPaint().setColor(context.getResources().getColor(R.color.dashboard_klient_background));
			LayerDrawable layered = new LayerDrawable(new Drawable[]{topLayer, frame, image});
			layered.setLayerInset(1, 1, 1, 1, 1);
			layered.setLayerInset(2, 50, 50, 50, 50);
			return layered;
		}else{
			return image;
		}
	}

	/**
	 * With a title the result is "Titel Vorname Name"; otherwise it is just toVornameName.
	 */
	public String toTitelVornameName() {
		String text = "";
		if (Titel.length() > 0)
			text = new StringBuilder(Titel).append(" ").append(toVornameName()).toString();
		else
			text = toVornameName();
		return text;
	}

	public String toVornameName() {
		// trim removes the separating space when either part is empty, so an empty Vorname gives
		// just Name.
		String name = Vorname + " " + Name;
		return name.trim();
	}

	public String toNameVorname() {
		return toNameVorname(bShowWithBirthday);
	}

	/**
	 * Sort key that never carries the birthday suffix, whatever bShowWithBirthday says.
	 */
	public String toNameVornameSort() {
		StringBuilder text = new StringBuilder(Name);
		if (Vorname.length() > 0)
			text.append(", ").append(Vorname);
		return text.toString();
	}

	/**
	 * Gives "Name, Vorname", omitting the comma when Vorname is empty. With bBirthday it adds
	 * getBirthdayString, e.g. "A, B *<date>", but only if the birth-date field is enabled.
	 */
	public String toNameVorname(boolean bBirthday) {
		StringBuilder text = new StringBuilder(Name);
		if (Vorname.length() > 0)
			text.append(", ").append(Vorname);
		if (bBirthday)
			text.append(getBirthdayString());
		return text.toString();
	}

	public IconTextBuilder toNameVornameFormatted() {
		IconTextBuilder sb = new IconTextBuilder();
		return toNameVornameFormatted(sb, bShowWithBirthday);
	}

	public IconTextBuilder toNameVornameFormatted(boolean bBirthday) {
		IconTextBuilder sb = new IconTextBuilder();
		return toNameVornameFormatted(sb, bBirthday);
	}

	/**
	 * Writes into the caller's builder and returns it, so other text can come before or after:
	 * Name in bold, then ", Vorname" if present, then the optional birthday.
	 */
	public IconTextBuilder toNameVornameFormatted(IconTextBuilder sb, boolean bBirthday) {
		sb.appendBold(Name);
		if (!TextUtils.isEmpty(Vorname))
		{
			sb.append(", ");
			sb.append(Vorname);
		}


		if (bBirthday)
			sb.append(getBirthdayString());
		return sb;
	}

	/**
	 * The title goes last in parentheses, e.g. Name "A", Vorname "B", Titel "T" gives "A, B (T)".
	 */
	public String toNameVornameTitle() {
		String text = Name;
		if (Vorname.length() > 0) text += ", " + Vorname;
		if (Titel.length() > 0) text += " (" + Titel + ")";
		return text;
	}

	/**
	 * The default address for all parameterless getters is Adresse1, which is read from the JSON
	 * key "Adresse".
	 */
	public Adresse getAdresse() {
		return Adresse1;
	}


	public final String toStrasse(boolean bHouseNo) {
		return toStrasse(bHouseNo, getAdresse());
	}

	/**
	 * A null address or a hidden Adr field gives empty text. The house number is passed on only
	 * when the Zusatz field is also enabled; otherwise false is passed.
	 */
	public String toStrasse(boolean bHouseNo, Adresse adresse) {
		return (adresse != null && hasDetailfeld(DetailFelder.Adr, adresse))
			? ((hasDetailfeld(DetailFelder.Zusatz, adresse)) ? adresse.getStrasseString(bHouseNo) : adresse.getStrasseString(false))
			: "";
	}

	public final String toAdresse() {
		return toAdresse(getAdresse());
	}

	/**
	 * Single-line form: the first argument is false here and true in toAdresse2Line, and the
	 * Zusatz flag is passed through in both.
	 */
	public String toAdresse(Adresse adresse) {
		return (adresse != null && hasDetailfeld(DetailFelder.Adr, adresse)) ? adresse.getAdresseString(false, hasDetailfeld(DetailFelder.Zusatz, adresse)) : "";
	}

	public final String toAdresseForNavigation() {
		return toAdresseForNavigation(getAdresse());
	}

	public String toAdresseForNavigation(Adresse adresse) {
		return (adresse != null && hasDetailfeld(DetailFelder.Adr, adresse)) ? adresse.getAdressStringNavigation() : "";
	}

	public final String toAdresse2Line() {
		return toAdresse2Line(getAdresse());
	}

	public String toAdresse2Line(Adresse adresse) {
		return (adresse != null && hasDetailfeld(DetailFelder.Adr, adresse)) ? adresse.getAdresseString(true, hasDetailfeld(DetailFelder.Zusatz, adresse)) : "";
	}

	public final String toPlzOrt() {
		return toPlzOrt(getAdresse());
	}

	/**
	 * The detail check runs before the null check; in this class hasDetailfeld returns false
	 * either way, so a null adresse never reaches PLZ.
	 */
	public String toPlzOrt(Adresse adresse) {
		String text = "";
		if (hasDetailfeld(Person.DetailFelder.Adr, adresse))
			if (adresse != null)
				text = adresse.PLZ + " " + adresse.Ort;
		return text;
	}

	public final String toOrt(boolean full) {
		return toOrt(full, getAdresse());
	}

	public String toOrt(boolean full, Adresse adresse) {
		return (adresse != null && hasDetailfeld(DetailFelder.Adr, adresse)) ? adresse.getOrt(full) : "";
	}

	public final String toTelefon() {
		return toTelefon(getAdresse());
	}

	/**
	 * Picks the first number that is both enabled and non-empty, in the order Telefon, Telefon2,
	 * Mobil; if none qualifies the result is empty text.
	 */
	public String toTelefon(Adresse adresse) {
		String telefon = "";
		if (adresse != null)
			if (hasDetailfeld(DetailFelder.Tel1, adresse) && !TextUtils.isEmpty(adresse.Telefon))
				telefon = adresse.Telefon;
			else if (hasDetailfeld(DetailFelder.Tel2, adresse) && !TextUtils.isEmpty(adresse.Telefon2))
				telefon = adresse.Telefon2;
			else if (hasDetailfeld(DetailFelder.TelMobil, adresse) && !TextUtils.isEmpty(adresse.Mobil))
				telefon = adresse.Mobil;
		return telefon;
	}

	public final String toTelefonInfo1() {
		return toTelefonInfo1(getAdresse());
	}

	public String toTelefonInfo1(Adresse adresse) {
		return (adresse != null && hasDetailfeld(DetailFelder.Tel1Info, adresse)) ? adresse.Telefon1Info : "";
	}

	public final String toTelefonInfo2() {
		return toTelefonInfo2(getAdresse());
	}

	public String toTelefonInfo2(Adresse adresse) {
		return (adresse != null && hasDetailfeld(DetailFelder.Tel2Info, adresse)) ? adresse.Telefon2Info : "";
	}

	public String getVorname() {
		String strVorname = Vorname;
		// The birthday suffix is added only when there is a first name to attach it to.
		if (strVorname.length() > 0) {
			if (bShowWithBirthday) strVorname += getBirthdayString();
		}
		return strVorname;
	}

	public final String toEmail() {
		return toEmail(getAdresse());
	}

	public String toEmail(Adresse adresse) {
		return (adresse != null && hasDetailfeld(DetailFelder.Email, adresse)) ? adresse.Email : "";
	}

	/**
	 * Lists the client's risk features by name, one per line; a newline is inserted only between
	 * entries.
	 */
	public IconTextBuilder toRisikoMerkmaleText(Context c) {
		HashMap<Integer, Drawable> mapMerkmalIcons=ViewUtils2.getMerkmalIcons(c);
		ArrayList<KlientMerkmal> listR = (ArrayList<KlientMerkmal>) AppServices.klientMerkmale.findMerkmaleByKlient(externalId);
		IconTextBuilder sb = new IconTextBuilder();
		for (KlientMerkmal km : listR) {
			if (sb.length() > 0) sb.append("\n");
			sb.append(km.MerkmalArt.toString());
		}
		return sb;
	}

	public IconTextBuilder toRisikoMerkmale(Context c) {
		HashMap<Integer, Drawable> mapMerkmalIcons=ViewUtils2.getMerkmalIcons(c);
		ArrayList<KlientMerkmal> listR = (ArrayList<KlientMerkmal>) AppServices.klientMerkmale.findMerkmaleByKlient(externalId);
		// Any hygiene warning for this client counts, even when it has no risk features.
		boolean sbHasWarning=AppServices.hygieneWarningService.allWarnings(externalId).size() > 0;
		IconTextBuilder sb = new IconTextBuilder();
		// In symbol mode each feature gets its own icon, led by a red "ALL" badge when hygiene
		// warnings exist. Otherwise one generic warning icon, sized from warning_person_size,
		// stands for features and warnings together.
		if (PflegeConfigHelper.showRisikoSymbol()) {
			sb.append(" ");
			if (sbHasWarning) {
				Drawable drawable1 = ViewUtils2.createTextDrawable(c, Color.RED, "ALL");
				sb.appendWarningIcon(drawable1,true);

			}
			for (KlientMerkmal km : listR) {
				// Icons are looked up by MerkmalId in the map built by getMerkmalIcons.
				sb.appendWarningIcon(mapMerkmalIcons.get(km.MerkmalId),true);
			}
		} else {
			if (listR.size() > 0 || sbHasWarning) {
				int dimensionPixelSize = Global.appContext.getResources().getDimensionPixelSize(R.dimen.warning_person_size);
				sb.append(" ");
				sb.appendContextIcon( R.id.icon_vital_warning, dimensionPixelSize, c);
			}
		}


		return sb;
	}

	@Override
	public String toString() {
		String text = "";
		// Follows bShowWithBirthday, then adds a non-empty title in parentheses.
		text += toNameVorname();
		if (!TextUtils.isEmpty(Titel))
			text += " (" + Titel + ")";
		return text;
	}

	@Override
	public boolean equals(Object o) {
		if (o instanceof Person) {
			Person other = (Person) o;
			// Besides ObjectDB's comparison, only Name, Vorname and Anrede are compared, each
			// null-safe. Birth date, relation and addresses do not affect equality.
			return super.equals(o) &&
					(this.Name == null ? other.Name == null : this.Name.equals(other.Name)) &&
					(this.Vorname == null ? other.Vorname == null : this.Vorname.equals(other.Vorname)) &&
					(this.Anrede == null ? other.Anrede == null : this.Anrede.equals(other.Anrede));
		}
		return false;
	}

}

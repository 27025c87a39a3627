/*
 * Models a care client on top of Person: care level and status, profile fields mapped to English
 * JSON names, two bank connections, and in-memory lists of remark records and keys. Address
 * choice, detail-field visibility and reference-contact lookup all ask the device options through
 * AppServices.getKatalogFilter.isOptionEnabled. getAdresse stores its decision in
 * AppContext.mobileDevicesModule.cachedFlag, so the first call fixes the answer for every later
 * call on any Klient. Remark helpers read only the first element of Bemerkungen, while getKeys and
 * hasKeys work on Schluessel.
 */
package de.peltevia.vivendimobil.data.classes;

import com.google.gson.annotations.Expose;
import unnamed.AppServices;
import com.google.gson.annotations.SerializedName;

import de.peltevia.vivendimobil.data.MyArrayList;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.DeviceConfigStore;
import unnamed.FilterDefaults;
import unnamed.MiscUtilHelpers;
import unnamed.AppContext;
import unnamed.PathAndResourceUtils;
import unnamed.PathAndStringHelpers;
import unnamed.PflegeConfigHelper;
import unnamed.BaseDao;
import unnamed.TextFormatUtils;

public class Klient extends Person implements Serializable
{
    private static final long serialVersionUID = 6689993212744361903L;

    /**
     * Pflegestufe and Pflegestatus are the only fields of this class that equals compares; both
     * start at 0.
     */
    public int Pflegestufe = 0;
    public int Pflegestatus = 0;

    /**
     * The JSON names cross over: Konfession is read from "Religion" and Glaubensrichtung from
     * "Confession", so renaming either annotation changes which value lands where.
     */
    @SerializedName("Religion")
    public String Konfession = "";
    @SerializedName("Confession")
    public String Glaubensrichtung = "";
    @SerializedName("FamilyStatus")
    public String Familienstand = "";
    @SerializedName("Nationality")
    public String Nationalitaet = "";
    @SerializedName("Nationality2")
    public String Nationalitaet2 = "";
    @SerializedName("Parish")
    public String Pfarrei = "";
    @SerializedName("Community")
    public String Gemeinde = "";
    @SerializedName("District")
    public String Bezirk = "";
    @SerializedName("EthnicGroup")
    public String Volksgruppe = "";
    /**
     * No initializer, so both bank connections stay null until assigned.
     */
    public KlientBankverbindung Bankverbindung1;
    public KlientBankverbindung Bankverbindung2;
    @SerializedName("HashKey")
    public String PictureHashKey = "";
    /**
     * Boxed Integer fields start as null and so can tell "unset" apart from 0, unlike the int
     * fields above.
     */
    public Integer EinsatzFarbe = null;
    public Integer StandardTourId = null;
    public Integer MuendigkeitId = null;
    public int Zahlungsmodal = 0;
    public String Kundennummer = "";
    public String BenutzerHdz = "";
    public String KlientenNummer = "";

    @Expose(deserialize = false, serialize = false)
    public MyArrayList<KlientBemerkung> Bemerkungen = new MyArrayList<>();

    @Expose(deserialize = false, serialize = false)
    public MyArrayList<KlientSchluessel> Schluessel = new MyArrayList<>();

    /**
     * Equal only when the Person part is equal and care level and status match; names, bank data,
     * remarks and keys are ignored.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Klient))
            return false;
        Klient other = (Klient)obj;
        if (!super.equals(other))
            return false;
        if (Pflegestufe != other.Pflegestufe)
            return false;
        if (Pflegestatus != other.Pflegestatus)
            return false;
        return true;
    }

    @Override
    public Adresse getAdresse() {
        // cachedFlag stays null until the first call, then holds the decision. Nothing here
        // resets it, so later changes to PatAdr1 or PatAdr2 are not picked up through this method.
        PflegeConfigHelper module = AppContext.mobileDevicesModule;
        // The choice of address is resolved once and cached in the module
        if (module.cachedFlag == null) {
            DeviceConfigStore dcf = AppServices.getKatalogFilter;
            boolean adresse1Enabled = dcf.isOptionEnabled(DeviceConfig.PatAdr1, false);
            // If both address options match, whether both on or both off, the PflegeConfigHelper
            // default decides: isAdresse2Default true gives false, so Adresse2. Otherwise the
            // enabled one wins, e.g. PatAdr1 on and PatAdr2 off gives true, so Adresse1.
            if (adresse1Enabled == dcf.isOptionEnabled(DeviceConfig.PatAdr2, false))
                module.cachedFlag = !PflegeConfigHelper.isAdresse2Default();
            else
                module.cachedFlag = adresse1Enabled;
        }
        if (module.cachedFlag)
            return Adresse1;
        return Adresse2;
    }

    /**
     * Returns "" when there is no remark record or the first one is null; otherwise the text of
     * typ from that first record.
     */
    public String getBemerkung(KlientBemerkung.BemerkungType typ) {
        if (Bemerkungen.size() > 0 && Bemerkungen.get(0) != null) {
            return Bemerkungen.get(0).getBemerkungByTyp(typ);
        }
        return "";
    }

    /**
     * Unlike getBemerkung this does not check the element for null, so it returns null for an
     * empty list and also when element 0 is null.
     */
    public KlientBemerkung getFirstBemerkung() {
        if (Bemerkungen.size() > 0)
            return Bemerkungen.get(0);
        return null;
    }

    /**
     * Joins the key numbers that pass the day and Einsatzplan filters into one string, each
     * optionally with depot and comment.
     */
    public String getKeys(MyDateTime day, boolean einsatzplanKeysOnly, boolean withComment,
                          boolean showDepotNumber, boolean emailformat) {
        StringBuilder sb = new StringBuilder();
        // Looping over a copy means changes made to Schluessel after the copy is taken do not
        // affect this loop.
        ArrayList<KlientSchluessel> ksList = new ArrayList<>(Schluessel);
        for (KlientSchluessel ks : ksList) {
            // A null day turns the day filter off, so keys for every day are listed.
            if (day != null && !ks.includesDay(day))
                continue;
            if (einsatzplanKeysOnly && !ks.isEinsatzplan())
                continue;

            String txt = ks.Nummer;
            if (showDepotNumber && ks.hasDepot())
                txt = MiscUtilHelpers.concatFourStrings(txt, " (", ks.getDepotString(), ")");
            // The comment goes in front of the number only if its text is not already somewhere in
            // the output, so a comment shared by several keys appears once. Because the search
            // covers the whole string, a match inside an earlier number or depot also suppresses
            // it.
            if (withComment && !ks.Bemerkung.isEmpty() && (sb.indexOf(ks.Bemerkung) == -1))
                txt = PathAndResourceUtils.appendThree(new StringBuilder(), ks.Bemerkung, " - ", txt);

            // Separators go only between entries: keys A and B give "A, B" in email format and
            // "A\nB" otherwise; with no matching key the result is "".
            if (sb.length() > 0) {
                if (emailformat)
                    sb.append(", ");
                else
                    sb.append("\n");
            }
            sb.append(txt);
        }
        return sb.toString();
    }

    /**
     * True if any of the nine text fields of the first remark record is non-empty. length() is
     * called directly, so each field must be non-null here.
     */
    public boolean hasBemerkung() {
        if (Bemerkungen.size() > 0 && Bemerkungen.get(0) != null)
        {
            if (Bemerkungen.get(0).Bemerkung0.length() > 0)
                return true;
            if (Bemerkungen.get(0).Bemerkung1.length() > 0)
                return true;
            if (Bemerkungen.get(0).Bemerkung2.length() > 0)
                return true;
            if (Bemerkungen.get(0).Bemerkung3.length() > 0)
                return true;
            if (Bemerkungen.get(0).Bemerkung4.length() > 0)
                return true;
            if (Bemerkungen.get(0).Bemerkung5.length() > 0)
                return true;
            if (Bemerkungen.get(0).Bemerkung6.length() > 0)
                return true;
            if (Bemerkungen.get(0).Bemerkung7.length() > 0)
                return true;
            if (Bemerkungen.get(0).Bemerkung8.length() > 0)
                return true;
        }
        return false;
    }

    /**
     * Geburtsdatum is always shown and Bezugsmitarbeiter follows its own option, both without
     * looking at adresse. That is why toFirstBezugsmitarbeiter can pass null.
     */
    @Override
    public boolean hasDetailfeld(DetailFelder feld, Adresse adresse) {
        if (DetailFelder.Geburtsdatum == feld)
            return true;
        if (DetailFelder.Bezugsmitarbeiter == feld)
            return AppServices.getKatalogFilter.isOptionEnabled(DeviceConfig.BezugsMitarbeiter, false);
        // Adresse1 is tested first, so if adresse equals both addresses the PatAdr1 options apply.
        if (adresse.equals(Adresse1)) {
            switch (feld) {
                case Adr:
                    return AppServices.getKatalogFilter.isOptionEnabled(DeviceConfig.PatAdr1, false);
                case Tel1:
                    return AppServices.getKatalogFilter.isOptionEnabled(DeviceConfig.PatAdr1Tel1, false);
                case Tel1Info:
                    return AppServices.getKatalogFilter.isOptionEnabled(DeviceConfig.PatAdr1Tel1Info, false);
                case Tel2:
                    return AppServices.getKatalogFilter.isOptionEnabled(DeviceConfig.PatAdr1Tel2, false);
                case Tel2Info:
                    return AppServices.getKatalogFilter.isOptionEnabled(DeviceConfig.PatAdr1Tel2Info, false);
                case TelMobil:
                    return AppServices.getKatalogFilter.isOptionEnabled(DeviceConfig.PatAdr1Mobil, false);
                case TelMobilInfo:
                    return AppServices.getKatalogFilter.isOptionEnabled(DeviceConfig.PatAdr1MobilInfo, false);
                case Fax:
                    return AppServices.getKatalogFilter.isOptionEnabled(DeviceConfig.PatAdr1Fax, false);
                case FaxInfo:
                    return AppServices.getKatalogFilter.isOptionEnabled(DeviceConfig.PatAdr1FaxInfo, false);
                case Email:
                    return AppServices.getKatalogFilter.isOptionEnabled(DeviceConfig.PatAdr1Email, false);
                case Web:
                    return AppServices.getKatalogFilter.isOptionEnabled(DeviceConfig.PatAdr1Web, false);
                case Zusatz:
                    return AppServices.getKatalogFilter.isOptionEnabled(DeviceConfig.PatAdr1Zusatz, false);
            }
        }
        else if (adresse.equals(Adresse2)) {
            switch (feld) {
                case Adr:
                    return AppServices.getKatalogFilter.isOptionEnabled(DeviceConfig.PatAdr2, false);
                case Tel1:
                    return AppServices.getKatalogFilter.isOptionEnabled(DeviceConfig.PatAdr2Tel1, false);
                case Tel1Info:
                    return AppServices.getKatalogFilter.isOptionEnabled(DeviceConfig.PatAdr2Tel1Info, false);
                case Tel2:
                    return AppServices.getKatalogFilter.isOptionEnabled(DeviceConfig.PatAdr2Tel2, false);
                case Tel2Info:
                    return AppServices.getKatalogFilter.isOptionEnabled(DeviceConfig.PatAdr2Tel2Info, false);
                case TelMobil:
                    return AppServices.getKatalogFilter.isOptionEnabled(DeviceConfig.PatAdr2Mobil, false);
                case TelMobilInfo:
                    return AppServices.getKatalogFilter.isOptionEnabled(DeviceConfig.PatAdr2MobilInfo, false);
                case Fax:
                    return AppServices.getKatalogFilter.isOptionEnabled(DeviceConfig.PatAdr2Fax, false);
                case FaxInfo:
                    return AppServices.getKatalogFilter.isOptionEnabled(DeviceConfig.PatAdr2FaxInfo, false);
                case Email:
                    return AppServices.getKatalogFilter.isOptionEnabled(DeviceConfig.PatAdr2Email, false);
                case Web:
                    return AppServices.getKatalogFilter.isOptionEnabled(DeviceConfig.PatAdr2Web, false);
                case Zusatz:
                    return AppServices.getKatalogFilter.isOptionEnabled(DeviceConfig.PatAdr2Zusatz, false);
            }
        }
        // Fields missing from the switch, or an address matching neither of this client's
        // addresses, are left to Person.
        return super.hasDetailfeld(feld, adresse);
    }

    public boolean hasKeys() {
        return this.Schluessel.size() > 0;
    }

    /**
     * Returns null when the Bezugsmitarbeiter option is off or no contact matches; otherwise the
     * first contact after sorting.
     */
    public Kontakt toFirstBezugsmitarbeiter() {
        if (hasDetailfeld(DetailFelder.Bezugsmitarbeiter, null)) {
            BaseDao cb = AppServices.kontaktFilter;
            int klientId = externalId;
            ArrayList beziehungen = AppServices.beziehungFilter.findInitIdsByPosition(119);
            List kontaktList = new ArrayList<>();
            // With no relation ids no query runs, which avoids building an empty "IN ()" clause.
            if (beziehungen.size() > 0) {
                ArrayList<String> args = new ArrayList<>();
                StringBuilder where = new StringBuilder("KlientId=? AND Beziehung IN (");
                args.add("" + klientId);
                // The relation ids are written into the SQL text itself; only the client id is
                // bound, through the single ? placeholder.
                String selection = PathAndStringHelpers.appendTwoStrings(where, TextFormatUtils.joinIntegerList(", ", beziehungen), ")");
                String[] argArray = args.toArray(new String[args.size()]);
                kontaktList = cb.dao.findList(selection, "RangId, PersonId", argArray);
                // The database order by RangId and PersonId is replaced by the order of the
                // Kontakt(1) comparator, and element 0 of that order is returned.
                Collections.sort(kontaktList, new Kontakt(1));
            }
            if (kontaktList.size() > 0)
                return (Kontakt) kontaktList.get(0);
        }
        return null;
    }
}

/*
 * Holds one add-on entry for an Einsatz item, whose meaning comes from Typ and a set of generic
 * integer, string and text slots. The constructors fill these slots from a signature, a standard
 * add-on or a planned measure add-on. getText and getIconResourceId then read the same slots,
 * branching on Typ, and look up referenced records through the DAOs and filters in AppServices and
 * the DaoHolder classes. compareTo orders entries by Typ alone, equals compares them with rules
 * that differ by type, and clone and copy duplicate an entry field by field.
 */
package de.peltevia.vivendimobil.data.classes;

import unnamed.EntityDao;
import unnamed.TextFormatUtils;
import unnamed.PathAndStringHelpers;
import unnamed.ComposeAndTextHelpers;

import android.content.res.Resources;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.datasource.DaoHolderDateiablage;
import de.peltevia.vivendimobil.datasource.DaoHolderKatalog;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil5.R;

import java.io.Serializable;

import unnamed.AppServices;

public class EinsatzZusatz extends ObjectDB implements Serializable
{
    private static final long serialVersionUID = 4828997549741680423L;

    /**
     * Id of the Einsatz item this entry belongs to. The Sign constructor takes it from the first
     * item of the Einsatz.
     */
    public Integer EinsatzItemId = null;
    public Integer PlanungZusatzId = null;
    /**
     * Type id from EinsatzZusatzTyp that decides how the generic slots below are read. A new entry
     * defaults to Pflegevisite.
     */
    public int Typ = EinsatzZusatzTyp.Pflegevisite.typeId;
    public Integer IntValue1 = null;
    public Integer IntValue2 = null;
    public Integer IntValue3 = null;
    /**
     * StringValue1 to StringValue3 start as empty strings, while StringValue4 and StringValue5
     * start as null. equals calls equalsIgnoreCase on this entry's StringValue1 and StringValue2.
     */
    public String StringValue1 = "";
    public String StringValue2 = "";
    public String StringValue3 = "";
    public String StringValue4 = null;
    public String StringValue5 = null;
    public String AdditionText1 = null;
    public String AdditionText2 = null;
    public String AdditionText3 = null;
    public String Menge = "";
    public String Kostform = "";
    public Vitalwert Vitalwert = null;
    public ErnaehrungProtokoll ErnaehrungProtokoll = null;

    @Expose(deserialize = false, serialize = false)
    public Integer RefId = null;
    @Expose(deserialize = false, serialize = false)
    public Integer EinsatzId = null;  // adhoc !

    public EinsatzZusatz() {}

    /**
     * Sets only the five given slots; every other field keeps its declared default, so Typ is
     * replaced but the strings beyond StringValue1 stay empty.
     */
    public EinsatzZusatz(int typ, Integer einsatzItemId, Integer refId, Integer intValue1, String stringValue1)
    {
        this.EinsatzItemId = einsatzItemId;
        this.Typ = typ;
        this.IntValue1 = intValue1;
        this.StringValue1 = stringValue1;
        this.RefId = refId;
    }

    /**
     * Builds a Sign entry from a signature and its Einsatz. RefId is the signature's external id
     * only once it is signed, so isReady stays false until then. StringValue1 starts as the
     * formatted period of the signature.
     */
    public EinsatzZusatz(Sign sign, Einsatz einsatz)
    {
        this.RefId = sign.isSigned() ? sign.externalId : null;
        this.StringValue1 = TextFormatUtils.formatPeriodWithTime(sign, true, false);
        this.StringValue2 = "";

        if (sign.isOneDay())
        {
            // For a one-day signature, the text becomes the start date, a dash and the described
            // time slot. The signature's own ZeitraumNG is used when set, otherwise the Einsatz's.
            // StringValue2 then holds the Einsatz external id.
            Integer signZeitraumNG = sign.ZeitraumNG == null ? einsatz.ZeitraumNG : sign.ZeitraumNG;
            this.StringValue1 = PathAndStringHelpers.concatThreeStrings(TextFormatUtils.formatDate(sign.AbDatum), " - ", DaoHolderMain.globalInitWithTimeZeitraumDao.describeById(signZeitraumNG));
            this.StringValue2 = ComposeAndTextHelpers.appendIntegerAndString(new StringBuilder(), einsatz.externalId, "");
        }

        // Needs at least one item on the Einsatz, because get(0) throws on an empty list.
        this.EinsatzItemId = einsatz.Items.get(0).externalId;
        this.Typ = EinsatzZusatzTyp.Sign.typeId;
        this.IntValue1 = sign.externalId;
        this.IntValue2 = sign.Typ;
        this.IntValue3 = sign.TraegerArt;
    }

    /**
     * Copies a standard add-on. An Assessment with IntValue1 of 0 becomes a Schmerzprotokoll
     * entry: Typ 11 with IntValue1 0 ends as Typ 16, while Typ 11 with IntValue1 null or 3 stays
     * 11.
     */
    public EinsatzZusatz(StandardZusatz zusatz, Integer einsatzItemId)
    {
        this.EinsatzItemId = einsatzItemId;
        this.Typ = zusatz.Typ;
        if (this.Typ == EinsatzZusatzTyp.Assessment.typeId && zusatz.IntValue1 != null && zusatz.IntValue1 == 0)
            this.Typ = EinsatzZusatzTyp.Schmerzprotokoll.typeId;
        this.IntValue1 = zusatz.IntValue1;
        this.IntValue2 = zusatz.IntValue2;
        this.StringValue1 = zusatz.StringValue1;
        this.StringValue2 = zusatz.StringValue2;
    }

    /**
     * Copies every value, text, Menge and Kostform slot of a planned measure add-on, with the same
     * Assessment-to-Schmerzprotokoll remap when IntValue1 is 0. PlanungZusatzId and RefId keep
     * their defaults here.
     */
    public EinsatzZusatz(PlanungMassnahmeZusatz planungZusatz, Integer einsatzItemId)
    {
        this.Typ = planungZusatz.Type;
        this.EinsatzItemId = einsatzItemId;

        if (planungZusatz.Type == EinsatzZusatzTyp.Assessment.typeId  &&  planungZusatz.IntValue1 != null && planungZusatz.IntValue1 == 0)
            this.Typ = EinsatzZusatzTyp.Schmerzprotokoll.typeId;

        this.IntValue1 = planungZusatz.IntValue1;
        this.IntValue2 = planungZusatz.IntValue2;
        this.IntValue3 = planungZusatz.IntValue3;
        this.AdditionText1 = planungZusatz.AdditionString1;
        this.AdditionText2 = planungZusatz.AdditionString2;
        this.AdditionText3 = planungZusatz.AdditionString3;
        this.StringValue1 = planungZusatz.StringValue1;
        this.StringValue2 = planungZusatz.StringValue2;
        this.StringValue3 = planungZusatz.StringValue3;
        this.StringValue4 = planungZusatz.StringValue4;
        this.StringValue5 = planungZusatz.StringValue5;
        this.Menge= planungZusatz.Menge;
        this.Kostform = planungZusatz.Kostform;
    }

    public boolean isAdhoc() { return (this.EinsatzId != null); }

    /**
     * A RefId of 0 counts like null, so an entry is ready only when it points at a record with a
     * non-zero id.
     */
    public boolean isReady() { return this.RefId != null && this.RefId != 0; }

    /**
     * Bilanzierung picks the outflow or inflow icon by IntValue1, and Vitalwert takes the icon of
     * the vital value kind in IntValue1. Every other type uses its EinsatzZusatzTyp icon, which is
     * the empty icon for types built without one and for unknown ids, since getById falls back to
     * None.
     */
    public int getIconResourceId()
    {
        int res;

        if (this.Typ == EinsatzZusatzTyp.Bilanzierung.typeId) {
            res = this.IntValue1 == BilanzierungTyp.AUSFUHR.Id ? R.id.icon_bilanzierung_ausfuhr : R.id.icon_bilanzierung_einfuhr;
        }
        else if (EinsatzZusatzTyp.isVitalwert(this.Typ)) {
            return VitalwertArtTyp.getById(this.IntValue1).getIconId();
        }
        else {
            res = EinsatzZusatzTyp.getById(this.Typ).getIconId();
        }

        return res;
    }

    /**
     * Builds the display text by branching on Typ. Branches that find no record, Wunddaten and
     * Schmerzprotokoll, and any type without a branch all reach the empty string at the end.
     */
    public String getText(Resources res)
    {
        if (this.Typ == EinsatzZusatzTyp.Pflegevisite.typeId)
        {
            // IntValue2 holds the survey's external id. A survey with a SetId counts as a partial
            // visit; any other survey, or none found, gives the full visit text.
            Survey teilVisite = (Survey) AppServices.enumSixth.findByExtId(this.IntValue2);
            if (teilVisite != null && teilVisite.SetId != null)
                return res.getString(R.string.pflegevisite_teilvisite);
            return res.getString(R.string.pflegevisite_gesamt);
        }
        else if (this.Typ == EinsatzZusatzTyp.Sign.typeId)
            return this.StringValue1;
        else if (EinsatzZusatzTyp.isVitalwert(this.Typ))
        {
            StringBuilder textBuilder = new StringBuilder();
            StringBuilder wertBuilder = new StringBuilder();
            textBuilder.append(AppServices.vitalwertFilter.describeRecord(this.IntValue1));
            // The vital value record is loaded by RefId. When it exists, its value goes on a
            // second line below the kind description; otherwise only the description is returned.
            Vitalwert vw = (Vitalwert) AppServices.jkSeventh.dao.findById(this.RefId);
            if (vw != null) {
                wertBuilder.append(vw.getVitalwertWert(true));
                textBuilder.append("\n").append(wertBuilder).toString();
            }
            return textBuilder.toString();
        }
        else if (this.Typ == EinsatzZusatzTyp.Bericht.typeId)
        {
            // An entry without RefId shows its own text from StringValue1. Otherwise the loaded
            // Pflegebericht's Eintrag is shown, or the empty string if no report is found.
            if (this.RefId == null)
                return this.StringValue1;

            Pflegebericht pb = (Pflegebericht) AppServices.gruppenFilter.dao.findById(this.RefId);
            if (pb != null)
                return pb.Eintrag;
        }
        else if (this.Typ == EinsatzZusatzTyp.Wunddaten.typeId
                || this.Typ == EinsatzZusatzTyp.Schmerzprotokoll.typeId)
        {// noch nix
        }
        else if (this.Typ == EinsatzZusatzTyp.Formulare.typeId
                ||this.Typ == EinsatzZusatzTyp.Assessment.typeId)
        {
            // Formulare and Assessment both look up the assessment by the external id in IntValue1
            // and show its string form.
            Assessment assessment = (Assessment) AppServices.assessmentListFilter.findByExtId(this.IntValue1);
            if (assessment != null) {
                return assessment.toString();
            }
        }
        else if (EinsatzZusatzTyp.isBilanzierung(this.Typ))
        {
            String result = "";

            // A missing direction is written back into this entry as EINFUHR, so calling getText
            // changes IntValue1 and the following null check always passes.
            if (this.IntValue1 == null) {
                this.IntValue1 = BilanzierungTyp.EINFUHR.Id;
            }
            if (this.IntValue1 != null) {
                result = this.IntValue1 == BilanzierungTyp.AUSFUHR.Id ? res.getString(R.string.bilanzierung_ausfuhr) : res.getString(R.string.bilanzierung_einfuhr);
            }
            // The amount is skipped when empty or "0". Otherwise it follows the direction label
            // after one space, with " ml" appended. For example, AUSFUHR with StringValue1 "250"
            // gives the outflow label, a space, then 250 ml.
            if (!TextUtils.isEmpty(this.StringValue1) && !this.StringValue1.equals("0")) {
                if (!TextUtils.isEmpty(result)) {
                    result = PathAndStringHelpers.concatValue(result, " ");
                }
                result = PathAndStringHelpers.appendTwoStrings(PathAndStringHelpers.newBuilder(result), this.StringValue1, " ml");
            }
            // The note in StringValue2 is appended after a space, or stands alone when nothing
            // came before it.
            if (!TextUtils.isEmpty(this.StringValue2)) {
                StringBuilder sb = PathAndStringHelpers.newBuilder(!TextUtils.isEmpty(result) ? PathAndStringHelpers.concatValue(result, " ") : result);
                result = sb.append(this.StringValue2).toString();
            }
            return result;
        }
        else if (this.Typ == EinsatzZusatzTyp.Hygiene.typeId)
            return DaoHolderMain.hygieneDao.describeById(this.IntValue1);
        else if (this.Typ == EinsatzZusatzTyp.Toilettentraining.typeId)
        {
            // Without RefId the stored text is shown. Otherwise the continence article is loaded
            // by RefId and shown as company name, dash, product name.
            if(this.RefId == null)
                return this.StringValue1;

            InkontinenzArtikel artikel = AppServices.inkontinenzDao.getInkontinenzWithArtikel(this.RefId).Artikel;
            return PathAndStringHelpers.concatThreeStrings(artikel.Firma.Name, " - ", artikel.Produktname);
        }
        else if (this.Typ == EinsatzZusatzTyp.Ernaehrung.typeId)
            return this.StringValue1;
        else if (this.Typ == EinsatzZusatzTyp.Lagerung.typeId && !TextUtils.isEmpty(this.StringValue1))
        {
            // Lagerung only reaches this branch when StringValue1 is non-empty; an empty one falls
            // through to the empty string. A finger test in IntValue1 above None adds, after a
            // blank line, a header line and the test's name, plus AdditionText1 on its own line
            // when present.
            StringBuilder tmp = new StringBuilder();
            tmp.append(this.StringValue1);
            BewegungsplanFingertest ft = BewegungsplanFingertest.getById(this.IntValue1);
            if (ft.Id > BewegungsplanFingertest.None.Id) {
                tmp.append("\n\n").append(Global.appContext.getString(R.string.bewegungsplan_edit_fingertest_header)).append(":\n").append(ft);
                if (!TextUtils.isEmpty(this.AdditionText1)) {
                    tmp.append("\n").append(this.AdditionText1);
                }
            }
            return tmp.toString();
        }
        else if (this.Typ == EinsatzZusatzTyp.Dateiablage.typeId)
        {
            // Shows the file name of the template whose id is in IntValue1, or the empty string
            // when none loads.
            DateiablageVorlage vorlage = DaoHolderDateiablage.dateiablageVorlage.loadVorlage(this.IntValue1, true);
            if(vorlage != null)
                return vorlage.DateiName;
        }
        else if (this.Typ == EinsatzZusatzTyp.ZusatzProtokoll.typeId)
        {
            // IntValue1 is passed through findCurrentVersionId before the protocol definition is
            // described.
            Integer zusatzProtokollGruppeId = EntityDao.findCurrentVersionId(this.IntValue1);
            return DaoHolderKatalog.protDefinition.describeById(zusatzProtokollGruppeId);
        }
        return "";
    }

    /**
     * Orders by Typ only, so two entries of one type compare as 0 even when equals tells them
     * apart.
     */
    @Override
    public int compareTo(ObjectDB obj)
    {
        EinsatzZusatz e=(EinsatzZusatz) obj;
        if (this.Typ > e.Typ)
            return 1;
        else if (this.Typ < e.Typ)
            return -1;
        return 0;
    }

    /**
     * Two balance entries (Bilanzierung or InkoBilanzierung, in any mix) match when their
     * IntValue1 direction matches, whatever the amount. All other pairs must have the same Typ and
     * are then compared by rules that depend on the type.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (!(obj instanceof EinsatzZusatz))
            return false;

        EinsatzZusatz ez = (EinsatzZusatz) obj;

        // This branch is taken unless both sides are balance types, so a Bilanzierung compared
        // with a non-balance entry fails on the Typ check.
        if (!EinsatzZusatzTyp.isBilanzierung(this.Typ) || !EinsatzZusatzTyp.isBilanzierung(ez.Typ))
        {
            if (this.Typ != ez.Typ)
                return false;

            // Sign entries compare their text ignoring case plus IntValue3; for example, texts "a"
            // and "A" with IntValue3 null on both sides are equal.
            if (this.Typ == EinsatzZusatzTyp.Sign.typeId)
                return (this.StringValue1.equalsIgnoreCase(ez.StringValue1))
                        && (this.IntValue3 == null ? ez.IntValue3 == null : this.IntValue3.equals(ez.IntValue3));
            else if (this.Typ == EinsatzZusatzTyp.Bericht.typeId
                    || this.Typ == EinsatzZusatzTyp.Lagerung.typeId
                    || this.Typ == EinsatzZusatzTyp.Ernaehrung.typeId
                    || this.Typ == EinsatzZusatzTyp.Spritzschema.typeId
                    ||this.Typ == EinsatzZusatzTyp.Freiheitsbeschraenkung.typeId)
            {
                // Any two entries of these five types are equal, whatever their values.
                return true;
            }
            else if (this.Typ == ez.Typ)
            {
                // The remaining types compare IntValue1 and IntValue2 with null handling, and the
                // first two strings ignoring case.
                return (this.IntValue1 == null ? ez.IntValue1 == null : this.IntValue1.equals(ez.IntValue1))
                        && (this.IntValue2 == null ? ez.IntValue2 == null : this.IntValue2.equals(ez.IntValue2))
                        && this.StringValue1.equalsIgnoreCase(ez.StringValue1)
                        && this.StringValue2.equalsIgnoreCase(ez.StringValue2);
            }
            return false;
        }
        else
        {//--- Wenn Bilanzierung, dann limitiert auf Art IN/OUT und nicht nach Menge
            return this.IntValue1 == null ? ez.IntValue1 == null : this.IntValue1.equals(ez.IntValue1);
        }
    }

    /**
     * Returns a new entry with ModFlag 2 and copy's fields, including the ext id. Vitalwert and
     * EinsatzId are not carried over.
     */
    @Override
    public EinsatzZusatz clone()
    {
        EinsatzZusatz ez = new EinsatzZusatz();
        ez.ModFlag = 2;
        ez.copy(this);
        return ez;
    }

    /**
     * Copies every value slot, RefId, Menge, Kostform and the ext id from other.
     */
    public void copy(EinsatzZusatz other)
    {
        // Only a copy onto itself is skipped. equals would skip too much: it ignores the ext id,
        // RefId and Menge, and any two Bericht or Lagerung entries count as equal.
        if(this == other)
            return;

        this.setExtId(other.getExtId());
        this.EinsatzItemId = other.EinsatzItemId;
        this.PlanungZusatzId = other.PlanungZusatzId;
        this.Typ = other.Typ;
        this.IntValue1 = other.IntValue1;
        this.IntValue2 = other.IntValue2;
        this.IntValue3 = other.IntValue3;
        this.StringValue1 = other.StringValue1;
        this.StringValue2 = other.StringValue2;
        this.StringValue3 = other.StringValue3;
        this.StringValue4 = other.StringValue4;
        this.StringValue5 = other.StringValue5;
        this.AdditionText1 = other.AdditionText1;
        this.AdditionText2 = other.AdditionText2;
        this.AdditionText3 = other.AdditionText3;
        this.RefId = other.RefId;
        this.Menge = other.Menge;
        this.Kostform = other.Kostform;
        // The nutrition protocol is taken through cloneForMoveStationaer, and only for Ernaehrung
        // entries. For other types, or when the source protocol is null, this entry keeps its own
        // protocol.
        if(other.Typ == EinsatzZusatzTyp.Ernaehrung.typeId) {
            if (other.ErnaehrungProtokoll != null)
                this.ErnaehrungProtokoll = other.ErnaehrungProtokoll.cloneForMoveStationaer();
        }
    }
}

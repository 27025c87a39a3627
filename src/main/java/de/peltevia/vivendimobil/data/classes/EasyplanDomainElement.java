/*
 * Holds one element of a client's measure-plan model, with Gson names for the JSON exchange, and
 * places new measures under a topic field. The Integer constructor marks a new measure as in
 * progress and asks the list filter service for the topic fields below the parent. A config-set
 * option then decides whether the first field is taken as is, or whether the field named by the
 * localized 'without topic field' string is skipped first. setParentElement copies the chosen
 * field's ids, getString resolves a display text through the service that matches Typ, and clone
 * keeps only the structural ids.
 */
package de.peltevia.vivendimobil.data.classes;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import unnamed.AppServices;
import unnamed.MobileEntityDao;

/**
 * Also serves as its own Comparator: an instance built with the int constructor carries only the
 * sort type, and compare reads nothing but the two arguments.
 */
public class EasyplanDomainElement extends ObjectDB implements Comparator<EasyplanDomainElement> {
    private static final long serialVersionUID = -8722903038986927017L;

    public static final int SORT_EVALUIERUNG = 1;

    // Statuswerte
    public static int STATUS_Freigegeben = 2;
    public static int STATUS_FreigegebenTemporaer = 6;
    public static int STATUS_FreigegebenTemporaerAuto = 7;
    public static int STATUS_Beendet = 5;
    public static int STATUS_InBearbeitung = 3;
    public static int STATUS_FreigabeHistorie = 1;
    public static int STATUS_DomainChanged = 4;

    public static int STATUS_ungueltig = 0;
    /**
     * isOhneThemenfeldElement compares ReferenceExternId with this value, but only for elements
     * with no parent element.
     */
    public static int OHNE_THEMENFELD_OPTION = -3;

    @SerializedName("ModifiedDate")
    public MyDateTime DatumLetzteMod = new MyDateTime(MyDateTime.getCurrentDateTime());

    @SerializedName("ModifiedBy")
    public String HdzLetzteMod = "";

    /**
     * Starts at STATUS_ungueltig (0), so an element that never gets a Type keeps the value 0.
     */
    @SerializedName("Type")
    public int Typ = STATUS_ungueltig;
    public int ModelId;								// Interne Id des EasyplanDomainModel
    public int ParentElementId;						// Interne ID von ParentElement
    public MyDateTime NaechsteEvaluierung = null;
    public String EvaluierungText = "";
    public Integer EvaluierungTendenz;

    public int ReferenceInternId;					// Interne ID des referenzierten Elements
    @SerializedName("Reference")
    public Integer ReferenceExternId;				// Externe ID des referenzierten Elements

    public Integer KonfigElementId;					// Interne Id des Konfigurationselements

    @SerializedName("ElementState")
    public int Status;

    @SerializedName("EvaluatedDate")
    public MyDateTime DatumEvaluierung = null;

    @SerializedName("StartDate")
    public MyDateTime DatumFreigabe = null;

    @SerializedName("StartedBy")
    public String HdzFreigabe = "";

    @SerializedName("EvaluatedBy")
    public String HdzEvaluierung = "";

    @SerializedName("LastReleaseId")
    public Integer LetzteFreigabeId = null;

    @SerializedName("EndDate")
    public MyDateTime DatumBeendet = null;

    public int Order = 0;

    public int Level = 1;

    /**
     * Read only by compare; both the no-arg and the Integer constructors keep SORT_EVALUIERUNG.
     */
    private int iSortType = SORT_EVALUIERUNG; // Bestimmt die Sortierung in compare()

    public EasyplanDomainElement() {
        super();
    }

    /**
     * Legt eine neue Massnahme an und haengt sie an das erste passende Themenfeld.
     * @param ParentId Id des Elternelements
     */
    public EasyplanDomainElement(Integer ParentId) {
        super();

        // Uses the same ModFlag value that clone gives its copies.
        ModFlag = 2;
        Typ = EasyplanKonfigDomainElement.TYP_MASSNAHME;
        Status = STATUS_InBearbeitung;

        // Find all element with this parentid
        List<EasyplanThemenfeld> groups = new ArrayList<>(AppServices.myListFilter.buildThemenfeldList(ParentId));
        // With no topic field below the parent, the element keeps ModelId and ParentElementId at 0
        // and KonfigElementId at null.
        if (groups.size() > 0) {
            // Check the option for massnahmen without themefield
            MobileEntityDao konfigHelper = AppServices.textSearchEighteenth;
            // A result of 0 skips the option lookup, so the search for the 'without topic field'
            // entry runs.
            int konfigSetId = MobileEntityDao.getKonfigSetId(ParentId);
            if (konfigSetId != 0) {
                EasyplanKonfigSetOption opt = konfigHelper.getKonfigSetOption(konfigSetId,
                        EasyplanKonfigSetOption.THEMENFELD_OHNE_BEZUG);
                // Only Num1 equal to 1 enables the option; a missing option or any other Num1
                // falls through to the name search below.
                if (opt != null && opt.Num1 == 1) {
                    // Take the first group directly
                    setParentElement(groups.get(0));
                    return;
                }
            }

            // Search for the themefield "without theme" and remove it
            EasyplanThemenfeld themengroupOhne = null;
            for (EasyplanThemenfeld group : groups) {
                // Matches by exact equality with the localized resource string, so a field named
                // in any other way is not treated as the 'without topic field' entry.
                if (group.Bezeichnung.equals(Global.appContext.getString(R.string.planung_massnahme_ohne_themenfeld))) {
                    themengroupOhne = group;
                    break;
                }
            }
            if (themengroupOhne != null) {
                // This removes the entry from a copy of the list that buildThemenfeldList returned,
                // not from the shared list; if it was the only entry, no parent is set.
                groups.remove(themengroupOhne);
            }

            // Take the first group
            if (groups.size() > 0) {
                // Example: fields [ohne Themenfeld, A, B] lose the first entry, and A becomes the
                // parent; with only [ohne Themenfeld], no parent is set.
                setParentElement(groups.get(0));
            }
        }
    }

    public EasyplanDomainElement(int sortType) {
        super();

        iSortType = sortType;
    }

    @Override
    public int compare(EasyplanDomainElement lhs, EasyplanDomainElement rhs) {
        // Any sort type other than SORT_EVALUIERUNG makes every pair compare as equal.
        switch (iSortType) {
            case SORT_EVALUIERUNG:
                // Sortiert nach Evaluierungsdatum, damit ueberfaellige Elemente oben erscheinen
                if (rhs.DatumEvaluierung.afterTime(lhs.DatumEvaluierung))
                    return -1;
                else if (rhs.DatumEvaluierung.beforeTime(lhs.DatumEvaluierung))
                    return 1;

                break;
        }
        return 0;
    }

    public void setParentElement(EasyplanThemenfeld group) {
        // A null group leaves all ids unchanged.
        if (group != null) {
            ModelId = group.ModelId;
            ParentElementId = group.externalId;
            KonfigElementId = group.KonfigElementMassnahmeId;
        }
    }

    public void setReferenzId(PlanungMassnahme planungMassnahme) {
        // The internal reference takes the measure's externalId, while the external reference
        // takes getExtId, which is only read once the measure is stored.
        ReferenceInternId = planungMassnahme.externalId;
        if (!planungMassnahme.isNew()) {
            this.ReferenceExternId = planungMassnahme.getExtId();
        }

        // Typ is reset first so that a Gruppenangebot type from an earlier reference does not
        // remain when the new measure is a plain one.
        Typ = EasyplanKonfigDomainElement.TYP_MASSNAHME;
        if (planungMassnahme.PlanungsTyp == PlanungMassnahmeTyp.Gruppenangebot.Id) {
            Typ = EasyplanKonfigDomainElement.TYP_Gruppenangebot;
        }
    }

    public boolean isOhneThemenfeldElement() {
        // The null check runs before the Integer is unboxed for the comparison, so a missing
        // reference gives false instead of an exception.
        return (ParentElementId == 0 && ReferenceExternId != null && ReferenceExternId == OHNE_THEMENFELD_OPTION);
    }

    public boolean isFreigegebenTemporaer() {
        return Status == STATUS_FreigegebenTemporaer || Status == STATUS_FreigegebenTemporaerAuto;
    }

    public boolean isFreigegeben() {
        return Status != STATUS_InBearbeitung;
    }

    public boolean showInPlanung() {
        // Leaves out STATUS_Beendet, STATUS_DomainChanged and STATUS_ungueltig; elements with
        // ModFlag 3 are hidden whatever their status is.
        boolean bStatusConst = (Status == STATUS_Freigegeben || Status == STATUS_FreigabeHistorie || Status == STATUS_InBearbeitung
                                || Status == STATUS_FreigegebenTemporaer || Status == STATUS_FreigegebenTemporaerAuto) &&
                ModFlag != 3;

        return bStatusConst;
    }

    public String getString() {
        // Each type looks up its text through a different service; other types, failed lookups and
        // empty names all give "".
        if (Typ == EasyplanKonfigDomainElement.TYP_MASSNAHME) {
            PlanungMassnahme massnahme = AppServices.treeSecond.findForElement(this, true);
            if (massnahme != null)
                return massnahme.getKurztext();
        } else if (Typ == EasyplanKonfigDomainElement.TYP_DOMAIN) {
            	EasyplanKonfigDomainElement konfiguration = AppServices.textSearchSixteenth.getKonfigTypeElement(KonfigElementId);
            	if (konfiguration != null && !TextUtils.isEmpty(konfiguration.Bezeichnung))
            		return konfiguration.Bezeichnung;
        } else if (Typ == EasyplanKonfigDomainElement.TYP_ZIEL) {
        	EasyplanZiel ziel = (EasyplanZiel)AppServices.textSearchTwentieth.findByExtIdString(ReferenceExternId);
        	if (ziel != null && !TextUtils.isEmpty(ziel.Kurztext))
        		return ziel.Kurztext;
        }

        return "";
    }

    /**
     * Copies only the type and the structural ids; status, dates, references and evaluation data
     * stay as they are on the target.
     */
    public void copy(EasyplanDomainElement in) {
        Typ = in.Typ;
        KonfigElementId = in.KonfigElementId;
        ModelId = in.ModelId;
        ParentElementId = in.ParentElementId;
    }

    @Override
    public EasyplanDomainElement clone() {
        // Builds a fresh object instead of calling super.clone, so every field except the copied
        // ids keeps its default value.
        EasyplanDomainElement domainElem = new EasyplanDomainElement();
        domainElem.ModFlag = 2;
        domainElem.copy(this);

        return domainElem;
    }
}

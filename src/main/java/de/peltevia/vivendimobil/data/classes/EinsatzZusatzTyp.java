/*
 * Lists the add-on types, each with a numeric id, an optional label string resource and an icon
 * resource. EinsatzZusatz stores the id in Typ and maps it back through getById, which returns
 * None for unknown ids, so the type checks and icon lookups here do not fail on an unknown id. The
 * ids are not contiguous: 22 to 31 and 35 have no constant here, and InkoBilanzierung uses -3.
 */
package de.peltevia.vivendimobil.data.classes;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil5.R;

public enum EinsatzZusatzTyp
{
    /**
     * Constants built with the id alone get a stringId of -1, so toString gives "", and they use
     * the empty icon.
     */
    None(0),
    Lagerung(1, R.string.einsatz_addons_lagerung, R.id.icon_bewegungsplan),
    Toilettentraining(2, R.string.einsatz_addons_inkontinenz, R.id.icon_inkontinenz),
    Bilanzierung(3, R.string.einsatz_addons_bilanzierung, R.id.icon_bilanzierung_einfuhr),
    Medikation(4),
    Vitalwert(5, R.string.einsatz_addons_vitalwert, R.id.icon_vitalwert),
    Hygiene(6, R.string.einsatz_addons_hygiene, R.id.icon_hygiene),
    Freiheitsbeschraenkung(7, R.string.fixierung_protokoll_edit, R.id.icon_fixierung),
    Ernaehrung(8, R.string.einsatz_addons_ernaehrung, R.id.icon_ernaehrung),
    Zeit(9),
    Wunddaten(10, R.string.einsatz_addons_wunddaten, R.id.icon_wunde),
    Assessment(11, R.string.einsatz_addons_assessment, R.id.icon_assessment),
    HtmlFormular(12),
    CreateFolgeaktion(13, R.string.einsatz_addons_folgeaktion, R.id.icon_alarm),
    IstFolgeaktion(14),
    Formulare(15, R.string.einsatz_addons_formular, R.id.icon_formular),
    Schmerzprotokoll(16, R.string.einsatz_addons_schmerz, R.id.icon_schmerzen_protokoll),
    Bericht(17, R.string.einsatz_addons_bericht, R.id.icon_pflegebericht),
    Infosammlung(18),
    Biographie(19, R.string.klient_biographie, R.id.icon_biogrphie),
    ZusatzProtokoll(20, R.string.einsatz_addons_protokoll, R.id.icon_protokoll),
    Spritzschema(21, R.string.spritzschema, R.id.icon_needle),
    Pflegevisite(32,  R.string.einsatz_addons_pflegevisite, R.id.icon_pflegevisite),
    Sign(33, R.string.einsatz_addons_sign, R.id.icon_unterschriften),
    CRMKontakt(34, R.string.klient_crmkontakte, R.id.icon_pflegebericht),
    Dateiablage(36, R.string.documents_dateiablage, R.id.filled_document_details_card),
    InkoBilanzierung(-3, R.string.einsatz_addons_bilanzierung, R.id.icon_bilanzierung_ausfuhr),

    ;

    /**
     * String resource for the label, or -1 for a type without one.
     */
    private int stringId;
    private int iconId;
    public int typeId;

    EinsatzZusatzTyp(int typeId)
    {
        this.typeId = typeId;
        this.stringId = -1;
        this.iconId = R.id.icon_empty;
    }

    EinsatzZusatzTyp(int typeId, int stringId, int iconId)
    {
        this.typeId = typeId;
        this.stringId = stringId;
        this.iconId = iconId;
    }

    public int getIconId()
    {
        return iconId;
    }

    @Override
    public String toString()
    {
        // Only positive resource ids are resolved, which excludes the -1 set by the one-argument
        // constructor.
        if (this.stringId > 0) {
            return Global.appContext.getString(this.stringId);
        } else {
            return "";
        }
    }

    /**
     * Scans all constants in declaration order. The first matching typeId wins, and an unknown id
     * gives None.
     */
    public static EinsatzZusatzTyp getById(int id)
    {
        for (EinsatzZusatzTyp typ : values()) {
            if (typ.typeId == id) {
                return typ;
            }
        }

        return None;
    }

    public static boolean isVitalwert(int typeId)
    {
        return (typeId == EinsatzZusatzTyp.Vitalwert.typeId);
    }

    /**
     * Going through getById makes both 3 and -3 count as balance types.
     */
    public static boolean isBilanzierung(int typeId)
    {
        EinsatzZusatzTyp zusatzTyp = getById(typeId);

        return (zusatzTyp == EinsatzZusatzTyp.Bilanzierung ||
                zusatzTyp == EinsatzZusatzTyp.InkoBilanzierung);
    }

    /**
     * Matches six types by constant. InkoBilanzierung is not among them, so -3 returns false even
     * though isBilanzierung accepts it.
     */
    public static boolean isMedigabeZusatz(int typeId)
    {
        EinsatzZusatzTyp zusatzTyp = EinsatzZusatzTyp.getById(typeId);

        return (zusatzTyp == EinsatzZusatzTyp.Wunddaten ||
                zusatzTyp == EinsatzZusatzTyp.Schmerzprotokoll ||
                zusatzTyp == EinsatzZusatzTyp.Bilanzierung ||
                zusatzTyp == EinsatzZusatzTyp.Biographie ||
                zusatzTyp == EinsatzZusatzTyp.Infosammlung ||
                zusatzTyp == EinsatzZusatzTyp.Assessment);
    }

    /**
     * Compares raw ids, so -3 (InkoBilanzierung) returns false here, unlike in isBilanzierung.
     */
    public static boolean isPdSpezial(int zTyp)
    {
        return zTyp == EinsatzZusatzTyp.Bilanzierung.typeId ||
                zTyp == EinsatzZusatzTyp.Ernaehrung.typeId ||
                zTyp == EinsatzZusatzTyp.Lagerung.typeId ||
                zTyp == EinsatzZusatzTyp.Spritzschema.typeId;
    }
}

/*
 * Defines the info chips shown for a client, each carrying an id, a color resource, an R.id icon
 * reference and an optional string resource, where 0 means no label. getByEinsatzZusatzTyp
 * converts an EinsatzZusatzTyp id, optionally refined by a VitalwertArtTyp id, into a chip.
 * getType restores a chip from its stored id. Both return None when nothing fits.
 */
package de.peltevia.vivendimobil.data.classes;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil5.R;

public enum KlientInfoChipTyp
{
    None(0, 0,0, 0),
    Ernaehrung(1, R.color.label_info_green ,R.id.icon_ernaehrung,0),
    Bilanzierung(2,  R.color.label_info_blue ,R.id.icon_bilanzierung_einfuhr,R.string.klient_bilanzierung),
    Bewegung(3, R.color.label_info_orange ,R.id.icon_bewegungsplan ,R.string.lbl_bewegungsplan_lagerung),
    Blutdruck(4, R.color.label_info_orange ,R.id.icon_blutdruck ,R.string.klient_info_chip_blutdruck),
    Blutzucker(5, R.color.label_info_orange ,R.id.icon_blutzucker ,R.string.klient_info_chip_blutzucker),
    Gewicht(6, R.color.label_info_orange ,R.id.icon_bmi ,R.string.klient_info_chip_gewicht),
    Fixierung(7, R.color.label_info_orange ,R.id.icon_fixierung ,R.string.klient_info_chip_fixierung),
    BTM(8, R.color.label_info_red ,R.id.icon_medi ,R.string.klient_info_chip_medikation),
    Wunde (9, R.color.label_info_red ,R.id.icon_wunde, 0),
    Hygiene(10, R.color.label_info_orange ,R.id.icon_hygiene,0),
    /**
     * Shares its icon with Hygiene and differs only in color and label; neither
     * getByEinsatzZusatzTyp overload produces it, nor Bewilligung or Evaluierung, so these come
     * only from getType or from direct use.
     */
    HygieneWarnung(11, R.color.label_info_warning_yellow ,R.id.icon_hygiene,R.string.klient_info_chip_hygiene_warnwert),
    Schmerz(12,R.color.label_info_red,R.id.icon_schmerzen_protokoll ,R.string.klient_info_chip_schmerz),
    Bewilligung(13,R.color.label_info_red,R.id.icon_alarm_red ,0),
    Evaluierung(14,R.color.label_info_red,R.id.icon_evaluierungen,0)
    ;

    int Id, ColorId;
    int IconId;

    int StringId;


    KlientInfoChipTyp(int id, int colorId, int icon, int stringId) {
        Id = id;
        ColorId = colorId;
        IconId = icon;
        StringId = stringId;
    }

    //Ohne Vitalwert-Art, also ohne Gewicht, Blutdruck, Blutzucker
    static public KlientInfoChipTyp getByEinsatzZusatzTyp(Integer zusatzTyp)
    {
        // Passing null skips the vital-value branch, so a vital-value Zusatz-Typ is mapped by its
        // EinsatzZusatzTyp alone.
        return getByEinsatzZusatzTyp(zusatzTyp, null);
    }

    static public KlientInfoChipTyp getByEinsatzZusatzTyp(Integer zusatzTyp, Integer vitalwertArt) {
        EinsatzZusatzTyp zusTyp = EinsatzZusatzTyp.getById(zusatzTyp);

        // The art decides only when both a vital-value type and an art are given; any art other
        // than Blutdruck, Blutzucker or Gewicht yields None.
        if(EinsatzZusatzTyp.isVitalwert(zusatzTyp) && vitalwertArt != null) {
            //Bei einem Vitalwert und Vitalwert-Art
            VitalwertArtTyp artTyp = VitalwertArtTyp.getById(vitalwertArt);
            switch (artTyp) {
                case Blutdruck:
                    return Blutdruck;
                case Blutzucker:
                    return Blutzucker;
                case Gewicht:
                    return Gewicht;
            }
            return None;
        } else {
            //Umrechnung für alle Zusatz-Typen, sofern eine Zuordnung zu den InfoChips möglich ist
            switch (zusTyp) {
                case Ernaehrung:
                    return KlientInfoChipTyp.Ernaehrung;
                case Bilanzierung:
                // Both balance kinds fall through to the same Bilanzierung chip.
                case InkoBilanzierung:
                    return KlientInfoChipTyp.Bilanzierung;
                case Lagerung:
                    return KlientInfoChipTyp.Bewegung;
                case Medikation:
                    return KlientInfoChipTyp.BTM;
                case Freiheitsbeschraenkung:
                    return KlientInfoChipTyp.Fixierung;
                case Hygiene:
                    return KlientInfoChipTyp.Hygiene;
                case Wunddaten:
                    return KlientInfoChipTyp.Wunde;
                case Schmerzprotokoll:
                    return KlientInfoChipTyp.Schmerz;
            }
            //Die anderen Typen haben keinen InfoChip
            return None;
        }
    }

    /**
     * Linear scan over values(); an unknown id such as 99 gives None.
     */
    static public KlientInfoChipTyp getType(int id) {
        for(KlientInfoChipTyp typ : KlientInfoChipTyp.values()) {
            if(typ.Id == id) return typ;
        }
        return None;
    }

    public int getColorId() {
        return ColorId;
    }

    public int getIconId() {
        return IconId;
    }

    public int getId() {
        return Id;
    }

    public String getText() {
        // Resolved on each call rather than cached; a StringId of 0 yields an empty string instead
        // of a resource lookup.
        return StringId == 0 ? "" : Global.appContext.getString(StringId);
    }
}

/*
 * Holds nine free-text remark slots of a client, and the BemerkungType enum that names them. Each
 * type carries an id, a string resource, a layout field and a device option. getBemerkungByTyp and
 * setBemerkungByTyp map type n in declaration order to field Bemerkung(n-1).
 * getFreienBemerkungsTyp uses the options to choose the first empty enabled slot, and toString
 * picks a label from the layout or the resource.
 */
package de.peltevia.vivendimobil.data.classes;

import de.peltevia.vivendimobil.common.Global;
import unnamed.AppServices;
import de.peltevia.vivendimobil5.R;

import java.io.Serializable;

import unnamed.FilterDefaults;

public class KlientBemerkung extends ObjectDB  implements Serializable
{
    private static final long serialVersionUID = 7094194568911756030L;

    /**
     * Declaration order matters: getFirstType returns the first enabled entry, and Id 1 to 9
     * matches Bemerkung0 to Bemerkung8.
     */
    public enum BemerkungType {
        Diagnose(1, R.string.layout_bemerkung_diagnose, LayoutFeldType.BemerkStandDiagnose, DeviceConfig.BemerkungDiagnose),
        Eigentum(2, R.string.layout_bemerkung_eigentum, LayoutFeldType.BemerkStandEigentum, DeviceConfig.BemerkungEigentum),
        Verleihliste(3, R.string.layout_bemerkung_verleihliste, LayoutFeldType.BemerkStandVerleih, DeviceConfig.BemerkungVerleih),
        Bemerkungen(4, R.string.layout_bemerkung_bemerkung, LayoutFeldType.BemerkStandBemerkung, DeviceConfig.BemerkungBemerkung),
        Sonstiges(5, R.string.layout_bemerkung_sonstiges, LayoutFeldType.BemerkStandSonstiges, DeviceConfig.BemerkungSonstiges),
        Einsatzplan(6, R.string.layout_bemerkung_einsatzplan, LayoutFeldType.BemerkStandEinsatzplan, DeviceConfig.BemerkungEinsatzplan),
        Biographie(7, R.string.layout_bemerkung_biographie, LayoutFeldType.BemerkStandBiographie, DeviceConfig.BemerkungBiographie),
        Medikation(8, R.string.layout_bemerkung_medikation, LayoutFeldType.BemerkStandMedikation, DeviceConfig.BemerkungMedikation),
        Notfallblatt(9, R.string.layout_bemerkung_notfall, LayoutFeldType.BemerkStandNotfall, DeviceConfig.BemerkungNotfallblatt);

        public int Id;
        public int StringId;
        public LayoutFeldType LayoutId;
        /**
         * Option id checked through isOptionEnabled to decide whether the type is active on the
         * device.
         */
        public int ExportOption;

        BemerkungType(int id, int stringId, LayoutFeldType layoutId, int exportOption) {
            Id = id;
            StringId = stringId;
            LayoutId = layoutId;
            ExportOption = exportOption;
        }

        /**
         * Returns the first type in declaration order whose option is enabled, or null when none
         * is.
         */
        public static BemerkungType getFirstType() {
            for (BemerkungType value : BemerkungType.values()) {
                if (AppServices.getKatalogFilter.isOptionEnabled(value.ExportOption, false))
                    return value;
            }
            return null;
        }

        /**
         * Linear search by Id; values outside 1 to 9 give null.
         */
        public static BemerkungType getTypeByValue(int value) {
            for (BemerkungType item : BemerkungType.values()) {
                if (item.Id == value)
                    return item;
            }
            return null;
        }

        /**
         * A non-empty label set on the layout field takes priority over the built-in string
         * resource; Global.appContext must already be set.
         */
        @Override
        public String toString() {
            String tmp = Global.appContext.getString(StringId);
            LayoutFeld feldByLayout = AppServices.getDateRangeAll.findLayoutFeld(LayoutId, null);
            if (feldByLayout == null || feldByLayout.Bezeichnung.length() == 0)
                return tmp;
            return feldByLayout.Bezeichnung;
        }
    }

    public Integer iPflegebed = null;

    /**
     * Every slot starts as "", which the isEmpty and length checks in this class and in Klient
     * depend on.
     */
    public String Bemerkung0 = "";
    public String Bemerkung1 = "";
    public String Bemerkung2 = "";
    public String Bemerkung3 = "";
    public String Bemerkung4 = "";
    public String Bemerkung5 = "";
    public String Bemerkung6 = "";
    public String Bemerkung7 = "";
    public String Bemerkung8 = "";

    /**
     * A null typ throws NullPointerException from the switch; the default branch is never reached
     * while all nine constants are handled.
     */
    public String getBemerkungByTyp(BemerkungType typ) {
        switch (typ) {
            case Diagnose:
                return Bemerkung0;
            case Eigentum:
                return Bemerkung1;
            case Verleihliste:
                return Bemerkung2;
            case Bemerkungen:
                return Bemerkung3;
            case Sonstiges:
                return Bemerkung4;
            case Einsatzplan:
                return Bemerkung5;
            case Biographie:
                return Bemerkung6;
            case Medikation:
                return Bemerkung7;
            case Notfallblatt:
                return Bemerkung8;
            default:
                return "";
        }
    }

    /**
     * Goes through the slots in type order and returns the first one that is empty and enabled.
     * For example, if Diagnose is filled, Eigentum is disabled and Verleihliste is empty and
     * enabled, the result is Verleihliste.
     */
    public BemerkungType getFreienBemerkungsTyp() {
        if (Bemerkung0.isEmpty() &&
                AppServices.getKatalogFilter.isOptionEnabled(BemerkungType.Diagnose.ExportOption, false))
            return BemerkungType.Diagnose;
        if (Bemerkung1.isEmpty() &&
                AppServices.getKatalogFilter.isOptionEnabled(BemerkungType.Eigentum.ExportOption, false))
            return BemerkungType.Eigentum;
        if (Bemerkung2.isEmpty() &&
                AppServices.getKatalogFilter.isOptionEnabled(BemerkungType.Verleihliste.ExportOption, false))
            return BemerkungType.Verleihliste;
        if (Bemerkung3.isEmpty() &&
                AppServices.getKatalogFilter.isOptionEnabled(BemerkungType.Bemerkungen.ExportOption, false))
            return BemerkungType.Bemerkungen;
        if (Bemerkung4.isEmpty() &&
                AppServices.getKatalogFilter.isOptionEnabled(BemerkungType.Sonstiges.ExportOption, false))
            return BemerkungType.Sonstiges;
        if (Bemerkung5.isEmpty() &&
                AppServices.getKatalogFilter.isOptionEnabled(BemerkungType.Einsatzplan.ExportOption, false))
            return BemerkungType.Einsatzplan;
        if (Bemerkung6.isEmpty() &&
                AppServices.getKatalogFilter.isOptionEnabled(BemerkungType.Biographie.ExportOption, false))
            return BemerkungType.Biographie;
        if (Bemerkung7.isEmpty() &&
                AppServices.getKatalogFilter.isOptionEnabled(BemerkungType.Medikation.ExportOption, false))
            return BemerkungType.Medikation;
        if (Bemerkung8.isEmpty() &&
                AppServices.getKatalogFilter.isOptionEnabled(BemerkungType.Notfallblatt.ExportOption, false))
            return BemerkungType.Notfallblatt;

        // If no slot is both empty and enabled, Diagnose is returned even if it is filled or
        // disabled, so callers cannot tell "none free" from a free Diagnose.
        return BemerkungType.Diagnose;
    }

    /**
     * Has no default branch, so every constant must be listed here to be stored; a null bemerkung
     * is stored as given.
     */
    public void setBemerkungByTyp(BemerkungType typ, String bemerkung) {
        switch (typ) {
            case Diagnose:
                Bemerkung0 = bemerkung;
                break;
            case Eigentum:
                Bemerkung1 = bemerkung;
                break;
            case Verleihliste:
                Bemerkung2 = bemerkung;
                break;
            case Bemerkungen:
                Bemerkung3 = bemerkung;
                break;
            case Sonstiges:
                Bemerkung4 = bemerkung;
                break;
            case Einsatzplan:
                Bemerkung5 = bemerkung;
                break;
            case Biographie:
                Bemerkung6 = bemerkung;
                break;
            case Medikation:
                Bemerkung7 = bemerkung;
                break;
            case Notfallblatt:
                Bemerkung8 = bemerkung;
                break;
        }
    }

    /**
     * True only when all nine slots are non-empty; a single empty slot makes it false.
     */
    public boolean sindAlleFelderGesetzt() {
        if (Bemerkung0.isEmpty() || Bemerkung1.isEmpty() || Bemerkung2.isEmpty() ||
                Bemerkung3.isEmpty() || Bemerkung4.isEmpty() || Bemerkung4.isEmpty() ||
                Bemerkung5.isEmpty() || Bemerkung6.isEmpty() || Bemerkung7.isEmpty() ||
                Bemerkung8.isEmpty())
            return false;
        else
            return true;
    }
}

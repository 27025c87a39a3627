/*
 * Data record for one medication. Its int code fields start at the KeineAngabe, None or
 * NichtTeilbar ids of their enums, and its nullable Integer ids point at lookup entries. The
 * lookup methods resolve those ids through DaoHolderMain DAOs and return null when the id is null.
 * getApplikationsFormsByDosageForm turns a dosage form's detail mappings into an id list and
 * queries the application-form DAO with it. getKeyFamString renders KeyFam as a whole number.
 */
package de.peltevia.vivendimobil.data.classes.Medikament;

import com.google.gson.annotations.SerializedName;

import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.GlobalInitDetail;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import unnamed.PathAndStringHelpers;

public class Medikament extends ObjectDB {

    private static final long serialVersionUID = 5017739018550716939L;

    public String MediName = "";
    public String Handelsname = "";
    public String Angabe = "";
    public String PZN = "";
    public Integer Menge = null;
    public Integer DosageFormId = null;
    public Integer RemarkId = null;
    public Integer Typ = null;
    public String Wirkstoffe = "";
    public String Warnhinweis = "";
    public Integer ApplikationFormId = null;
    public Integer AtcCodeId = null;
    public String Erstattungskodex = "";
    public String AktualisiertVon = "";
    public MyDateTime AktualisiertAm = null;
    /**
     * Stored as a MedikamentDetails id; Gson reads and writes it under the JSON key DetailFlag.
     */
    @SerializedName("DetailFlag")
    public int MedikamentDetail = MedikamentDetails.None.getId();
    public boolean InValid;
    public boolean IsMagistral;

    /**
     * Stored as a MedikamentTeilbarkeit id under the JSON key Divisibility.
     */
    @SerializedName("Divisibility")
    public int Teilbarkeit = MedikamentTeilbarkeit.NichtTeilbar.getId();
    public int Grindability = 0;
    public Integer UnitId = null;
    public Integer PackageAmount = null;
    public Integer PackageUnitId = null;
    public Double KeyFam = null;
    public int Anaesthetic = MedikamentBTM.KeineAngabe.getId();
    public int BesondereVerabreichung = MedikamentBesondereVerabreichung.KeineAngabe.getId();
    public int Vertriebsstatus = MedikamentVertriebstatus.KeineAngabe.getId();
    public Integer ApoVk = null;
    public Integer UVP = null;
    public boolean SkipPictureSync = false;

    @Override
    public String toString() {
        return Handelsname;
    }

    /**
     * Static, so it resolves any unit id passed in, not only one of this object's fields; a null
     * id returns null without a DAO call.
     */
    public static GlobalInit getEinheit(Integer einheitId)
    {
        if(einheitId != null) return DaoHolderMain.globalInitMedikamentEinheitDao.findById(einheitId);

        return null;
    }

    public GlobalInit getApplikationsForm() {

        if (ApplikationFormId != null)
            return DaoHolderMain.globalInitMedikamentApplikationDao.findById(ApplikationFormId);
        return null;
    }

    /**
     * Returns an empty list, never null, when dosageForm is null or has no APPLIKATIONSFORM
     * mappings.
     */
    public List<GlobalInit> getApplikationsFormsByDosageForm(GlobalInit dosageForm)
    {

        List<GlobalInit> applicationForms = new ArrayList<GlobalInit>();

        if(dosageForm != null)
        {

            // Each mapping's Num1 is used as an application-form id.
            List<GlobalInitDetail> dosageFormMappings = dosageForm.getDetailList(GlobalInitDetail.GlobalInitDetailType.APPLIKATIONSFORM);

            StringBuilder ids = new StringBuilder();

            for(GlobalInitDetail gid : dosageFormMappings)
                ids.append(gid.Num1).append(",");

            // With no mappings the buffer stays empty and no query runs. Otherwise the trailing
            // comma is cut, so Num1 values 3 and 7 give "3,7," and then the IN list 3,7.
            if (ids.length() > 0) {

                String whereclause = PathAndStringHelpers.concatThreeStrings("type=? AND _id IN (", ids.substring(0, ids.length() - 1), ")");

                // The type placeholder is bound to the application type, so listed ids of any
                // other type are not returned.
                applicationForms = DaoHolderMain.globalInitMedikamentApplikationDao.findList(whereclause, null, new String[]{"" + GlobalInit.GlobalInitType.MEDIKAMENT_APPLIKATION});
            }
        }

        return applicationForms;
    }

    public GlobalInit getDosageForm() {

        if (DosageFormId != null)
            return DaoHolderMain.globalInitMedikamentDareichnungDao.findById(DosageFormId);
        return null;
    }

    /**
     * Null when KeyFam is unset. The "#" pattern prints no grouping and no fraction and rounds
     * half-even, so 12.5 gives "12" and 13.5 gives "14".
     */
    public String getKeyFamString() {

        if (KeyFam == null) return null;

        DecimalFormat df = new DecimalFormat("#");
        df.setMaximumFractionDigits(0);

        return df.format(KeyFam);
    }

}

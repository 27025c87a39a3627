/*
 * Booking types with numeric ids, which Gson reads from JSON through the string names "0" to "2"
 * and which are shown through localized string resources.
 */
package de.peltevia.vivendimobil.data.classes;

import com.google.gson.annotations.SerializedName;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil5.R;

public enum BuchungstypEnum {
    @SerializedName("0") Unbekannt(0, R.string.crm_typ_unbekannt),
    @SerializedName("1") Ferienbuchung(1, R.string.kita_ferienbuchung),
    @SerializedName("2") Kurzzeitbuchung(2, R.string.kita_kurzzeitbuchung),;

    public Integer Id;
    Integer ResourceId = null;

    BuchungstypEnum(int Id, int resourceId) {
        this.Id = Id;
        this.ResourceId = resourceId;
    }

    /**
     * Unknown ids map to Unbekannt.
     */
    public static BuchungstypEnum getById(int Id) {
        for (BuchungstypEnum buchungstypEnum : BuchungstypEnum.values()) {
            if (buchungstypEnum.Id.intValue() == Id) return buchungstypEnum;
        }
        return Unbekannt;
    }

    public int getId() {
        return Id;
    }

    @Override
    public String toString() {
        // The label is looked up on each call, so Global.appContext must be set by then.
        return Global.appContext.getString(ResourceId);
    }
}

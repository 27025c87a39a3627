/*
 * Client key record over a Zeitraum that doubles as a Comparator, so any instance can sort a key
 * list by its depot text; the int flags count as true only when they equal exactly 1.
 */
package de.peltevia.vivendimobil.data.classes;

import android.text.TextUtils;
import unnamed.AppServices;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil5.R;

import java.util.Comparator;

import unnamed.FilterDefaults;

public class KlientSchluessel extends Zeitraum implements Comparator<KlientSchluessel> {

    public Integer iPflegebed = null;
    public Integer iSchluesselArt = null;
    public String Nummer = "";
    public int bEinsatzplan = 0; // bool
    public String Bemerkung = "";
    public String Bereiche = "";
    public Integer iDepot = null;
    public String Praegung = "";
    public String Kennzeichen = "";
    public int bLegacy = 0; // bool

    private static final long serialVersionUID = 10130211574215345L;

    public boolean isEinsatzplan() {
        return bEinsatzplan == 1;
    }

    public boolean isLegacy() {
        return bLegacy == 1;
    }

    @Override
    public int compare(KlientSchluessel lhs, KlientSchluessel rhs) {
        // Sorts descending and case-insensitively, since rhs is compared with lhs; keys without a
        // depot description sort by the fallback text.
        return rhs.getDepotString().compareToIgnoreCase(lhs.getDepotString());
    }

    public String getDepotString() {
        String s = AppServices.enumThirteenth.describeRecord(iDepot);
        // A null or empty description is replaced by the localized no-depot text, so the result is
        // never empty for sorting.
        if(TextUtils.isEmpty(s)){
            s = Global.appContext.getString(R.string.klient_schluessel_edit_no_depot);
        }

        return s;
    }

    public boolean hasDepot() {
        // Null, zero or negative depot ids count as no depot.
        return iDepot != null && iDepot > 0;
    }
}

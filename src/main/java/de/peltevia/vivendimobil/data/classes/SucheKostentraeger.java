/*
 * A cost-bearer search entry with name, suffix, institution code, address and debtor data. equals,
 * hashCode and toString combine these fields, and getKennzeichenMitAdresse builds a multi-line
 * label for display.
 */
package de.peltevia.vivendimobil.data.classes;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil5.R;

import unnamed.PathAndStringHelpers;

public class SucheKostentraeger extends ObjectDB {
  private static final long serialVersionUID = -797720723833959904L;

  public String Bezeichnung = "";
  public String Zusatz = "";
  public String Traegerart = "";
  public String InstKnz = "";
  public int Reihenfolge = 0;
  public Integer TraegerartId = null;

  /**
   * Starts with an empty Adresse so callers can read it without a null check, though the label
   * code still tolerates null.
   */
  public Adresse Adresse = new Adresse();
  public String Debitor = "";

  public String VersNummer = "";

  @Override
  public boolean equals(Object o) {
    // Also rejects null, because instanceof is false for null.
    if (!(o instanceof SucheKostentraeger))
      return false;
    SucheKostentraeger ed = (SucheKostentraeger) o;
    // VersNummer takes part in neither equals nor hashCode.
    return super.equals(ed) && isFieldEqual(Bezeichnung, ed.Bezeichnung) && isFieldEqual(Zusatz, ed.Zusatz)
        && isFieldEqual(Traegerart, ed.Traegerart)
        && isFieldEqual(InstKnz, ed.InstKnz)
        && isFieldEqual(Adresse, ed.Adresse)
        && isFieldEqual(Reihenfolge, ed.Reihenfolge)
        && isFieldEqual(TraegerartId, ed.TraegerartId)
        && isFieldEqual(Debitor, ed.Debitor);
  }

  @NonNull
  public String getKennzeichenMitAdresse() {
    // The institution code line is added only when InstKnz is non-empty. A newline is added only
    // when both it and the address are present. The address text is then appended through
    // concatValue. With InstKnz "123" and no address text, the result is just the localized label,
    // ": 123".
    String ret = "";
    if (!TextUtils.isEmpty(InstKnz))
      ret = Global.appContext.getString(R.string.kostentraeger_details_instknz) + ": " + InstKnz;
    if (this.Adresse != null) {
      String ad = Adresse.getAdress2LineNoEmptyString(true);
      if (!TextUtils.isEmpty(InstKnz) && !TextUtils.isEmpty(ad)) {
        ret = ret.concat("\n");
      }
      if (!TextUtils.isEmpty(ad))
        return PathAndStringHelpers.concatValue(ret, ad);
    }
    return ret;
  }

  @Override
  public int hashCode() {
    // Combines the same fields as equals with the usual 31 multiplier, using 0 for null
    // references, but leaves out the inherited state.
    int result = Bezeichnung != null ? Bezeichnung.hashCode() : 0;
    result = 31 * result + (Zusatz != null ? Zusatz.hashCode() : 0);
    result = 31 * result + (Traegerart != null ? Traegerart.hashCode() : 0);
    result = 31 * result + (InstKnz != null ? InstKnz.hashCode() : 0);
    result = 31 * result + Reihenfolge;
    result = 31 * result + (TraegerartId != null ? TraegerartId.hashCode() : 0);
    result = 31 * result + (Adresse != null ? Adresse.hashCode() : 0);
    result = 31 * result + (Debitor != null ? Debitor.hashCode() : 0);
    return result;
  }

  @NonNull
  @Override
  public String toString() {
    // A non-empty Zusatz is appended after " - ", giving for example "Name - Zusatz". Otherwise
    // the bare Bezeichnung is returned.
    String ret=Bezeichnung;
    if (!TextUtils.isEmpty(Zusatz)) {
      ret=PathAndStringHelpers.newBuilderStrings(ret," - ").append(Zusatz).toString();
    }
    return ret;
  }
}

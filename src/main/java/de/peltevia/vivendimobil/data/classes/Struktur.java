/*
 * A tree node whose parent link, description, order and type are read from JSON under English key
 * names through Gson annotations.
 */
package de.peltevia.vivendimobil.data.classes;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.Comparator;

public class Struktur extends ObjectDB implements Comparator<Struktur> {
  // Values of Typ
  public static final int TYP_INFOSAMMLUNG = 10;

  /**
   * Typ holds one of these constants; its default 0 matches none of them.
   */
  public static final int TYP_LAGERUNGSPLAN = 2;
  public static final int TYP_GRUPPENSTRUKTUR = 1;
  private static final long serialVersionUID = 3228846256373055589L;
  public Integer ParentId = null;
  @SerializedName("Description")
  public String Beschreibung = "";
  @SerializedName("Order")
  public Integer Reihenfolge = null;
  @SerializedName("Type")
  public int Typ = 0;
  public Integer SectionId = null;
  public Integer CategoryId=null;

  /**
   * Sorts alphabetically by Beschreibung, ignoring case, so "alpha" and "Alpha" compare as 0.
   */
  @Override
  public int compare(Struktur o1, Struktur o2) {
    return o1.Beschreibung.compareToIgnoreCase(o2.Beschreibung);
  }

  @NonNull
  @Override
  public String toString() {
    return Beschreibung;
  }

}

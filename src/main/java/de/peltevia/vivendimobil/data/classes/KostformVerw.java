/*
 * Holds a typed, dated entry for a client with a remark and a signature; Gson maps its fields to
 * the JSON keys ResidentId, StartDate, EndDate, Remark and Signature, while TypId keeps its own
 * name.
 */
package de.peltevia.vivendimobil.data.classes;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class KostformVerw extends ObjectDB implements Serializable {
  private static final long serialVersionUID = 2603512334879129357L;

  public int TypId;
  @SerializedName("ResidentId")
  public Integer KlientId;
  @SerializedName("StartDate")
  public MyDateTime AbDatum;
  @SerializedName("EndDate")
  public MyDateTime BisDatum;
  @SerializedName("Remark")
  public String Bemerkung;
  @SerializedName("Signature")
  public String Hdz;

  public KostformVerw() {
  }
}

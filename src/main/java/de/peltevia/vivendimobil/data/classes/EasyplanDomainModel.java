/*
 * Carries a client's whole measure-plan model with Gson names for the JSON exchange; its elements
 * refer back to it through their ModelId. The constructor creates an empty Elemente list, so
 * elements can be added without a null check unless the JSON replaces the list.
 */
package de.peltevia.vivendimobil.data.classes;

import com.google.gson.annotations.SerializedName;

import de.peltevia.vivendimobil.data.MyArrayList;

/*
Beschreibt das Gesamtmodell der Massnahmenplanung eines Klienten.
 */

public class EasyplanDomainModel extends ObjectDB {
  private static final long serialVersionUID = -965320511397643294L;

  @SerializedName("ResidentId")
  public int KlientId;
  @SerializedName("CreatedDate")
  public MyDateTime DatumErstellt;
  @SerializedName("CreatedBy")
  public String HdzErstellt;
  @SerializedName("ClosedDate")
  public MyDateTime DatumBeendet;
  @SerializedName("ModifiedDate")
  public MyDateTime DatumGeandert;
  @SerializedName("HdzLetzteMod")
  public String HdzGeaendert;
  public MyArrayList<EasyplanDomainElement> Elemente;
  public int KonfigModelId;


  public EasyplanDomainModel(){
    super();

    Elemente = new MyArrayList<EasyplanDomainElement>();
  }
}

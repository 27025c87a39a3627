/*
 * Transfer modes for a device link's interface update, each with a stored Id and a German display
 * label that toString returns.
 */
package de.peltevia.vivendimobil.data.classes;

public enum HNRDeviceZuordPNCTyp {
	sendToPNC(0, "an Schnittstelle übertragen"),
	PNCsofortUpdate(1, "sofort an Schnittstelle übertragen"),
    ;
	
	String Bezeichnung;
	public int Id;
	
	HNRDeviceZuordPNCTyp(int id, String value) {
		Id = id;
		Bezeichnung = value;
	}
	
	@Override
	public String toString() {
		return Bezeichnung;
	}
	
   /**
    * Unknown ids fall back to sendToPNC.
    */
   public static HNRDeviceZuordPNCTyp getById(int id) {
	   for(HNRDeviceZuordPNCTyp e : values()) {
	        if(e.Id == id) return e;
	    }
	    return sendToPNC;
    }
}

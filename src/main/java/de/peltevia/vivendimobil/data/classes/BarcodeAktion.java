/*
 * Describes an action a scanned barcode can start: a label, an action kind with its index, and a
 * sort position. The nested enum links each kind to an integer id, which Gson uses through the
 * quoted names and the lookups use directly.
 */
package de.peltevia.vivendimobil.data.classes;

import com.google.gson.annotations.SerializedName;

public class BarcodeAktion extends ObjectDB {
	public String Bezeichnung = "";
	/** Art der Aktion */
	public BarcodeActionEnum Typ = BarcodeActionEnum.None;
	/** Index eines Typs */
	public int TypIndex = 0;
	public int Reihenfolge = 1;

	public enum BarcodeActionEnum {
		/**
		 * Gson reads and writes these constants as the quoted ids, so "3" in JSON becomes
		 * KitaBringzeit.
		 */
		@SerializedName("-1")
		None(-1),
		@SerializedName("0")
		Sonstiges(0),
		@SerializedName("1")
		Leistung(1),
		@SerializedName("2")
		VGV(2),
		@SerializedName("3")
		KitaBringzeit(3),
		@SerializedName("4")
		KitaHolzeit(4);

		int id;

		private BarcodeActionEnum(int id) {
			this.id = id;
		}

		public int getId() {
			return id;
		}
		public static BarcodeActionEnum get(int id) {
			return getById(id);
		}

		/**
		 * Scans the constants in order; an id with no constant, such as 9, gives None.
		 */
		public static BarcodeActionEnum getById(int id){
			for(BarcodeActionEnum action : BarcodeActionEnum.values()){
				if(action.id == id)
					return action;
			}
			return None;
		}
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// getClass is used instead of instanceof, so an instance of a subclass never equals a
		// plain BarcodeAktion.
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;

		BarcodeAktion that = (BarcodeAktion) o;

		if (TypIndex != that.TypIndex)
			return false;
		if (Reihenfolge != that.Reihenfolge)
			return false;
		if (Bezeichnung != null ? !Bezeichnung.equals(that.Bezeichnung) : that.Bezeichnung != null)
			return false;
		return Typ == that.Typ;

	}

	@Override
	public String toString() {
		return Bezeichnung;
	}
}

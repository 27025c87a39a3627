/*
 * Immunisation categories, stored in JSON as string numbers, each with a numeric Id and a short
 * display code; None stands for no information.
 */
package de.peltevia.vivendimobil.data.classes;

import com.google.gson.annotations.SerializedName;

public enum ImmunisierungTypEnum implements VXDeserializableEnum {
	@SerializedName("0") None(0, "Keine Angabe"),
	@SerializedName("1") G1(1, "G1"),
	@SerializedName("2") G2(2, "G2"),
	@SerializedName("3") G3(3, "G3"),
	@SerializedName("4") G4(4, "G4"),
	@SerializedName("5") G(5, "G"),
	@SerializedName("6") A1(6, "A1"),
	@SerializedName("7") A2(7, "A2"),
	@SerializedName("8") A3(8, "A3"),
	@SerializedName("9") A(9, "A"),
	@SerializedName("10") S(10, "S");

	public Integer Id;
	public String Kuerzel;

	ImmunisierungTypEnum(Integer id, String kuerzel) {
		this.Id = id;
		this.Kuerzel = kuerzel;
	}

	public static ImmunisierungTypEnum getById(Integer id) {
		for (ImmunisierungTypEnum it : ImmunisierungTypEnum.values()) {
			// Id.equals is called on the constant's own Id, so a null argument matches nothing and
			// returns None, as does an unknown value such as 42.
			if (it.Id.equals(id))
				return it;
		}
		return None;
	}

	@Override
	public int getId() { return Id; }

	@Override
	public String toString() {
		return Kuerzel;
	}
}

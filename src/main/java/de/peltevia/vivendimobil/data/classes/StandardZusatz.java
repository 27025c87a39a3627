/*
 * Stores an addition attached to a standard and exposes its two integer values, two string values
 * and type through the IZusatzInterface getters. Typ defaults to the Lagerung type id from
 * EinsatzZusatzTyp.
 */
package de.peltevia.vivendimobil.data.classes;

import com.google.gson.annotations.SerializedName;

import unnamed.AppHelper;

public class StandardZusatz extends ObjectDB implements IZusatzInterface {
	private static final long serialVersionUID = -4336338654757536451L;

	public enum FolgeaktionPlan {
		IMMER(0),
		NUR_BEDARF_MEDIKATION(1),
		NUR_BEDARF_MASSNAHME(2);

		public int Id;

		FolgeaktionPlan(int id) {
			Id = id;
		}

		/**
		 * Parses the text with -1 as the fallback; a negative result, or an Id with no constant,
		 * gives IMMER, so "2" yields NUR_BEDARF_MASSNAHME and "5" yields IMMER.
		 */
		public static FolgeaktionPlan getByString(String idsString) {
			int id = AppHelper.parseIntOr(-1, idsString);
			if (id >= 0) {
				for (FolgeaktionPlan Entry : values()) {
					if (Entry.Id == id) {
						return Entry;
					}
				}
			}
			return FolgeaktionPlan.IMMER;
		}
	}


	@SerializedName("iStandard")
	public Integer StandardId = null;
	@SerializedName("Type")
	public int Typ = EinsatzZusatzTyp.Lagerung.typeId;
	@SerializedName("AdditionValue1")
	public Integer IntValue1 = null;
	@SerializedName("AdditionValue2")
	public Integer IntValue2 = null;
	@SerializedName("AdditionString1")
	public String StringValue1 = "";
	@SerializedName("AdditionString2")
	public String StringValue2 = "";

	@Override
	public Integer getIntValue1() {
		return IntValue1;
	}

	@Override
	public Integer getIntValue2() {
		return IntValue2;
	}

	@Override
	public String getStringValue1() {
		return StringValue1;
	}

	@Override
	public String getStringValue2() {
		return StringValue2;
	}

	@Override
	public int getType() {
		return Typ;
	}
}

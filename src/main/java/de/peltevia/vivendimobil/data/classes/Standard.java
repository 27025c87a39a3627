/*
 * Represents one node of a tree of standards in which groups hold child groups and child
 * standards. Parent, ChildGruppen and ChildStandards are marked Expose(false, false), which
 * excludes them from Gson's Expose-based (de)serialization, and getLevel and getAllChildren walk
 * these links. KennzMass holds the flags that hasZweiMitarbeiter and hasHilfeform test.
 */
package de.peltevia.vivendimobil.data.classes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil5.R;

import unnamed.TextFormatUtils;

public class Standard extends ObjectDB {
	private static final long serialVersionUID = -3168490042293526644L;

	public static final int PD_WERT_BEREICHSMASSNAHME = 2;

	@SerializedName("ParentId")
	public Integer ParentId;

	@SerializedName("Description")
	public String Bezeichnung;
	@SerializedName("Short")
	public String Kuerzel;
	@SerializedName("Value")
	public int Zeitwert = 0;
	@SerializedName("ServiceMark")
	public int KennzMass = 0;
	@SerializedName("Qualification")
	public String Qualifikation = null;
	public int QualifikationRang = 0;
	@SerializedName("IsPredefine")
	public boolean IstVordefiniertGruppe = false;
	public Integer Type = null;
	@SerializedName("IsGroup")
	public boolean IstGruppe;
	@SerializedName("StartDate")
	public MyDateTime AbDatum;
	@SerializedName("EndDate")
	public MyDateTime BisDatum;
	public Integer Berechtigung = null;
	public Integer iQualifikation = null;
	public boolean NurBereichsmassnahme = false;
	@Expose(deserialize = false, serialize = false)
	public Standard Parent = null;
	@Expose(deserialize = false, serialize = false)
	public MyArrayList<Standard> ChildGruppen = new MyArrayList<>();
	@Expose(deserialize = false, serialize = false)
	public MyArrayList<Standard> ChildStandards = new MyArrayList<>();
	@SerializedName("IsAssignable")
	public boolean IstZuordbar;
	@SerializedName("IsOptionalComplex")
	public boolean IstOptionalKomplex;
	@SerializedName("IsComplex")
	public boolean IstKomplex;
	@SerializedName("IsForStatistics")
	public int IstFuerStatistik;

	/**
	 * Replaces the placeholder name Standard_ohne_Bezug with the localized
	 * planung_massnahme_ohne_massnahme string; any other name passes through unchanged.
	 */
	public String getBezeichnung() {
		if (Bezeichnung.equals("Standard_ohne_Bezug")) {
			return Global.appContext
					.getString(R.string.planung_massnahme_ohne_massnahme);
		} else {
			return Bezeichnung;
		}
	}

	/**
	 * Counts the ancestors above the direct parent: no parent, or a parent that is a root, gives
	 * 0, and a parent that has one further ancestor gives 1.
	 */
	public int getLevel() {
		int ebene = 0;
		Standard temp = Parent;

		while (temp != null) {
			temp = temp.Parent;
			if (temp != null)
				ebene++;
		}

		return ebene;
	}

	public boolean IstGueltig() {
		MyDateTime now = MyDateTime.getCurrentDateTime();

		return BisDatum == null || BisDatum.beforeEqual(now);
	}

	/**
	 * Collects leaf standards depth-first, taking this node's ChildStandards first and then those
	 * of each child group in turn; group nodes themselves are never added. For a group with
	 * standards A and B and a subgroup holding C, the result is A, B, C.
	 */
	public MyArrayList<Standard> getAllChildren() {
		MyArrayList<Standard> result = new MyArrayList<>();

		result.addAll(ChildStandards);

		for (Standard gruppe : ChildGruppen) {
			result.addAll(gruppe.getAllChildren());
		}

		return result;
	}

	/**
	 * Tests KennzMass against a PlanungMassnahmeMode flag through TextFormatUtils.hasFlags; the
	 * next method does the same for Hilfeform.
	 */
	public boolean hasZweiMitarbeiter() {
		return TextFormatUtils.hasFlags(KennzMass, PlanungMassnahmeMode.ZweiPflegekraefte.id);
	}

	public boolean hasHilfeform() {
		return TextFormatUtils.hasFlags(KennzMass, PlanungMassnahmeMode.Hilfeform.id);
	}

	@Override
	public String toString() {
		// Complex standards get a Komplex prefix unless the name already contains it: Grundpflege
		// becomes "Komplex: Grundpflege", while "Komplex Morgens" stays as it is.
		if (IstKomplex) {
			return Bezeichnung.contains("Komplex") ? Bezeichnung : "Komplex: " + Bezeichnung;
		} else {
			return Bezeichnung;
		}
	}
}

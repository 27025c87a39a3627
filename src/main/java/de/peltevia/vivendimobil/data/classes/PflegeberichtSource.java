/*
 * Lists the sources and filters a care report list can be shown by, each with a numeric Id and a
 * string resource for its label. Its helpers pick the filters that the current configuration
 * offers.
 */
package de.peltevia.vivendimobil.data.classes;

import unnamed.PflegeConfigHelper;
import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppContext;
import unnamed.AppServices;

public enum PflegeberichtSource {
	Bereich(1, R.string.pflegebericht_source_bereich), 
	KlientBericht(2, R.string.pflegebericht_source_klientbericht), 
	KlientVitalwert(3, R.string.pflegebericht_source_vitalwert), 
	KlientMedikation(4, R.string.pflegebericht_source_medikation),
	KlientMassnahme(5,R.string.pflegebericht_source_massnahmen),
	WichtigSchicht(10, R.string.pflegebericht_source_wichtig_schicht),
	NurUngelesen(11, R.string.pflegebericht_source_ungelesen);
	
	
	public int Id;
	int StringId; 
	
	PflegeberichtSource(int id, int stringid) {
		this.Id = id;
		this.StringId = stringid;
	}
	
	@Override
	public String toString() {
		// Resolves the label through Global.appContext at call time; a StringId that is not
		// positive gives an empty string.
		if (StringId > 0) 
			return Global.appContext.getString(StringId);
		else
			return "";
	}
	
	public static PflegeberichtSource getById(int id) {
		for (PflegeberichtSource source : PflegeberichtSource.values()) {
			if (source.Id == id)
				return source;
		}
		// Unknown ids fall back to KlientBericht, the same source that Pflegebericht uses by
		// default.
		return PflegeberichtSource.KlientBericht;
	}

	public static List<PflegeberichtSource> getOtherFilters() {
		// Builds a new list on each call, so callers may change it.
		List<PflegeberichtSource> list = new ArrayList<>();
		list.add(WichtigSchicht);
		list.add(NurUngelesen);
		return list;
	}

	/**
	 * Bereich and KlientBericht are always offered. Measures, medication and vital signs are
	 * added, in that order, only when their configuration option is on.
	 */
	public static List<PflegeberichtSource> getValidKennzeichenFilter() {
		List<PflegeberichtSource> list = new ArrayList<>();
		list.add(Bereich);
		list.add(KlientBericht);

		if (PflegeConfigHelper.hasEinsatzMassnahmen()) {
			list.add(KlientMassnahme);
		}

		if (AppServices.katalogFilter.isOptionEnabled(DeviceConfig.EinsatzMedikamente, false)) {
			list.add(KlientMedikation);
		}

		if (AppContext.vitalSignsModule.isFlagSet()) {
			list.add(KlientVitalwert);
		}
		
		return list;
	}
}

/*
 * A fixed list of renamable view labels, each with a stable Id and an optional default string
 * resource.
 */
package de.peltevia.vivendimobil.data.classes;

import android.text.TextUtils;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil5.R;

public enum AnsichtUmbenennungType
{
	Bedarfsmedikation(0, 0),
	MassnahmenOhneZeitangabe(1, 0),
	Rituale(2, 0),
	MassnahmenMitZeitangabe(3, 0),
	GestellteMedikamente(4, R.string.medikament_verord_kennz_gestellt),
        NichtgestellteMedikamente(5, R.string.medikament_verord_lennz_nicht_gestellt),
	SeparatGestellteMedikamente(6, R.string.medikament_verord_kennz_separat),
	Schicht(7, 0),
	NichtUeberschreitenMax(8, 0),

	InfusionHeutigeMassnahmen(9, 0),
	BeatmungHeutigeMassnahmen(10, 0),
	SchmerzprotokollHeutigeMassnahmen(11, 0),
    BesonderesWuensche(12, R.string.massnahmen_planung_edit_grundbotschaft),

	ProfileKompetenzanalyse(13, 0),

    AbrechnungsstatusDurchgefuehrt(14, R.string.einsatz_status_durchgefuehrt),
	AbrechnungsstatusAbrechenbar(15, R.string.einsatz_status_abrechenbar);

	public int Id;
	private int StringResId;

	AnsichtUmbenennungType(int id, int stringResId)
	{
		Id = id;
		StringResId = stringResId;
	}

	public String getName()
	{
		return getName(0);
	}

	/**
	 * A valid rename stored under this Id wins over the resource. Its InitCont may hold several
	 * semicolon-separated variants, and an index past them falls back to the first. Example:
	 * "Bedarf;PRN" gives "PRN" for index 1 and "Bedarf" for index 2. With no rename, a resource id
	 * of 0 gives an empty string.
	 */
	public String getName(int stringIndex)
	{
		String Name = "";
		
		GlobalInit init = DaoHolderMain.globalInitPdUmbenennungenDao.findById(Id);
		
		if (init != null && init.isValid() && !TextUtils.isEmpty(init.InitCont))
		{
			// renamed labels are stored semicolon-separated
			String[] vals = init.InitCont.split(";");
			// String.split drops trailing empty parts, so "A;;" yields a single value.
			if(vals.length > stringIndex)
				return vals[stringIndex];
			else
				return vals[0];
		}
		else
		{
			if (StringResId > 0)
				Name = Global.appContext.getString(StringResId);
		}
		
		return Name;
	}
}

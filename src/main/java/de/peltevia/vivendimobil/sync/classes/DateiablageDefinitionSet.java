package de.peltevia.vivendimobil.sync.classes;

import de.peltevia.vivendimobil.data.classes.Dateiablage;
import de.peltevia.vivendimobil.data.classes.DateiablageOrdner;
import de.peltevia.vivendimobil.data.classes.DateiablageVorlage;

public class DateiablageDefinitionSet extends RequestDataBase
{
	public Dateiablage[] Dateiablage;
	public DateiablageOrdner[] DateiablageTyp;
	public DateiablageVorlage[] Dateivorlage;
}

/*
 * Holder for five arrays of DienstplanAnsichtPep, OptionPep, DienstPep, AufgabePep and Feiertag
 * objects. Unlike the other Stammdaten classes, it does not extend RequestDataBase.
 */
package de.peltevia.vivendimobil.sync.classes;

import de.peltevia.vivendimobil.data.classes.AufgabePep;
import de.peltevia.vivendimobil.data.classes.DienstPep;
import de.peltevia.vivendimobil.data.classes.DienstplanAnsichtPep;
import de.peltevia.vivendimobil.data.classes.Feiertag;
import de.peltevia.vivendimobil.data.classes.OptionPep;

public class StammdatenPep {
	
	public DienstplanAnsichtPep[] Ansichten;
	
	public OptionPep[] Optionen;
	
	public DienstPep[] Dienste;
	
	public AufgabePep[] Aufgaben;
	
	public Feiertag[] Feiertage;

}

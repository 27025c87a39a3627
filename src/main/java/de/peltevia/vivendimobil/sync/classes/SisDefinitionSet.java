/*
 * Extends RequestDataBase with arrays of SISKonfig and SISKonfigSet objects.
 */
package de.peltevia.vivendimobil.sync.classes;

import de.peltevia.vivendimobil.data.classes.SISKonfig;
import de.peltevia.vivendimobil.data.classes.SISKonfigSet;

public class SisDefinitionSet extends RequestDataBase {

    public SISKonfig[] Konfigs;

    public SISKonfigSet[] KonfigSets;

}

/*
 * Carries the Easyplan configuration catalogue in one RequestDataBase payload. Details, sets,
 * domain models, domain elements and set options each sit in their own array. The arrays are
 * independent fields, not nested, so each one can be null or empty on its own.
 */
package de.peltevia.vivendimobil.sync.classes;

import de.peltevia.vivendimobil.data.classes.EasyplanKonfigDetail;
import de.peltevia.vivendimobil.data.classes.EasyplanKonfigDomainElement;
import de.peltevia.vivendimobil.data.classes.EasyplanKonfigDomainModel;
import de.peltevia.vivendimobil.data.classes.EasyplanKonfigSet;
import de.peltevia.vivendimobil.data.classes.EasyplanKonfigSetOption;

public class EasyplanDefinitionSet extends RequestDataBase {
    public EasyplanKonfigDetail[] KonfigDetails;
    public EasyplanKonfigSet[] KonfigSets;
    public EasyplanKonfigDomainModel[] KonfigDomainmodels;
    public EasyplanKonfigDomainElement[] KonfigDomainelements;
    public EasyplanKonfigSetOption[] KonfigSetOption;
}

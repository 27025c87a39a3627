/*
 * Delivers Easyplan domain models, their elements and goals as three separate arrays in one
 * RequestDataBase payload.
 */
package de.peltevia.vivendimobil.sync.classes;

import de.peltevia.vivendimobil.data.classes.EasyplanDomainElement;
import de.peltevia.vivendimobil.data.classes.EasyplanDomainModel;
import de.peltevia.vivendimobil.data.classes.EasyplanZiel;

public class EasyplanModelSet extends RequestDataBase {
    public EasyplanDomainModel[] EasyplanDomainmodels;
    public EasyplanDomainElement[] EasyplanDomainelements;
    public EasyplanZiel[] EasyplanZiele;
}

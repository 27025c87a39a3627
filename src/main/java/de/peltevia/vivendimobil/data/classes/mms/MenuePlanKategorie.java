/*
 * Category of a menu plan, with a name and a sort position.
 */
package de.peltevia.vivendimobil.data.classes.mms;

import de.peltevia.vivendimobil.data.classes.ObjectDB;

public class MenuePlanKategorie extends ObjectDB {

    private static final long serialVersionUID = -8297398754517924016L;

    public String Name = "";
    public int Position = 0;

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof MenuePlanKategorie)) {
            return false;
        }
        MenuePlanKategorie other = (MenuePlanKategorie) obj;
        // Equal when the ObjectDB part, name and position all match, so a different position alone
        // makes two categories unequal.
        return (super.equals(obj)
                && isFieldEqual(Name, other.Name)
                && isFieldEqual(Position, other.Position));
    }
}

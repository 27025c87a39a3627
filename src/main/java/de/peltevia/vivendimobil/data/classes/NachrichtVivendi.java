/*
 * A link from a message to a record, identified by the two ints iNachricht and iPflegebed.
 */
package de.peltevia.vivendimobil.data.classes;

import java.io.Serializable;

import unnamed.AppServices;

public class NachrichtVivendi extends ObjectDB implements Serializable {

    public int iNachricht;
    public int iPflegebed;

    /**
     * The given id is translated through contactFilter, and when that yields null iPflegebed stays
     * 0. The new link is marked NEW.
     */
    public NachrichtVivendi(int oid) {
        Integer i = AppServices.contactFilter.toExtIdOrNull(oid);
        if (i != null)
            iPflegebed = i;

        ModFlag = NEW;
    }

    public NachrichtVivendi() {
    }

    /**
     * Equal when both ints match; the ObjectDB ids and flag play no part.
     */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof NachrichtVivendi))
            return false;
        NachrichtVivendi o = (NachrichtVivendi) other;
        return (iNachricht == o.iNachricht) && (iPflegebed == o.iPflegebed);
    }
}

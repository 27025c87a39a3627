/*
 * Wraps a single hygiene record as the ObjectDB payload posted for it; the constructor keeps the
 * reference it receives.
 */
package de.peltevia.vivendimobil.sync.classes;

import de.peltevia.vivendimobil.data.classes.Hygiene;
import de.peltevia.vivendimobil.data.classes.ObjectDB;

public class PostHygieneSet extends ObjectDB
{

    private static final long serialVersionUID = 133346787348034260L;
    Hygiene MobilHygiene;


    public PostHygieneSet(Hygiene hygiene)
    {
        MobilHygiene = hygiene;
    }
}

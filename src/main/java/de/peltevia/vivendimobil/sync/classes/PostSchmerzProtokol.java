/*
 * Wraps a pain protocol for posting in a PostSchmerzProtokolSet.
 */
package de.peltevia.vivendimobil.sync.classes;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzProtokoll;

public class PostSchmerzProtokol extends ObjectDB
{
    public PostSchmerzProtokolSet PainProtocolSet = null;

    public PostSchmerzProtokol(SchmerzProtokoll p)
    {
        // Profile-based protocols move all their parts into the set; otherwise only Bewertung is
        // sent, after it is filled from the protocol and given the protocol's external id.
        if (p.isProfilBased())
        {
            PainProtocolSet = new PostSchmerzProtokolSet(p);
        }
        else
        {
            p.Bewertung.setValuesFormProtokoll(p);
            PainProtocolSet = new PostSchmerzProtokolSet(p.Bewertung, p);
        }

    }

    /**
     * Yields an empty set with no protocol.
     */
    public PostSchmerzProtokol()
    {
        PainProtocolSet = new PostSchmerzProtokolSet();
    }
}

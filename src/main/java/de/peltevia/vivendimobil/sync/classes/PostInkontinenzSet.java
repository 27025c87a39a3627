/*
 * Wraps a single incontinence record as the ObjectDB payload posted for it; the constructor keeps
 * the reference it receives.
 */
package de.peltevia.vivendimobil.sync.classes;

import de.peltevia.vivendimobil.data.classes.Inkontinenz;
import de.peltevia.vivendimobil.data.classes.ObjectDB;

public class PostInkontinenzSet extends ObjectDB
{

    private static final long serialVersionUID = -1286345458613805338L;
    Inkontinenz MobilInkontinenz;

    public PostInkontinenzSet(Inkontinenz inkontinenz)
    {
        MobilInkontinenz = inkontinenz;
    }
}

/*
 * Base for request sets; canReplace returns true unless Details holds an entry for the given
 * position, and also when Details is null.
 */
package de.peltevia.vivendimobil.sync.classes;

import java.util.Map;

public class RequestDataBase
{
    public boolean LogNoReplacement = false;
    public Map<Integer, WebApiDetail> Details;

    public boolean canReplace(int position)
    {
        return this.Details == null || !this.Details.containsKey(position);
    }
}

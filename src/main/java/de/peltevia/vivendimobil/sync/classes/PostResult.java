/*
 * Overall outcome of a post, with state, error type and message and the per-element results.
 */
package de.peltevia.vivendimobil.sync.classes;

public class PostResult
{
    public int State = 0;
    public int ErrorType = 0;
    public boolean Success;
    public String ErrorMessage = "";

    public PostElementResult[] Elements;

    public boolean isSuccess()
    {
        return State == 1 || State == 2;
    }
}

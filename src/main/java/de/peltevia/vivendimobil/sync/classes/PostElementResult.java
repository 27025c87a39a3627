/*
 * Per-element outcome of a post: server and external ids, a state code, modification flag, error
 * type, value text and a list of details.
 */
package de.peltevia.vivendimobil.sync.classes;

import java.util.ArrayList;
import java.util.List;

public class PostElementResult
{
    public int ServerId = 0;

    public int ExternalId = 0;

    // Error = 0, Success = 1, SuccessWD = 2, Resolve = 3
    public int State = ERROR;
    public static final int ERROR = 0;
    public static final int SUCCESS = 1;
    public static final int SUCCESS_WITH_INFO = 2;
    public static final int RESOLVED = 3;

    public int ModFlag = 0;
    public int ErrorType = 0;
    public String Value;

    /**
     * RESOLVED does not count as success here.
     */
    public boolean isSuccess()
    {
        return State == SUCCESS || State == SUCCESS_WITH_INFO;
    }

    public List<PostElementResultDetail> Details = new ArrayList<>();

}

/*
 * Holds one log record as a persistable ObjectDB: a millisecond timestamp plus free text fields
 * for request method, network, level, trigger, request id, action, controller and message.
 */
package de.peltevia.vivendimobil.data.classes.LoggingEntry;

import de.peltevia.vivendimobil.data.classes.MyDateTimeMilliseconds;
import de.peltevia.vivendimobil.data.classes.ObjectDB;

public class LoggingEntry extends ObjectDB {

    public MyDateTimeMilliseconds Date = new MyDateTimeMilliseconds();

    public String RequestMethod = "";
    public String NetworkType = "";

    public String LogLevel = "";
    public String LogTrigger = "";
    /**
     * Unlike the other text fields, RequestId starts as null rather than an empty string, so
     * readers must check for null before using it.
     */
    public String RequestId = null;

    public String RequestAction = "";
    public String Controller = "";
    public String Message = "";

}

/*
 * Requests EasyView data for an area from a start date and names the sending user; every field is
 * a reference and may be null.
 */
package de.peltevia.vivendimobil.sync.classes;

import de.peltevia.vivendimobil.data.classes.MyDateTime;

import java.io.Serializable;

public class PostEasyView implements Serializable {

    private static final long serialVersionUID = -8748377205129239412L;

    public Integer SendingUserId;
    public Integer BereichId;
    public MyDateTime AbDatum;
}

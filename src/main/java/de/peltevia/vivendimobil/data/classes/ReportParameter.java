/*
 * A named report parameter. Each constructor sets Name and exactly one value field, so a reader
 * must know which kind was built: the other fields stay null, and IntValue stays 0.
 */
package de.peltevia.vivendimobil.data.classes;

import java.io.Serializable;

public class ReportParameter implements Serializable {

    private static final long serialVersionUID = -698228209975172109L;

    public String Name;
    public String StringValue;
    public int IntValue;
    public MyDateTime DateTime;
    public int[] IntArrayValue;
    /**
     * Java serialization of this object fails if any element of this array is not Serializable.
     */
    public Object[] ObjectArrayValue;

    public ReportParameter(String name, MyDateTime datetime) {
        Name = name;
        DateTime = datetime;
    }

    public ReportParameter(String name, int[] intArr) {
        Name = name;
        IntArrayValue = intArr;
    }


    public ReportParameter(String name, Object[] obj) {
        Name = name;
        ObjectArrayValue = obj;
    }

    /**
     * An int parameter of 0 cannot be told apart from a parameter built by another constructor,
     * whose IntValue also stays 0.
     */
    public ReportParameter(String name, int id) {
        Name = name;
        IntValue = id;
    }

    public ReportParameter(String name, String value) {
        Name = name;
        StringValue = value;
    }

}

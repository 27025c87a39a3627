/*
 * Records when a user read a data item, keyed by data type, user and external id, along with the
 * item's date and the read time. UserReadDataType ties each read-tracked kind of data to a
 * DeviceConfig option value and looks kinds up by that value.
 */
package de.peltevia.vivendimobil.data.classes;

import java.io.Serializable;

public class UserReadState extends ObjectDB implements Serializable {
    private static final long serialVersionUID = -3394026071240838968L;

    public int DataType = 0;

    public Integer UserID = null;

    public Integer ExternID = null;

    public MyDateTime DataDate = null;

    public MyDateTime DataRead = null;

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof UserReadState)) {
            return false;
        }

        UserReadState userReadState = (UserReadState) o;

        return super.equals(o)
                && isFieldEqual(this.DataType, userReadState.DataType)
                && isFieldEqual(this.UserID, userReadState.UserID)
                && isFieldEqual(this.ExternID, userReadState.ExternID)
                && isFieldEqual(this.DataDate, userReadState.DataDate)
                && isFieldEqual(this.DataRead, userReadState.DataRead);
    }

    public enum UserReadDataType {
        Bericht(DeviceConfig.Pflegeberichte);
        int option;

        UserReadDataType(int option) {
            this.option = option;
        }

        /**
         * Scans the constants in order and returns the first with a matching option; an option
         * with no match gives null, so callers must handle null.
         */
        public static UserReadDataType getByOption(int id) {
            for (UserReadDataType state : values()) {
                if (state.option == id) {
                    return state;
                }
            }
            return null;
        }
    }
}

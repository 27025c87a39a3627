/*
 * Stores a user's dashboard button entry: button id, sort position and favourite flag, ordered by
 * sortIndex. createPlatzhalter builds a placeholder entry, and toString shows the button type's
 * enum name. StammdatenFragmentType maps the type numbers 0 to 3 to fragment categories.
 */
package de.peltevia.vivendimobil.data.classes;

import unnamed.DashboardButtonType;

public class UserSettingDashboard extends ObjectDB {
    private static final long serialVersionUID = -5342447055736218323L;

    public Integer UserID = null;

    public int buttonId;

    public int sortIndex;

    public boolean isFavourite;

    @Override
    public int compareTo(ObjectDB item) {
        UserSettingDashboard another = (UserSettingDashboard) item;
        if (sortIndex > another.sortIndex) {
            return 1;
        } else if (sortIndex < another.sortIndex) {
            return -1;
        } else {
            return 0;
        }
    }

    /**
     * Button id 0 and sortIndex -1 mark the placeholder; UserID and isFavourite keep their
     * defaults.
     */
    public static UserSettingDashboard createPlatzhalter() {
        UserSettingDashboard platzhalter = new UserSettingDashboard();
        platzhalter.buttonId = 0;
        platzhalter.sortIndex = -1;
        return platzhalter;
    }

    @Override
    public String toString() {
        return DashboardButtonType.getById(this.buttonId).name();
    }

    public enum StammdatenFragmentType {
        Kein(0),
        Planung(1),
        Information(2),
        Dokumentation(3);

        int type;

        StammdatenFragmentType(int type) {
            this.type = type;
        }

        public int getId() {
            return this.type;
        }

        /**
         * Returns null for any number other than 0 to 3.
         */
        public static StammdatenFragmentType getByType(int type) {
            for (StammdatenFragmentType state : values()) {
                if (state.type == type) {
                    return state;
                }
            }
            return null;
        }
    }

}

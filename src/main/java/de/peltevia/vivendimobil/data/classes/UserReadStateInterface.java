/*
 * Lets an item report whether the current user has still to read it, based on its date, whether it
 * is new in the local database, and the read states held by ReadStateManager.
 */
package de.peltevia.vivendimobil.data.classes;

import unnamed.AppServices;
import unnamed.ReadStateManager;

public interface UserReadStateInterface {
    /**
     * An item dated after the read-state date for ReadStateType.Alle, or one that is a new
     * database item, is never unread. Otherwise ignoreIsUnread forces true; without it, the item
     * is unread only when ReadStateManager finds no read state for it.
     */
    public default boolean isUnread(boolean ignoreIsUnread) {
        MyDateTime itemDate = getItemDate();
        ReadStateManager readStateManager = AppServices.readStateManager;
        if (itemDate.after(readStateManager.getReadStateDate(ReadStateType.Alle))) {
            return false;
        }
        if (isNewDBItem()) {
            return false;
        }
        if (ignoreIsUnread) {
            return true;
        }
        return readStateManager.findReadState(this) == null;
    }

    public default boolean isUnread() {
        return this.isUnread(false);
    }

    Integer getItemExternID();

    MyDateTime getItemDate();

    boolean isNewDBItem();

    ReadStateType getReadStateTyp();

    String getHDZ();
}

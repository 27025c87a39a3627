/*
 * Marks a client as a favourite of a user by pairing the two ids.
 */
package de.peltevia.vivendimobil.data.classes;

public class UserKlientFavorit extends ObjectDB {

    public Integer UserId = null;

    public Integer KlientId = null;

    /**
     * The arguments come client first and user second, the reverse of the field order.
     */
    public UserKlientFavorit(int klientId, int userId) {
        this.UserId = userId;
        this.KlientId = klientId;
    }

    public UserKlientFavorit() {
    }
}

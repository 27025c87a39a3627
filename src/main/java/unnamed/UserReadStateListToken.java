/*
 * Gson type token that captures List<UserReadState>, so deserialization keeps the element type
 * despite erasure.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import de.peltevia.vivendimobil.data.classes.UserReadState;

import java.util.List;

class UserReadStateListToken extends TypeToken<List<UserReadState>> {
    public UserReadStateListToken() {
    }
}

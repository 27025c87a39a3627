/*
 * Converts a JSON value into a MyDateTime by handing its string form to the MyDateTime
 * constructor, as a Gson deserializer.
 */
package de.peltevia.vivendimobil.sync.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import de.peltevia.vivendimobil.data.classes.MyDateTime;

import java.lang.reflect.Type;

class DateTimeDeserializer implements JsonDeserializer<MyDateTime> {
    public final MyDateTime deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // Only a Java null is checked here; any parsing of the text is left to the MyDateTime
        // constructor.
        if (json != null)
            return new MyDateTime(json.getAsString());
        return null;
    }
}

/*
 * Converts a JSON value into a MyDateTimeSeconds by passing the element's string form to its
 * constructor, as a Gson deserializer.
 */
package de.peltevia.vivendimobil.sync.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import de.peltevia.vivendimobil.data.classes.MyDateTimeSeconds;

import java.lang.reflect.Type;

class DateTimeSecondsDeserializer implements JsonDeserializer<MyDateTimeSeconds> {
    public final MyDateTimeSeconds deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // A null element yields null; the text itself is passed on unparsed to the
        // MyDateTimeSeconds constructor.
        if (json != null)
            return new MyDateTimeSeconds(json.getAsString());
        return null;
    }
}

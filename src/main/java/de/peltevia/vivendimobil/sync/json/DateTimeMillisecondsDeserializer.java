/*
 * Converts a JSON value into a MyDateTimeMilliseconds by passing the element's string form to its
 * constructor, as a Gson deserializer.
 */
package de.peltevia.vivendimobil.sync.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import de.peltevia.vivendimobil.data.classes.MyDateTimeMilliseconds;

import java.lang.reflect.Type;

class DateTimeMillisecondsDeserializer implements JsonDeserializer<MyDateTimeMilliseconds> {
    public final MyDateTimeMilliseconds deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // A null element yields null; otherwise the text goes unparsed to the
        // MyDateTimeMilliseconds constructor, which does any parsing.
        if (json != null)
            return new MyDateTimeMilliseconds(json.getAsString());
        return null;
    }
}

/*
 * Writes a MyDateTimeMilliseconds as a JSON string primitive holding the ISO 8601 text from
 * TextFormatUtils.formatIso8601, the counterpart of DateTimeMillisecondsDeserializer.
 */
package de.peltevia.vivendimobil.sync.json;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import de.peltevia.vivendimobil.data.classes.MyDateTimeMilliseconds;

import java.lang.reflect.Type;

import unnamed.TextFormatUtils;

class DateTimeMillisecondsSerializer implements JsonSerializer<MyDateTimeMilliseconds> {
    public final JsonElement serialize(MyDateTimeMilliseconds src, Type typeOfSrc, JsonSerializationContext context) {
        // A null value gives a null element instead of a JSON string, mirroring the null check in
        // the deserializer.
        if (src == null)
            return null;
        return new JsonPrimitive(TextFormatUtils.formatIso8601(src, true));
    }
}

/*
 * Writes a MyDateTimeSeconds as a JSON string primitive holding the ISO 8601 text from
 * TextFormatUtils.formatIso8601, paired with DateTimeSecondsDeserializer.
 */
package de.peltevia.vivendimobil.sync.json;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import de.peltevia.vivendimobil.data.classes.MyDateTimeSeconds;

import java.lang.reflect.Type;

import unnamed.TextFormatUtils;

class DateTimeSecondsSerializer implements JsonSerializer<MyDateTimeSeconds> {
    public final JsonElement serialize(MyDateTimeSeconds src, Type typeOfSrc, JsonSerializationContext context) {
        if (src == null)
            return null;
        // Uses the same true flag as the other date-time serializers; a null value returns a null
        // element instead.
        return new JsonPrimitive(TextFormatUtils.formatIso8601(src, true));
    }
}

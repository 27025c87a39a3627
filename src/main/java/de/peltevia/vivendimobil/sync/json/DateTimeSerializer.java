/*
 * Writes a MyDateTime as a JSON string primitive holding the ISO 8601 text built by
 * TextFormatUtils.formatIso8601, paired with DateTimeDeserializer.
 */
package de.peltevia.vivendimobil.sync.json;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import de.peltevia.vivendimobil.data.classes.MyDateTime;

import java.lang.reflect.Type;

import unnamed.TextFormatUtils;

class DateTimeSerializer implements JsonSerializer<MyDateTime> {
    public final JsonElement serialize(MyDateTime src, Type typeOfSrc, JsonSerializationContext context) {
        // A null value gives a null element instead of a JSON string.
        if (src == null)
            return null;
        return new JsonPrimitive(TextFormatUtils.formatIso8601(src, true));
    }
}

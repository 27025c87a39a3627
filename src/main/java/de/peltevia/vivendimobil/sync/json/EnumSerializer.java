/*
 * Writes any VXDeserializableEnum as a JSON primitive of its getId value instead of the constant's
 * name.
 */
package de.peltevia.vivendimobil.sync.json;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import de.peltevia.vivendimobil.data.classes.VXDeserializableEnum;

import java.lang.reflect.Type;

class EnumSerializer implements JsonSerializer<VXDeserializableEnum> {
    public final JsonElement serialize(VXDeserializableEnum src, Type typeOfSrc, JsonSerializationContext context) {
        // Unlike the date-time serializers there is no null check, so src is expected to be
        // non-null.
        return new JsonPrimitive(src.getId());
    }
}

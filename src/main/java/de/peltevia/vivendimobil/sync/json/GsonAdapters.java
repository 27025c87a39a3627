/*
 * Holds one shared instance of each date-time serializer and deserializer and of the enum
 * serializer, so code outside this package can register them with Gson even though the adapter
 * classes themselves are package-private.
 */
package de.peltevia.vivendimobil.sync.json;

import com.google.gson.JsonDeserializer;
import com.google.gson.JsonSerializer;

/**
 * Abstract and made only of static fields, so it is used without creating an instance.
 */
public abstract class GsonAdapters {
    public static final JsonSerializer dateTimeSerializer = new DateTimeSerializer();
    public static final JsonDeserializer dateTimeDeserializer = new DateTimeDeserializer();

    public static final JsonSerializer dateTimeSecondsSerializer = new DateTimeSecondsSerializer();
    public static final JsonDeserializer dateTimeSecondsDeserializer = new DateTimeSecondsDeserializer();

    public static final JsonSerializer dateTimeMillisecondsSerializer = new DateTimeMillisecondsSerializer();
    public static final JsonDeserializer dateTimeMillisecondsDeserializer = new DateTimeMillisecondsDeserializer();

    /**
     * Enums get only a serializer here; no enum deserializer is held in this class.
     */
    public static final JsonSerializer enumSerializer = new EnumSerializer();
}

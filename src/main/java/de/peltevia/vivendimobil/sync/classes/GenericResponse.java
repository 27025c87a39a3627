package de.peltevia.vivendimobil.sync.classes;

import java.io.Serializable;

/**
 * This class is supposed to serve as an adapter for responses, which is delivered as an array,
 * together with the attribute "Type".
 *
 * @param <T> Datentyp des Attributs "Type"
 * @param <V> Datentyp der zurückgelieferten Einträge
 */
@SuppressWarnings("unused")
public class GenericResponse<T, V> implements Serializable {
    private static final long serialVersionUID = 5464199627757296412L;

    /**
     * V[] erases at runtime. Deserializing needs the full parameterized type, such as a Gson
     * TypeToken, or Entries will not hold V instances.
     */
    public V[] Entries;
    public T Type;
}

/*
 * Three modes with no fields, in ordinal order REPLACE, UPDATE, LOAD_MORE.
 */
package de.peltevia.vivendimobil.sync.classes;

public enum SyncMode {
    REPLACE,
    UPDATE,
    LOAD_MORE
}

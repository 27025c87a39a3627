/*
 * Maps stored integer ids to dialog display modes and back.
 */
package de.peltevia.vivendimobil.data.classes;

public enum DialogWhenLargeMode {
    None(0),
    Activity(1),
    Dialog(2);

    public int Id;

    DialogWhenLargeMode(int id) {
        Id = id;
    }

    public static DialogWhenLargeMode getById(int id) {
        for (DialogWhenLargeMode type : DialogWhenLargeMode.values()) {
            if (type.Id == id) {
                return type;
            }
        }

        // An id that matches no constant falls back to None, never null.
        return None;
    }
}

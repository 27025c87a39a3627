/*
 * Wraps a user configuration for posting; the package-private Konfig field holds the given object
 * itself.
 */
package de.peltevia.vivendimobil.sync.classes;

import de.peltevia.vivendimobil.data.classes.BenutzerKonfig;
import de.peltevia.vivendimobil.data.classes.ObjectDB;

public class PostBenutzerKonfig extends ObjectDB {

    BenutzerKonfig Konfig;

    public PostBenutzerKonfig(BenutzerKonfig konfig) {

        Konfig = konfig;
    }
}

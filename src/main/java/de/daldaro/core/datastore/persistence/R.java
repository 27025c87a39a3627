package de.daldaro.core.datastore.persistence;

public final class R {
    private R() {
    }
}

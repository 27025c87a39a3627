package de.daldaro.core.datastore;

public final class R {
    private R() {
    }
}

package de.daldaro.core.ml.mobile.local.models;

public final class R {
    private R() {
    }
}

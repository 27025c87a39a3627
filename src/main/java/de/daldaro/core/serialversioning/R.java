package de.daldaro.core.serialversioning;

public final class R {

    private R() {
    }

}

package de.daldaro.core.mobile.ui.common;

public final class R {

    private R() {
    }
}

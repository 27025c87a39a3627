package com.dravanix;

public final class R {
    private R() {}
}

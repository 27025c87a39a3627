package com.microsoft.azure.android;

public final class R {
    private R() {}

    public static final class string {
        public static int dummyString = 2131952334;

        private string() {}
    }
}

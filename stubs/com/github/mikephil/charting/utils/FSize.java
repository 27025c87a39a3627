// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served only by JitPack, which this build cannot
// reach). Plain stand-in that lets the code run: a small line and pie chart with the members the project calls.
// Here: FSize, a width and height pair.
package com.github.mikephil.charting.utils;

public final class FSize {
    public float width;
    public float height;

    public FSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public static FSize getInstance(float width, float height) {
        return new FSize(width, height);
    }

    /** Instances are not pooled here; kept for the callers that hand theirs back. */
    public static void recycleInstance(FSize instance) {
    }
}

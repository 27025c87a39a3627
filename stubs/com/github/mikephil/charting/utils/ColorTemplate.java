// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served only by JitPack, which this build cannot
// reach). Plain stand-in that lets the code run: a small line and pie chart with the members the project calls.
// Here: ColorTemplate.COLOR_NONE, the colour that means "draw nothing".
package com.github.mikephil.charting.utils;

public final class ColorTemplate {
    public static final int COLOR_NONE = 0x00112233;

    private ColorTemplate() {
    }
}

// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served only by JitPack, which this build cannot
// reach). Plain stand-in that lets the code run: a small line and pie chart with the members the project calls.
// Here: DefaultValueFormatter, a number with a fixed count of decimals.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.utils.Utils;

public class DefaultValueFormatter extends ValueFormatter {
    private final int digits;

    public DefaultValueFormatter(int digits) {
        this.digits = digits;
    }

    @Override
    public String getFormattedValue(float value) {
        return Utils.formatNumber(value, digits, true);
    }
}

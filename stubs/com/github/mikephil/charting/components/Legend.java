// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served only by JitPack, which this build cannot
// reach). Plain stand-in that lets the code run: a small line and pie chart with the members the project calls.
// Here: Legend, the row of data set colours and labels under the chart.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}

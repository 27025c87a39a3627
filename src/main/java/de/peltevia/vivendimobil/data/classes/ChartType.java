/*
 * Three chart type constants: DEFAULT, STACKED and STACKED_100.
 */
package de.peltevia.vivendimobil.data.classes;

public enum ChartType {
    DEFAULT,

    STACKED,

    STACKED_100
}

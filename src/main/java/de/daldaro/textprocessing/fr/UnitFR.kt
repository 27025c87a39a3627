/*
 * Defines the French symbols for measurement units, grouped by quantity type. Each value wraps
 * only the text written after a number. UnitSpecsFR pairs these instances with conversion factors
 * and spoken forms to build the per-type lookup, so a unit is reached through its group object
 * here and then its UnitSpec there.
 */
package de.daldaro.textprocessing.fr

import de.daldaro.textprocessing.MeasurementUnit

/**
 * Units for French
 */
internal object UnitFR {
    /**
     * Weight units
     */
    object Weight {
        val kg = MeasurementUnit("kg")
        val g = MeasurementUnit("g")
        val mg = MeasurementUnit("mg")
        /**
         * The escape is the micro sign, so the written symbol is µg; UnitSpecsFR scales it by
         * 10^-6 relative to grams.
         */
        val mikrog = MeasurementUnit("\u00b5g")
    }

    /**
     * Distance units
     */
    object Distance {
        val km = MeasurementUnit("km")
        val m = MeasurementUnit("m")
        val dm = MeasurementUnit("dm")
        val cm = MeasurementUnit("cm")
        val mm = MeasurementUnit("mm")
    }

    /**
     * Volume units
     */
    object Volume {
        val L = MeasurementUnit("L")
        val cl = MeasurementUnit("cL")
        val ml = MeasurementUnit("mL")
    }

    /**
     * Volume units including containers
     */
    object VolumeWithContainers {
        val L = MeasurementUnit("L")
        val cl = MeasurementUnit("cL")
        val ml = MeasurementUnit("mL")
        /**
         * UnitSpecsFR counts containers in litres: 2 tasses at 0.2 give 0.4 L, and 3 verres at
         * 0.15 give 0.45 L.
         */
        val mug = MeasurementUnit("tasse")
        val glass = MeasurementUnit("verre")
        val bottle = MeasurementUnit("bouteille")
    }

    /**
     * Dosage units
     */
    object Dosage {
        val unit = MeasurementUnit("I.E.")
    }

    /**
     * Blood pressure units
     */
    object BloodPressure {
        val mmHg = MeasurementUnit("mmHg")
    }

    /**
     * Concentration units
     */
    object Concentration {
        val mgdl = MeasurementUnit("mg/dL")
        val mmoll = MeasurementUnit("mmol/L")
        val gPerL = MeasurementUnit("g/L")
    }

    /**
     * Percentage units
     */
    object Percentage {
        val percent = MeasurementUnit("%")
    }

    /**
     * Temperature units
     */
    object Temperature {
        val celsius = MeasurementUnit("°C")
    }

    /**
     * Frequency units
     */
    object Frequency {
        val perMinute = MeasurementUnit("/ Min")
    }

    /**
     * Area units
     */
    object Area {
        val m2 = MeasurementUnit("m²")
        val cm2 = MeasurementUnit("cm²")
        val mm2 = MeasurementUnit("mm²")
    }

    /**
     * Portion units
     */
    object Portion {
        val percent = MeasurementUnit("%")
        /**
         * Paired with factor 100 against percent's 1, a bare 0.5 ranks with 50 %.
         */
        val nothing = MeasurementUnit("")
    }

    /**
     * Duration units
     */
    object Duration {
        val minute = MeasurementUnit("min")
        val hour = MeasurementUnit("h")
        val quarterHour = MeasurementUnit("quart d'heure")
        val threeQuarterHours = MeasurementUnit("trois quarts d'heure")
    }

    /**
     * Energy units
     */
    object Energy {
        val kcal = MeasurementUnit("kcal")
        /**
         * The factor is relative to kcal, so 418.4 kJ times 1/4.184 gives 100 kcal.
         */
        val kJ = MeasurementUnit("kJ")
    }
}

/*
 * Holds the display labels for English-locale measurement units, one nested object per kind of
 * quantity, each entry a MeasurementUnit built from a single label string. The objects carry no
 * numbers; UnitSpecsEN in UnitsEN.kt attaches factors, synonyms and standalone flags to these
 * instances per UnitType.
 */
package de.daldaro.textprocessing.en

import de.daldaro.textprocessing.MeasurementUnit

object UnitEN {
    object Dosage {
        val unit = MeasurementUnit("I.E.")
    }

    object Duration {
        val minute = MeasurementUnit("min")
        val hour = MeasurementUnit("h")
    
        /**
         * These two labels are whole words rather than symbols; UnitSpecsEN gives them factors 15
         * and 45 against the minute and marks both as allowed standalone.
         */
        val quarterHour = MeasurementUnit("Viertelstunde")
        val threeQuarterHours = MeasurementUnit("Dreiviertelstunde")
    }
    
    object Temperature {
        val celsius = MeasurementUnit("°C")
        val fahrenheit = MeasurementUnit("°F")
    }

    object Weight {
        val kg = MeasurementUnit("kg")
        val g = MeasurementUnit("g")
        val mg = MeasurementUnit("mg")
        val mikrog = MeasurementUnit("µg")
        val lb = MeasurementUnit("lb")
        val oz = MeasurementUnit("oz")
    }

    object Distance {
        val km = MeasurementUnit("km")
        val m = MeasurementUnit("m")
        val dm = MeasurementUnit("dm")
        val cm = MeasurementUnit("cm")
        val mm = MeasurementUnit("mm")
        val mi = MeasurementUnit("mi")
        val ft = MeasurementUnit("ft")
        val inch = MeasurementUnit("in")
    }
    
    object Volume {
        val L = MeasurementUnit("L")
        val ml = MeasurementUnit("ml")
        val flOz = MeasurementUnit("fl oz")
        val cup = MeasurementUnit("cup")
    }

    /**
     * L, ml and fl oz repeat the labels from Volume as separate instances, so the
     * VOLUME_WITH_CONTAINERS list takes all its units from this object; the container labels here
     * are capitalized, unlike Volume.cup.
     */
    object VolumeWithContainers {
        val L = MeasurementUnit("L")
        val ml = MeasurementUnit("ml")
        val mug = MeasurementUnit("Mug")
        val cup = MeasurementUnit("Cup")
        val glass = MeasurementUnit("Glass")
        val bottle = MeasurementUnit("Bottle")
        val flOz = MeasurementUnit("fl oz")
    }

    object BloodPressure {
        val mmHg = MeasurementUnit("mmHg")
    }

    object Concentration {
        // bloodsugar in mmol/L | mg/dL
        val mgdl = MeasurementUnit("mg/dl")
        val mmoll = MeasurementUnit("mmol/l")
    }

    object Percentage {
        val percent = MeasurementUnit("%")
    }

    object Portion {
        /**
         * Same label as Percentage.percent but its own instance; in the PORTION list it has factor
         * 1 and the entry below has factor 100.
         */
        val percent = MeasurementUnit("%")
        val nothing = MeasurementUnit("")
    }

    object Frequency {
        val perMinute = MeasurementUnit("/ Min")
    }

    object Area {
        val m2 = MeasurementUnit("m²")
        val cm2 = MeasurementUnit("cm²")
        val mm2 = MeasurementUnit("mm²")
        val ft2 = MeasurementUnit("ft²")
        val in2 = MeasurementUnit("in²")
    }

    object Energy {
        val kcal = MeasurementUnit("kcal")
        val kJ = MeasurementUnit("kJ")
    }
}

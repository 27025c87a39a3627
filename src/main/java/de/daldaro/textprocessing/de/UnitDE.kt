/*
 * Groups MeasurementUnit constants by category in nested singleton objects, each val created once
 * when its object initialises. Most symbols are abbreviations or signs, but some are whole German
 * words such as Tasse or Viertelstunde.
 */
package de.daldaro.textprocessing.de

import de.daldaro.textprocessing.MeasurementUnit

object UnitDE {
    object Area {
        val m2 = MeasurementUnit("m²")
        val cm2 = MeasurementUnit("cm²")
        val mm2 = MeasurementUnit("mm²")
    }

    object BloodPressure {
        val mmHg = MeasurementUnit("mmHg")
    }

    object Concentration {
        val mgdl = MeasurementUnit("mg/dl")
        val mmoll = MeasurementUnit("mmol/l")
        val gPerL = MeasurementUnit("g/L")
    }

    object Distance {
        val km = MeasurementUnit("km")
        val m = MeasurementUnit("m")
        val dm = MeasurementUnit("dm")
        val cm = MeasurementUnit("cm")
        val mm = MeasurementUnit("mm")
    }

    object Dosage {
        val unit = MeasurementUnit("I.E.")
    }

    object Duration {
        val minute = MeasurementUnit("min")
        val hour = MeasurementUnit("h")
        /**
         * Unlike min and h, these two symbols are German words for fractions of an hour.
         */
        val quarterHour = MeasurementUnit("Viertelstunde")
        val threeQuarterHours = MeasurementUnit("Dreiviertelstunde")
    }

    object Energy {
        val kcal = MeasurementUnit("kcal")
        val kJ = MeasurementUnit("kJ")
    }

    object Frequency {
        val perMinute = MeasurementUnit("/ Min")
    }

    object Percentage {
        val percent = MeasurementUnit("%")
    }

    /**
     * Used to indicate percent / percentage
     */
    object Portion {
        /**
         * A separate instance from Percentage.percent, even though both use the same symbol.
         */
        val percent = MeasurementUnit("%")
        val nothing = MeasurementUnit("")
    }

    object Temperature {
        val celsius = MeasurementUnit("°C")
    }

    object Volume {
        val L = MeasurementUnit("L")
        val ml = MeasurementUnit("ml")
        val cl = MeasurementUnit("cl")
    }

    /**
     * Repeats L, cl and ml as instances separate from those in Volume, in a different order, and
     * adds the container words Tasse, Becher, Glas and Flasche.
     */
    object VolumeWithContainers {
        val L = MeasurementUnit("L")
        val cl = MeasurementUnit("cl")
        val ml = MeasurementUnit("ml")
        val mug = MeasurementUnit("Tasse")
        val cup = MeasurementUnit("Becher")
        val glas = MeasurementUnit("Glas")
        val bottle = MeasurementUnit("Flasche")
    }

    object Weight {
        val kg = MeasurementUnit("kg")
        val g = MeasurementUnit("g")
        val mg = MeasurementUnit("mg")
        val mikrog = MeasurementUnit("µg")
    }
}

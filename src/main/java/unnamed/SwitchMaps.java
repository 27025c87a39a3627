/*
 * Holds four lookup tables that map an enum constant's ordinal to a fixed case number, for
 * GeschlechtEnum, VitalType, SISThemenfeld and SISRisikoBlock. Each table is sized to its enum's
 * values() length and filled once in the static initializer. Numbering starts at 1, so a slot left
 * at 0 marks a constant with no case. Code that switches on one of these enums can index a table
 * with ordinal() and branch on the stored number. That number does not change when the enum's
 * declaration order changes.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.GeschlechtEnum;
import de.peltevia.vivendimobil.data.classes.SISRisikoBlock;
import de.peltevia.vivendimobil.data.classes.SISThemenfeld;
import de.daldaro.sdk.api.seniorcare.datamodel.vital.VitalType;

/**
 * Abstract and holding only static members, so it is never instantiated.
 */
public abstract class SwitchMaps {
  public static final int[] $SwitchMap$de$connext$vivendimobil$data$classes$GeschlechtEnum;
  public static final int[] $SwitchMap$de$daldaro$sdk$api$seniorcare$datamodel$vital$VitalType;
  public static final int[] $SwitchMap$de$connext$vivendimobil$data$classes$SISThemenfeld;
  public static final int[] $SwitchMap$de$connext$vivendimobil$data$classes$SISRisikoBlock;

  static {
    // Example: if Weiblich has ordinal 0 and Maennlich ordinal 1, the table is [1, 2], and a third
    // constant would stay 0.
    int[] geschlecht = new int[GeschlechtEnum.values().length];
    // Each assignment has its own try block. If the enum loaded at run time lacks a constant,
    // referencing it throws NoSuchFieldError, and only that slot is skipped while the others are
    // still filled.
    try {
      geschlecht[GeschlechtEnum.Weiblich.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      geschlecht[GeschlechtEnum.Maennlich.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$de$connext$vivendimobil$data$classes$GeschlechtEnum = geschlecht;

    // The eight listed vital types get 1 to 8, and any other VitalType constant maps to 0.
    int[] vitalTypes = new int[VitalType.values().length];
    try {
      vitalTypes[VitalType.BLOOD_PRESSURE.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      vitalTypes[VitalType.BLOOD_SUGAR.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      vitalTypes[VitalType.BODY_HEIGHT.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      vitalTypes[VitalType.BODY_WEIGHT.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      vitalTypes[VitalType.BREATHING_FREQUENCY.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      vitalTypes[VitalType.PULSE.ordinal()] = 6;
    } catch (NoSuchFieldError e) {}
    try {
      vitalTypes[VitalType.TEMPERATURE.ordinal()] = 7;
    } catch (NoSuchFieldError e) {}
    try {
      vitalTypes[VitalType.OXYGEN_SATURATION.ordinal()] = 8;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$de$daldaro$sdk$api$seniorcare$datamodel$vital$VitalType = vitalTypes;

    // EINLEITUNGSFRAGE takes 1, so THEMENFELD1 to THEMENFELD6 take 2 to 7, one above their own
    // digit.
    int[] themenfelder = new int[SISThemenfeld.values().length];
    try {
      themenfelder[SISThemenfeld.EINLEITUNGSFRAGE.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      themenfelder[SISThemenfeld.THEMENFELD1.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      themenfelder[SISThemenfeld.THEMENFELD2.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      themenfelder[SISThemenfeld.THEMENFELD3.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      themenfelder[SISThemenfeld.THEMENFELD4.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      themenfelder[SISThemenfeld.THEMENFELD5.ordinal()] = 6;
    } catch (NoSuchFieldError e) {}
    try {
      themenfelder[SISThemenfeld.THEMENFELD6.ordinal()] = 7;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$de$connext$vivendimobil$data$classes$SISThemenfeld = themenfelder;

    // The five risk blocks are numbered 1 to 5 in the order listed here, not in declaration order.
    int[] risikoBloecke = new int[SISRisikoBlock.values().length];
    try {
      risikoBloecke[SISRisikoBlock.DEKUBITUS.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      risikoBloecke[SISRisikoBlock.STURZ.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      risikoBloecke[SISRisikoBlock.INKONTINENZ.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      risikoBloecke[SISRisikoBlock.SCHMERZ.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      risikoBloecke[SISRisikoBlock.ERNAEHRUNG.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$de$connext$vivendimobil$data$classes$SISRisikoBlock = risikoBloecke;
  }
}

/*
 * Holds a static EnumEntries list over every SISRisikoBlock constant, built once from values()
 * when the class loads.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.SISRisikoBlock;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public abstract class SisRisikoBlockEntries {

    public static final EnumEntries<SISRisikoBlock> entries = EnumEntriesKt.enumEntries(SISRisikoBlock.values());
}

/*
 * Builds a lookup from each supported file type category's ordinal to a small case number: WORD 1,
 * EXCEL 2, PICTURE 3 and PDF 4, while any other category keeps 0. Code can switch on these numbers
 * instead of on the enum constants.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.DateiablageSupportedFileType;

public abstract class FileTypeCategoryMapping {
    public static final int[] $SwitchMap$de$connext$vivendimobil$data$classes$DateiablageSupportedFileType$SupportedFileTypeCategory = new int[DateiablageSupportedFileType.SupportedFileTypeCategory.values().length];

    static {
        // Each assignment is guarded by NoSuchFieldError, so a constant missing from the enum at
        // run time skips only its own entry.
        try {
            $SwitchMap$de$connext$vivendimobil$data$classes$DateiablageSupportedFileType$SupportedFileTypeCategory[DateiablageSupportedFileType.SupportedFileTypeCategory.WORD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$de$connext$vivendimobil$data$classes$DateiablageSupportedFileType$SupportedFileTypeCategory[DateiablageSupportedFileType.SupportedFileTypeCategory.EXCEL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$de$connext$vivendimobil$data$classes$DateiablageSupportedFileType$SupportedFileTypeCategory[DateiablageSupportedFileType.SupportedFileTypeCategory.PICTURE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$de$connext$vivendimobil$data$classes$DateiablageSupportedFileType$SupportedFileTypeCategory[DateiablageSupportedFileType.SupportedFileTypeCategory.PDF.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}

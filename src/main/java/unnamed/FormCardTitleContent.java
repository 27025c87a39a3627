/*
 * Defers a form card title composable for either the senior-care or the hospital form family
 * behind one Function2 of Composer and changed int. Fields whose type differs between the families
 * are held loosely, with formType as Enum and namingConfig and iconColors as Object, and invoke
 * casts them according to selector. Selector 0 casts to the senior-care types and calls
 * SeniorCareFormCardTitle. Any other value casts to the hospital types and calls FormCardTitle.
 * Modifier, title, text style, color and the two stored bit ints pass through in the same order in
 * both branches.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.FormCardTitleIconColors;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.FormCardTitleKt;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormTypeIdentifier;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormTypeIdentifier;
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig;

import kotlin.jvm.functions.Function2;

public final class FormCardTitleContent implements Function2 {
    public final int changedBits;
    public final int defaultBits;
    public final int selector;
    /**
     * Typed as Enum so both form-type identifiers fit in one field; invoke recovers the specific
     * type by cast.
     */
    public final Enum formType;
    public final Object namingConfig;
    public final Modifier modifier;
    public final String title;
    public final Object iconColors;
    public final TextStyle textStyle;
    /**
     * Kept as a raw long and passed to the title call unchanged.
     */
    public final long color;

    /**
     * formType, namingConfig and iconColors must all come from one family and match the selector,
     * 0 for senior-care and anything else for hospital; a mixed set throws ClassCastException at
     * the first mismatched cast in invoke.
     */
    public FormCardTitleContent(Enum formType, Object namingConfig, Modifier modifier, String title, Object iconColors, TextStyle textStyle, long color, int changedBits, int defaultBits, int selector) {
        this.selector = selector;
        this.formType = formType;
        this.namingConfig = namingConfig;
        this.modifier = modifier;
        this.title = title;
        this.iconColors = iconColors;
        this.textStyle = textStyle;
        this.color = color;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.selector) {
            case 0:
                SeniorCareFormTypeIdentifier seniorCareFormTypeIdentifier = (SeniorCareFormTypeIdentifier) this.formType;
                SeniorCareNamingConfig seniorCareNamingConfig = (SeniorCareNamingConfig) this.namingConfig;
                FormCardTitleIconColors formCardTitleIconColors = (FormCardTitleIconColors) this.iconColors;
                Composer composer = (Composer) composerObject;
                int changed = ((Integer) changedObject).intValue();
                return FormCardTitleKt.SeniorCareFormCardTitle(seniorCareFormTypeIdentifier, seniorCareNamingConfig, this.modifier, this.title, formCardTitleIconColors, this.textStyle, this.color, this.changedBits, this.defaultBits, composer, changed);
            default:
                HospitalFormTypeIdentifier hospitalFormTypeIdentifier = (HospitalFormTypeIdentifier) this.formType;
                HospitalNamingConfig hospitalNamingConfig = (HospitalNamingConfig) this.namingConfig;
                // Written with the full package because the imported FormCardTitleIconColors is
                // the senior-care class of the same simple name.
                de.daldaro.core.mobile.ui.hospital.speechui.formcards.FormCardTitleIconColors hospitalIconColors = (de.daldaro.core.mobile.ui.hospital.speechui.formcards.FormCardTitleIconColors) this.iconColors;
                Composer composer2 = (Composer) composerObject;
                int changed2 = ((Integer) changedObject).intValue();
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.FormCardTitleKt.FormCardTitle(hospitalFormTypeIdentifier, hospitalNamingConfig, this.modifier, this.title, hospitalIconColors, this.textStyle, this.color, this.changedBits, this.defaultBits, composer2, changed2);
        }
    }
}

/*
 * A no-argument Function0 whose only state is the variant; each call returns the value of one
 * static call chosen by that number. Nothing is captured, so two instances with the same variant
 * reach the same static call. Variants 10 to 26 call members of FormEntryDataV2 and its nested
 * types, 27 and 28 call members of FormEntryManager.FormEntryV2Dto, and 2 to 4 call members of
 * Form. Variants 5 to 9 call the Ktor FormDslKt class, 0 and 1 a generated font resources class,
 * and any other value FormFillingResult.
 */
package unnamed;

import de.daldaro.core.mobile.data.form.FormEntryManager;
import de.daldaro.core.mobile.generated.resources.Font0_commonMainKt;
import de.daldaro.core.shared.data.form.FormEntryDataV2;
import de.daldaro.core.shared.forms.Form;
import de.daldaro.core.shared.forms.filling.FormFillingResult;

import io.ktor.client.request.forms.FormDslKt;

import kotlin.jvm.functions.Function0;

public final class FormEntryGetter
implements Function0 {
    /**
     * Not checked against any range, so an unknown value quietly returns the default branch's
     * result.
     */
    public final int variant;

    public FormEntryGetter(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            default: {
                return FormFillingResult.lazySerializer();
            }
            case 28: {
                // Cases 27 and 28 pair lazySerializer with lazyChildSerializers for the same type.
                // The same pairing appears for Dictionary (16, 17), HugeDictionaryV2 (19, 20),
                // MultiDictionary (21, 22), Form (2, 3) and FormEntryDataV2 (10, 11).
                return FormEntryManager.FormEntryV2Dto.lazyChildSerializers();
            }
            case 27: {
                return FormEntryManager.FormEntryV2Dto.lazySerializer();
            }
            case 26: {
                return FormEntryDataV2.Form.Instance.Slot.ValueSource.lazySerializer();
            }
            case 25: {
                return FormEntryDataV2.Form.Instance.Slot.Text.lazySerializer();
            }
            case 24: {
                return FormEntryDataV2.Form.Instance.Slot.Number.lazySerializer();
            }
            case 23: {
                // MultiDictionary alone has a third accessor, lazyElementSerializer, placed at 23.
                return FormEntryDataV2.Form.Instance.Slot.MultiDictionary.lazyElementSerializer();
            }
            case 22: {
                return FormEntryDataV2.Form.Instance.Slot.MultiDictionary.lazyChildSerializers();
            }
            case 21: {
                return FormEntryDataV2.Form.Instance.Slot.MultiDictionary.lazySerializer();
            }
            case 20: {
                return FormEntryDataV2.Form.Instance.Slot.HugeDictionaryV2.lazyChildSerializers();
            }
            case 19: {
                return FormEntryDataV2.Form.Instance.Slot.HugeDictionaryV2.lazySerializer();
            }
            case 18: {
                // HugeDictionary has only lazySerializer here, unlike HugeDictionaryV2 at 19 and
                // 20.
                return FormEntryDataV2.Form.Instance.Slot.HugeDictionary.lazySerializer();
            }
            case 17: {
                return FormEntryDataV2.Form.Instance.Slot.Dictionary.lazyChildSerializers();
            }
            case 16: {
                return FormEntryDataV2.Form.Instance.Slot.Dictionary.lazySerializer();
            }
            case 15: {
                return FormEntryDataV2.Form.Instance.Slot.Boolean.lazySerializer();
            }
            case 14: {
                return FormEntryDataV2.Form.Instance.Slot.lazySerializer();
            }
            case 13: {
                return FormEntryDataV2.Form.Instance.lazySerializer();
            }
            case 12: {
                return FormEntryDataV2.Form.lazySerializer();
            }
            case 11: {
                return FormEntryDataV2.lazyChildSerializers();
            }
            case 10: {
                return FormEntryDataV2.lazySerializer();
            }
            case 9: {
                // Cases 5 to 9 call five different members of FormDslKt, none taking an argument.
                return FormDslKt.c();
            }
            case 8: {
                return FormDslKt.f();
            }
            case 7: {
                return FormDslKt.h();
            }
            case 6: {
                return FormDslKt.g();
            }
            case 5: {
                return FormDslKt.b();
            }
            case 4: {
                return Form.Source.lazySerializer();
            }
            case 3: {
                return Form.lazyChildSerializers();
            }
            case 2: {
                return Form.lazySerializer();
            }
            case 1: {
                return Font0_commonMainKt.lazyFontAccessor();
            }
            // Case 0 falls out of the switch to the final return on the font resources class.
            case 0: 
        }
        return Font0_commonMainKt.lazyFontResource();
    }
}

/*
 * Captures the five inputs of a positioning form card and replays them into one of two preview
 * composables when invoked with a Composer and an Integer. The constructor stores the inputs
 * unchanged. invoke() passes them to the target in the same order, followed by the two invocation
 * arguments.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.PositioningFormCardKt;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation;

import kotlin.jvm.functions.Function2;
import kotlin.time.Instant;

import kotlinx.datetime.LocalDateTime;

public final class PositioningFormLambda implements Function2 {
    public final Instant                                   instant;
    public final SeniorCareForm.PositioningForm                                form;
    public final SeniorCareFormConfig.Positioning                             positioning;
    public final SeniorCareFormValidation.PositioningValidation            validation;
    public final LocalDateTime time;
    // Selects which card composable invoke() forwards to
    public final int                           kind;


    /**
     * The fields are already typed, so invoke() casts none of the captured values. Only the two
     * invocation arguments are cast, and a first argument that is not a Composer fails with
     * ClassCastException.
     */
    public PositioningFormLambda(
        final Instant instant,
        final SeniorCareForm.PositioningForm form,
        final SeniorCareFormConfig.Positioning positioning,
        final SeniorCareFormValidation.PositioningValidation validation,
        final LocalDateTime time,
        final int kind
    ) {
        this.instant = instant;
        this.form = form;
        this.positioning = positioning;
        this.validation = validation;
        this.time = time;
        this.kind = kind;
    }


    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Kind 0 selects previewInnerCard. Any other value, not only 1, selects
        // previewDummyEditor, so an unexpected kind still renders the editor preview.
        switch (this.kind) {
            case 0: {
                return PositioningFormCardKt.previewInnerCard(
                    this.instant,
                    this.form,
                    this.positioning,
                    this.validation,
                    this.time, (Composer)o, (Integer)o2);
            }
            default: {
                return PositioningFormCardKt.previewDummyEditor(
                    this.instant,
                    this.form,
                    this.positioning,
                    this.validation,
                    this.time, (Composer)o, (Integer)o2
                );
            }
        }
    }
}

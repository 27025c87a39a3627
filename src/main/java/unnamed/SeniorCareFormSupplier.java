/*
 * Function0 whose invoke returns one kotlinx serializer picked by kind, covering senior care form
 * types and their fields. Two classes named SeniorCareForm are used: the imported shared datamodel
 * class, and the SDK class, written out in full. invoke keeps no result itself, so each call goes
 * to its target again.
 */
package unnamed;

import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm;

import kotlin.jvm.functions.Function0;

public final class SeniorCareFormSupplier implements Function0 {
    // Selects which of the merged supplier bodies runs.
    public final int kind;

    public SeniorCareFormSupplier(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Values 0 to 28 pick their case; 29 and any other value, negative ones included, return
        // the MeasureGroupForm serializer.
        switch (this.kind) {
            case 0:
                return SeniorCareForm.FingertestForm.createSerializer();
            case 1:
                // Cases 1, 2, 8 to 12 and 23 to 28 use the SDK SeniorCareForm; all other cases use
                // the imported one.
                return de.daldaro.sdk.api.seniorcare.datamodel.SeniorCareForm.Fixation.createSerializer();
            case 2:
                return de.daldaro.sdk.api.seniorcare.datamodel.SeniorCareForm.Fixation.ActionType.createSerializer();
            case 3:
                return SeniorCareForm.FixationForm.createSerializer();
            case 4:
                // Cases 4 to 7 return four field serializers of FocusedChartingForm, first to
                // fourth in order.
                return SeniorCareForm.FocusedChartingForm.firstFieldSerializer();
            case 5:
                return SeniorCareForm.FocusedChartingForm.secondFieldSerializer();
            case 6:
                return SeniorCareForm.FocusedChartingForm.thirdFieldSerializer();
            case 7:
                return SeniorCareForm.FocusedChartingForm.fourthFieldSerializer();
            case 8:
                // Cases 8 to 12 return five field serializers of the SDK GroupOffering.
                return de.daldaro.sdk.api.seniorcare.datamodel.SeniorCareForm.GroupOffering.firstFieldSerializer();
            case 9:
                return de.daldaro.sdk.api.seniorcare.datamodel.SeniorCareForm.GroupOffering.secondFieldSerializer();
            case 10:
                return de.daldaro.sdk.api.seniorcare.datamodel.SeniorCareForm.GroupOffering.thirdFieldSerializer();
            case 11:
                return de.daldaro.sdk.api.seniorcare.datamodel.SeniorCareForm.GroupOffering.fourthFieldSerializer();
            case 12:
                return de.daldaro.sdk.api.seniorcare.datamodel.SeniorCareForm.GroupOffering.fifthFieldSerializer();
            case 13:
                // Cases 13 to 15 cover three fields of the datamodel GroupOfferingForm.
                return SeniorCareForm.GroupOfferingForm.firstFieldSerializer();
            case 14:
                return SeniorCareForm.GroupOfferingForm.secondFieldSerializer();
            case 15:
                return SeniorCareForm.GroupOfferingForm.thirdFieldSerializer();
            case 16:
                // Cases 16 to 20 cover GroupOfferingForm.Result: first the RetryableError
                // serializer, then four field serializers of Values.
                return SeniorCareForm.GroupOfferingForm.Result.RetryableError.createSerializer();
            case 17:
                return SeniorCareForm.GroupOfferingForm.Result.Values.firstFieldSerializer();
            case 18:
                return SeniorCareForm.GroupOfferingForm.Result.Values.secondFieldSerializer();
            case 19:
                return SeniorCareForm.GroupOfferingForm.Result.Values.thirdFieldSerializer();
            case 20:
                return SeniorCareForm.GroupOfferingForm.Result.Values.fourthFieldSerializer();
            case 21:
                return SeniorCareForm.HygieneForm.createSerializer();
            case 22:
                return SeniorCareForm.HygieneForm.FineGrainedType.createSerializer();
            case 23:
                // Cases 23 to 28 return three field serializers each for the SDK MeasureDeviation
                // and MeasureDone.
                return de.daldaro.sdk.api.seniorcare.datamodel.SeniorCareForm.MeasureDeviation.firstFieldSerializer();
            case 24:
                return de.daldaro.sdk.api.seniorcare.datamodel.SeniorCareForm.MeasureDeviation.secondFieldSerializer();
            case 25:
                return de.daldaro.sdk.api.seniorcare.datamodel.SeniorCareForm.MeasureDeviation.thirdFieldSerializer();
            case 26:
                return de.daldaro.sdk.api.seniorcare.datamodel.SeniorCareForm.MeasureDone.firstFieldSerializer();
            case 27:
                return de.daldaro.sdk.api.seniorcare.datamodel.SeniorCareForm.MeasureDone.secondFieldSerializer();
            case 28:
                return de.daldaro.sdk.api.seniorcare.datamodel.SeniorCareForm.MeasureDone.thirdFieldSerializer();
            default:
                return SeniorCareForm.MeasureGroupForm.createSerializer();
        }
    }
}

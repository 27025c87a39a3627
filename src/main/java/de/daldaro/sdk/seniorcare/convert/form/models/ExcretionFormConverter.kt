/*
 * Converts a core excretion form into the SDK Excretion model. convert accepts only a Value.Result
 * and throws IllegalStateException for anything else. It rebuilds the optional excretion section
 * through toSdkExcretionData and the incontinence section through toSdkIncontinence, and copies
 * the comment and documentation time directly. Nested urination and defecation records are rebuilt
 * field by field, and absent sections stay null.
 */
package de.daldaro.sdk.seniorcare.convert.form.models

import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm.MedifoxDanExcretionForm.Excretion
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm.MedifoxDanExcretionForm.Incontinence
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm.MedifoxDanExcretionForm.Value.Result
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm as CoreForm
import de.daldaro.sdk.api.seniorcare.datamodel.SeniorCareForm as SdkForm

class ExcretionFormConverter {

    /**
     * The declared return type is the general SdkForm, although the only value returned is
     * SdkForm.Excretion.
     */
    fun convert(coreFormMedifoxDanExcretion: CoreForm.MedifoxDanExcretionForm): SdkForm {
        return when (val value = coreFormMedifoxDanExcretion.value) {
            is Result -> {
                SdkForm.Excretion(
                    excretion = value.excretion?.toSdkExcretionData(),
                    incontinence = value.incontinence.toSdkIncontinence(),
                    comment = value.comment,
                    documentedAt = value.documentedAt,
                )
            }

            else -> error("Expected type ${Result::class.simpleName} but was $value")
        }
    }

    private fun Excretion.toSdkExcretionData(): SdkForm.Excretion.ExcretionData {
        // Urination is rebuilt only when present. A null urination gives a null urinationData, not
        // an empty record.
        val urinationData = urination?.let {
            SdkForm.Excretion.ExcretionData.Urination(
                amount = it.amount,
                wasUrineBagEmptied = it.wasUrineBagEmptied,
            )
        }
        // Defecation follows the same rule: a missing core record stays null instead of becoming
        // an empty record.
        val defecationData = defecation?.let {
            SdkForm.Excretion.ExcretionData.Defecation(
                diarrhea = it.diarrhea,
                wasStomaBagEmptied = it.wasStomaBagEmptied,
            )
        }
        return SdkForm.Excretion.ExcretionData(
            urination = urinationData,
            defecation = defecationData,
            vomiting = vomiting,
        )
    }

    /**
     * A field-for-field copy: no value is defaulted, checked or transformed.
     */
    private fun Incontinence.toSdkIncontinence(): SdkForm.Excretion.Incontinence {
        return SdkForm.Excretion.Incontinence(
            product = product,
            padCondition = padCondition,
            wasStomaBagChanged = wasStomaBagChanged,
            wasUrineBagChanged = wasUrineBagChanged,
        )
    }
}

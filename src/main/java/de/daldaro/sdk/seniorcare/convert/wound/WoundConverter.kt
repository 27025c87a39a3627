/*
 * Builds a core wound configuration from an api Wound, copying its fields, wrapping raw property
 * ids in WoundProperty.Id and converting the latest development values through a private helper.
 */
package de.daldaro.sdk.seniorcare.convert.wound

import de.daldaro.core.shared.forms.DictionarySlotValue
import de.daldaro.core.shared.forms.seniorcare.datamodel.WoundConfig as CoreWoundConfig
import de.daldaro.sdk.api.seniorcare.datamodel.SeniorCareForm
import de.daldaro.sdk.api.seniorcare.datamodel.wound.Wound

class WoundConverter {

  fun toCore(wound: Wound): CoreWoundConfig {
    return CoreWoundConfig(
      woundId = wound.woundId,
      residentId = wound.residentId,
      latestImage = wound.latestImage,
      typeName = wound.typeName,
      locations = wound.locations,
      properties = wound.properties.map {
        // Wrapping the raw id in WoundProperty.Id gives the same key type used for previousValues
        // below.
        CoreWoundConfig.WoundProperty(
          id = CoreWoundConfig.WoundProperty.Id(it.id),
          name = it.name,
          options = it.options,
          isMultiSelect = it.isMultiSelect
        )
      },
      previousValues = wound.latestWoundDevelopmentValues?.let {
        // Reached only when latest development values exist, otherwise previousValues is null;
        // each entry is re-keyed by Id and its value converted.
        CoreWoundConfig.PreviousValues(
          comment = it.comment,
          propertyValues = it.propertyValues
            .mapKeys { CoreWoundConfig.WoundProperty.Id(it.key) }
            .mapValues { toCore(it.value) }
        )
      }
    )
  }

  /**
   * Single keeps its one value; Multi copies its values into a new List with toList().
   */
  private fun toCore(propertyValue: SeniorCareForm.WoundDevelopment.WoundPropertyValue): DictionarySlotValue {
    return when (propertyValue) {
      is SeniorCareForm.WoundDevelopment.WoundPropertyValue.Single -> DictionarySlotValue.Single(
        propertyValue.value
      )

      is SeniorCareForm.WoundDevelopment.WoundPropertyValue.Multi -> DictionarySlotValue.Multi(
        propertyValue.values.toList()
      )
    }
  }
}

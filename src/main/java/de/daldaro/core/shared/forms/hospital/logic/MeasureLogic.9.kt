package de.daldaro.core.shared.forms.hospital.logic

import de.daldaro.core.shared.forms.FormId
import de.daldaro.core.shared.forms.hospital.datamodel.AssessmentConfig
import de.daldaro.core.shared.forms.hospital.datamodel.InternalFormConfig
import de.daldaro.core.shared.forms.hospital.datamodel.MeasureConfig
import kotlinx.datetime.LocalDateTime

class MeasureLogic {
   ///region Output
   sealed class MeasureResponse {
      data class CreateForm(
         val groupId: MeasureConfig.Group.Id,
         val measure: MeasureConfig,
         val scheduledTime: LocalDateTime,
         val priority: UInt
      ) : MeasureResponse()

      data class UpdateForm(
         val groupId: MeasureConfig.Group.Id,
         val measure: MeasureConfig,
         val scheduledTime: LocalDateTime,
         val priority: UInt
      ) : MeasureResponse()

      data class CreateRecurringForm(
         val groupId: MeasureConfig.Group.Id,
         val measure: MeasureConfig.Recurring,
         val scheduledTime: LocalDateTime,
         val priority: UInt
      ) : MeasureResponse()

      data class UpdateRecurringForm(
         val groupId: MeasureConfig.Group.Id,
         val measure: MeasureConfig.Recurring,
         val scheduledTime: LocalDateTime,
         val priority: UInt
      ) : MeasureResponse()

      data class Schedule(
         val earliestFutureCreation: LocalDateTime?
      ) : MeasureResponse()
   }

   /** The scheduled activity of a [MeasureConfig.Group] */
   data class Schedule(
      val groupId: MeasureConfig.Group.Id, val nextExecutionTime: LocalDateTime?, val info: MeasureConfig.Group.Info
   )
   ///endregion

   ///region Form Logic
   /** Modified input data for the form logic */
   sealed class FormLogicInput {
      data class Measure(val data: InternalFormConfig.Form) : FormLogicInput()
      data class Recurring(val data: InternalFormConfig.Form) : FormLogicInput()
   }

   /** Modified output data for the form logic */
   sealed class FormLogicOutput {
      data class Measure(val data: InternalFormConfig.Form) : FormLogicOutput()
      data class Recurring(val data: InternalFormConfig.Form) : FormLogicOutput()
   }
   ///endregion
   data class ActiveMeasureGroup(
      val groupId: String,
      /** List of forms that have been scheduled and are not completed */
      val openForms: List<OpenMeasure>,
   )

   data class OpenMeasure(val groupId: MeasureConfig.Group.Id, val measureId: MeasureConfig.Measure.Id)

   data class Communication(
      val claimedForms: List<Claim>,
      val shouldShowFallbackCareReport: Boolean
   ) {
      sealed class Claim {
         data object BloodPressure : Claim()
         data object BloodSugar : Claim()
         data object BodyHeight : Claim()
         data object BodyWeight : Claim()
         data object BreathingFrequency : Claim()
         data object CareReport : Claim()
         data object Chore : Claim()
         data object Defecation : Claim()
         data object Fingertest : Claim()
         data object Fixation : Claim()
         data object FluidIntake : Claim()
         data object Grooming : Claim()
         data object Hygiene : Claim()
         data object Incontinence : Claim()
         data object OxygenSaturation : Claim()
         data object Positioning : Claim()
         data object Pulse : Claim()
         data object Temperature : Claim()
         data object Urination : Claim()
         data object Vomiting : Claim()
         data object Washing : Claim()
         /**
          * These two claims are equal only when their ids match, so several of them can be claimed
          * side by side.
          */
         data class Assessment(val assessmentId: AssessmentConfig.Id) : Claim()
         data class WoundDevelopment(val woundId: String) : Claim()
      }
   }
   companion object {
      /**
       * Merges the per-group form maps into one map. When two groups hold the same FormId, the
       * group iterated later wins, because `+` overwrites existing keys. An empty receiver gives
       * an empty map.
       */
      private fun Map<ActiveMeasureGroup, Map<FormId, InternalFormConfig.Form>>.flatten() =
         values.fold(mapOf<FormId, InternalFormConfig.Form>()) { state, form -> state + form }
      /**
       * Returns the measure of the last pair in list order whose time is at or before `time`. With
       * a single entry, that entry is returned whatever its time. If no entry matches, the first
       * one is used. For example, with 08:00, 12:00 and 18:00, a time of 13:00 picks 12:00 and
       * 07:00 picks 08:00. An empty list throws NoSuchElementException.
       */
      private fun lastBeforeOrClosest(
         list: List<Pair<MeasureConfig, LocalDateTime>>,
         time: LocalDateTime
      ) = if (list.size == 1) list.first().first
      else list.findLast { timedMeasure -> timedMeasure.second <= time }?.first ?:
            /*FALLBACK -> else as closest as possible*/
            list.first().first

      /**
       * The prefix depends only on the group's string id, not on its open forms.
       */
      private fun ActiveMeasureGroup.formIdPrefix() = groupId.toMeasureGroupFormIdPrefix()
   }
}

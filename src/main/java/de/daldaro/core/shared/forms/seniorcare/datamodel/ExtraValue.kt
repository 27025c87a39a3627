/*
 * Models the extra values attached to a senior-care form entry as a sealed set of serializable
 * cases, each tagged by its SerialName in kotlinx.serialization's polymorphic output. The Note
 * case can also clean dictated speech text by dropping the keyword and colons and, when a resident
 * is given, one form of that resident's name.
 */
package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public sealed class ExtraValue {
  @Serializable
  @SerialName("photos")
  public data class Photos(public val value: List<String>) : ExtraValue()

  @Serializable
  @SerialName("full-text")
  public data class FullText(public val value: String) : ExtraValue()

  @Serializable
  @SerialName("note")
  public data class Note(public val value: String) : ExtraValue() {
    public companion object {
      public fun cleanNoteFromSpeechText(value: String, resident: Resident?): String {
        // " Notiz" is replaced before "Notiz" so the preceding space goes too, e.g. "Notiz: trinkt
        // wenig" becomes "trinkt wenig".
        val cleanedValue =
            value
                .replace(" Notiz", "")
                .replace("Notiz", "")
                .replace(":", "")
                .trim()

        return if (resident == null) {
          cleanedValue
        } else {
          removeResidentName(cleanedValue, resident)
        }
      }

      // Removes the first matching form of the resident's name and capitalizes what remains.
      private fun removeResidentName(text: String, resident: Resident): String {
        var resultText = text
        // Designations are listed longest first, so a full salutation-plus-name match wins before
        // the bare last name would leave the salutation and first name behind.
        val residentDesignations = mutableListOf<String>()
        resident.salutation?.let { salutation ->
          residentDesignations.add(
              "$salutation ${resident.firstName} ${resident.lastName}",
          )
          residentDesignations.add("$salutation ${resident.lastName}")
        }
        residentDesignations.add("${resident.firstName} ${resident.lastName}")
        residentDesignations.add(resident.lastName)
        for (designation in residentDesignations) {
          if (resultText.contains(designation)) {
            // Every occurrence of this designation is removed, not just the first.
            resultText = resultText.replace(designation, "").trim()
            if (resultText.isNotEmpty()) {
              val firstChar = resultText[0]
              resultText =
                  (if (firstChar.isLowerCase()) firstChar.titlecase() else firstChar.toString()) +
                      resultText.substring(1)
            }
            // Only the first matching designation is stripped; shorter ones are not tried
            // afterwards.
            break
          }
        }
        return resultText
      }
    }
  }

  @Deprecated("Only used for dosage until it is computed in native code")
  @SerialName("computed-number")
  @Serializable
  public data class ComputedNumber(public val value: Double) : ExtraValue()

  @SerialName("is-group-care-report-manually-added")
  @Serializable
  public data class IsGroupCareReportManuallyAdded(public val value: Boolean?) : ExtraValue()
}

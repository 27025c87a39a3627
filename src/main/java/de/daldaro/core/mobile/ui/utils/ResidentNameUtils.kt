/*
 * Builds display texts for a Resident's name: an AnnotatedString that styles only the last name,
 * and UiText joins of salutation, first name and last name separated by single spaces. Salutation
 * and pronoun texts come from generated string resources, and the salutation variants are wrapped
 * once as file-level values. A null gender drops the salutation.
 */
package de.daldaro.core.mobile.ui.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle

import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.personal_pronoun_female
import de.daldaro.core.mobile.generated.resources.personal_pronoun_male
import de.daldaro.core.mobile.generated.resources.personal_pronoun_other
import de.daldaro.core.mobile.generated.resources.salutation_female
import de.daldaro.core.mobile.generated.resources.salutation_female_short
import de.daldaro.core.mobile.generated.resources.salutation_male
import de.daldaro.core.mobile.generated.resources.salutation_male_short
import de.daldaro.core.mobile.generated.resources.salutation_other
import de.daldaro.core.mobile.generated.resources.salutation_other_short
import de.daldaro.core.mobile.ui.uitext.Resource
import de.daldaro.core.mobile.ui.uitext.UiText
import de.daldaro.core.mobile.ui.uitext.join
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.shared.forms.seniorcare.datamodel.Resident

/**
 * Created once when the file loads and reused by salutationText and shortSalutationText.
 */
private val SalutationMaleShort = Res.string.salutation_male_short.toUiText()
private val SalutationFemaleShort = Res.string.salutation_female_short.toUiText()
private val SalutationOtherShort = Res.string.salutation_other_short.toUiText()
private val SalutationMale = Res.string.salutation_male.toUiText()
private val SalutationFemale = Res.string.salutation_female.toUiText()
private val SalutationOther = Res.string.salutation_other.toUiText()

@Composable
fun annotatedNameShortSalutation(resident: Resident, style: TextStyle): AnnotatedString {
  // Uses the short salutation, so a resident with a null gender gets just "Last, First".
  return annotatedStringForResidentNameShortSalutation(
      gender = resident.gender?.shortSalutationText(),
      firstName = resident.firstName,
      lastName = resident.lastName,
      style = style,
  )
}

@Composable
fun annotatedStringForResidentNameShortSalutation(
    gender: UiText?,
    firstName: String,
    lastName: String,
    style: TextStyle,
): AnnotatedString {
  return buildAnnotatedString {
    // A null gender, or one that resolves to a blank string, adds nothing; otherwise the
    // salutation is followed by one space. For example, a gender resolving to S, lastName L and
    // firstName F give "S L, F", with only L in the given style.
    gender?.resolve()?.ifBlank { null }?.let { append("$it ") }
    withStyle(style.toSpanStyle()) { append(lastName) }
    append(", $firstName")
  }
}

fun Resident.firstNameLastName(): UiText {
  return listOfNotNull(firstName.toUiText(), lastName.toUiText()).join(" ".toUiText())
}

/**
 * A null receiver, like any gender other than MALE and FEMALE, falls through to the "other"
 * pronoun.
 */
fun Resident.Gender?.personalPronoun(): Resource {
  return when (this) {
    Resident.Gender.MALE -> Res.string.personal_pronoun_male.toUiText()
    Resident.Gender.FEMALE -> Res.string.personal_pronoun_female.toUiText()
    else -> Res.string.personal_pronoun_other.toUiText()
  }
}

/**
 * With a null gender, the result starts directly at the first name.
 */
fun Resident.salutationFirstNameLastName(): UiText {
  return listOfNotNull(
          gender?.salutationText(),
          firstName.toUiText(),
          lastName.toUiText(),
      )
      .join(" ".toUiText())
}

fun Resident.salutationLastName(): UiText {
  return listOfNotNull(
          gender?.salutationText(),
          lastName.toUiText(),
      )
      .join(" ".toUiText())
}

/**
 * The when has no else branch, so it must cover every Gender value, and adding a value will
 * require a branch here.
 */
fun Resident.Gender.salutationText(): Resource {
  return when (this) {
    Resident.Gender.MALE -> SalutationMale
    Resident.Gender.FEMALE -> SalutationFemale
    Resident.Gender.OTHER -> SalutationOther
  }
}

fun Resident.shortSalutationLastName(): UiText {
  return listOfNotNull(
          gender?.shortSalutationText(),
          lastName.toUiText(),
      )
      .join(" ".toUiText())
}

fun Resident.Gender.shortSalutationText(): Resource {
  return when (this) {
    Resident.Gender.MALE -> SalutationMaleShort
    Resident.Gender.FEMALE -> SalutationFemaleShort
    Resident.Gender.OTHER -> SalutationOtherShort
  }
}

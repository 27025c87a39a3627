/*
 * Models the hospital forms exchanged with the SDK as one closed family of kotlinx.serialization
 * types: a fixed rehabilitation request (AhbGkv), a free-form form of grouped answers (Generic)
 * and a care-level application (LevelOfCare). Each variant and each Generic answer kind carries a
 * SerialName that the serializer writes as the type discriminator when the value is encoded
 * through its sealed parent, and uses to choose the subclass when decoding. Yes/no branches are
 * sealed types whose detail fields exist only on the positive case. Nullable fields stand for
 * unanswered input, and the companion `empty` values give blank starting answers.
 */
package de.daldaro.sdk.api.hospital.datamodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.serializers.LocalDateIso8601Serializer

/**
 * Sealing lets the plugin build the polymorphic serializer from the subclasses declared here, so
 * changing a SerialName changes the wire format and stops older payloads from decoding.
 */
@Serializable
sealed interface HospitalForm {
    /**
     * All twelve sections are required objects while almost every field inside them is nullable,
     * so an unanswered item arrives as a null field and never as a missing section.
     */
    @Serializable
    @SerialName("AHB_GKV")
    data class AhbGkv(
        val applicant: Applicant,
        val careNeeds: CareNeeds,
        val pensionApplication: PensionApplication,
        val homeSituation: HomeSituation,
        val careProvision: CareProvision,
        val generalPractitioner: GeneralPractitioner,
        val legalRepresentative: LegalRepresentative,
        val rehabilitationRequirements: RehabilitationRequirements,
        val hospitalInformation: HospitalInformation,
        val hospitalContact: HospitalContact,
        val patientCommunication: PatientCommunication,
        val rehabilitationFacility: RehabilitationFacility,
    ) : HospitalForm {
        /**
         * The empty companion gives other code a receiver for extension functions declared on
         * AhbGkv.Companion.
         */
        public companion object {}

        /**
         * Address and postal code/city are two separate strings here, whereas GeneralPractitioner
         * splits postal code and city into their own fields.
         */
        @Serializable
        data class Applicant(
            val name: String?,
            val healthInsuranceName: String?,
            val address: String?,
            val healthInsuranceNumber: String?,
            val postalCodeAndCity: String?,
            val birthDate: LocalDate?,
            val phoneNumber: String?
        )

        /**
         * Null means the question was not answered, which is distinct from an explicit false.
         */
        @Serializable
        data class CareNeeds(
            val careInsuranceBenefitsRequested: Boolean?
        )

        /**
         * Enum constants are serialized by their names, so renaming a constant changes the value
         * that is written and read.
         */
        @Serializable
        data class CareProvision(
            val livingArrangement: LivingArrangement?,
            val householdType: HouseholdType?,
            val homeCareEnsured: Boolean?,
        ) {

            @Serializable
            enum class LivingArrangement {
                AT_HOME,
                ASSISTED_LIVING,
                NURSING_HOME,
            }

            @Serializable
            enum class HouseholdType {
                LIVES_ALONE,
                LIVES_WITH_OTHERS,
            }
        }

        /**
         * Floor is a String, so free text is accepted rather than only a number.
         */
        @Serializable
        data class HomeSituation(
            val floor: String?,
            val elevatorAvailable: Boolean?,
            val specialCircumstances: String?,
        )

        @Serializable
        data class GeneralPractitioner(
            val name: String?,
            val address: String?,
            val postalCode: String?,
            val city: String?,
            val phoneNumber: String?,
        )

        @Serializable
        data class HospitalContact(
            val nameAndFirstName: String?,
            val phoneNumber: String?,
            val faxNumber: String?,
        )

        @Serializable
        data class HospitalInformation(
            val name: String?,
            val address: String?,
            val postalCodeAndCity: String?,
            val patientId: String?,
        )

        /**
         * The representative type is nullable, so contact details can be present without a chosen
         * kind.
         */
        @Serializable
        data class LegalRepresentative(
            val type: RepresentativeType?,
            val name: String?,
            val address: String?,
            val postalCode: String?,
            val city: String?,
            val phoneNumber: String?
        ) {
            @Serializable
            enum class RepresentativeType {
                CAREGIVER,
                AUTHORIZED_REPRESENTATIVE,
                LEGAL_REPRESENTATIVE
            }
        }

        @Serializable
        data class PatientCommunication(
            val germanCommunicationPossible: Boolean?,
            val alternativeCommunicationLanguage: String?,
        )

        /**
         * Each pension kind is a pair: the applied-for flag and a free-text provider, and the code
         * does not link the two.
         */
        @Serializable
        data class PensionApplication(
            val oldAgePensionAppliedForInLast6Months: Boolean?,
            val oldAgePensionProvider: String?,
            val disabilityPensionAppliedForInLast6Months: Boolean?,
            val disabilityPensionProvider: String?,
        )

        @Serializable
        data class RehabilitationRequirements(
            val specialRequirements: String?,
        )

        /**
         * The explicit ISO-8601 serializer writes the admission date as a plain date string.
         */
        @Serializable
        data class RehabilitationFacility(
            val costRequested: Boolean?,
            val facilityName: String?,
            @Serializable(with = LocalDateIso8601Serializer::class)
            val earliestAdmissionDate: LocalDate?,
        )
    }

    /**
     * The map key and Group.id are separate values, and nothing here requires them to match.
     */
    @Serializable
    @SerialName("GENERIC")
    data class Generic(
        val groups: Map<String, Group>,
    ) : HospitalForm {
        /**
         * Each answer is itself polymorphic, so every entry in fieldAnswers carries its own
         * discriminator, and the same field key can hold answers of different kinds.
         */
        @Serializable
        sealed interface FieldAnswer {
            @Serializable
            @SerialName("BOOLEAN")
            data class Boolean(val value: kotlin.Boolean) : FieldAnswer

            /**
             * Unlike Boolean, Text and LargeText, the date, time and number answers accept null
             * for an empty field.
             */
            @Serializable
            @SerialName("DATE")
            data class Date(val value: LocalDate?) : FieldAnswer

            @Serializable
            @SerialName("DATE_TIME")
            data class DateTime(val value: LocalDateTime?) : FieldAnswer

            /** The picked item of a "single selection" list. */
            @Serializable @SerialName("DICTIONARY")
            data class Dictionary(
                /** The value of the picked item, or null if none has been picked. */
                val value: String?,
            ): FieldAnswer

            /** A free text field.
             *
             * Allows to enter any text.
             *
             * */
            @Serializable @SerialName("LARGE_TEXT")
            data class LargeText(
                val value: String,
            ): FieldAnswer

            /** The picked items of a "multiple selection" list. */
            @Serializable @SerialName("MULTI_DICTIONARY")
            data class MultiDictionary(
                /** The values of the picked items. */
                val value: List<String>,
            ): FieldAnswer

            /**
             * Stored as Double, so a whole number decodes correctly but is encoded back with a
             * fractional part, for example 3 becomes 3.0.
             */
            @Serializable
            @SerialName("NUMBER")
            data class Number(
                val value: Double?,
            ) : FieldAnswer

            /**
             * Text and LargeText have the same shape and are told apart only by their
             * discriminator.
             */
            @Serializable
            @SerialName("TEXT")
            data class Text(
                val value: String,
            ) : FieldAnswer

            @Serializable
            @SerialName("TIME")
            data class Time(
                val value: LocalTime?,
            ) : FieldAnswer

            // Qualified because FieldAnswer declares its own nested Boolean answer type.
            @Serializable
            @SerialName("UNSPECIFIABLE_BOOLEAN")
            public data class UnspecifiableBoolean(val value: kotlin.Boolean?) : FieldAnswer
        }

        /**
         * Groups the answers of one section, keyed by field identifier.
         */
        @Serializable
        public data class Group(
            public val id: String,
            public val fieldAnswers: Map<String, FieldAnswer>
        )
    }

    /**
     * Five sections are always present, while treatingPhysician, entitlementsToBenefits and
     * additionalEntitlements can be null as whole objects.
     */
    @Serializable
    @SerialName("LEVEL_OF_CARE")
    public data class LevelOfCare(
        public val applicant: Applicant,
        public val careServices: CareServices,
        public val carePerformedBy: CarePerformedBy,
        public val applicationForLeaveOfAbsenceForCareAlreadyMade: Boolean?,
        public val medicalServiceAssessment: MedicalServiceAssessment,
        public val needForCareReasons: NeedForCareReasons,
        public val treatingPhysician: TreatingPhysician?,
        public val entitlementsToBenefits: EntitlementsToBenefits?,
        public val additionalEntitlements: AdditionalEntitlements?,
    ) : HospitalForm {
        /** Details or contact information of the applicant */
        @Serializable
        data class Applicant(
            /** Name of the applicant. */
            @SerialName("applicantName") val applicantName: String?,
            /** Address of the applicant. */
            @SerialName("applicantAddress") val applicantAddress: String?,
            /** Telephone number of the applicant. */
            @SerialName("applicantPhoneNumber") val applicantPhoneNumber: String?,
        )

        /**
         * The sealed split keeps the three sources out of the payload unless the answer is YES; No
         * is a data object, so it is encoded with only its discriminator.
         */
        @Serializable
        sealed class AdditionalEntitlements {
            @Serializable @SerialName("NO")
            data object No : AdditionalEntitlements()

            @Serializable @SerialName("YES")
            data class Yes(
                @SerialName("fromAccidentInsurance") val fromAccidentInsurance: Boolean,
                @SerialName("fromSocialWelfareAgency") val fromSocialWelfareAgency: Boolean,
                @SerialName("fromPensionOffice") val fromPensionOffice: Boolean,
            ) : AdditionalEntitlements() {
                companion object {
                    /**
                     * Starting value for a YES answer with no source selected yet.
                     */
                    val empty = Yes(
                        fromAccidentInsurance = false,
                        fromSocialWelfareAgency = false,
                        fromPensionOffice = false,
                    )
                }
            }
        }

        /**
         * All four performers are optional and independent, so any combination, including none, is
         * representable.
         */
        @Serializable
        data class CarePerformedBy(
            val socialStationOrNursingService: SocialStationOrNursingServiceContact?,
            val carePerson1: CarePersonContact?,
            val carePerson2: CarePersonContact?,
            val nursingHome: NursingHome?,
        ) {
            /**
             * Every contact field is non-null, so a care person is either given in full or left
             * out as null.
             */
            @Serializable
            data class CarePersonContact(
                val name: String,
                val address: String,
                val phoneNumber: String,
                val healthInsuranceName: String,
            )

            /**
             * movedInAt is written as an ISO-8601 date string through LocalDateIso8601Serializer.
             */
            @Serializable
            data class NursingHome(
                @Serializable(with = LocalDateIso8601Serializer::class)
                val movedInAt: LocalDate,
                val contact: NursingHomeContact,
            )

            @Serializable
            data class NursingHomeContact(
                val name: String,
                val address: String,
                val phoneNumber: String,
            )

            @Serializable
            data class SocialStationOrNursingServiceContact(
                val name: String,
                val address: String,
            )
        }

        /**
         * Five independent flags; nothing here stops several service kinds from being true at
         * once.
         */
        @Serializable
        data class CareServices(
            val outpatient: Boolean,
            val allowance: Boolean,
            val combination: Boolean,
            val stationary: Boolean,
            val flatrate: Boolean
        )

    /**
     * Encoded through its sealed parent with the ENTITLED or NOT_ENTITLED discriminator; only the
     * entitled case carries details.
     */
    @Serializable
    sealed class EntitlementsToBenefits {
      @SerialName("ENTITLED")
      @Serializable
      data class Entitled(
        val ownEntitlement: Boolean,
        val dueToCivilServantOrWidowPension: Boolean,
        val spouseEmployer: SpouseEmployer?
      ) : EntitlementsToBenefits() {
        /**
         * Nullable on Entitled, so the spouse's employer is given only when relevant.
         */
        @Serializable
        data class SpouseEmployer(
          val name: String,
          val address: String
        ) {
          companion object {
            val empty: SpouseEmployer = SpouseEmployer(name = "", address = "")
          }
        }

        companion object {
          /**
           * Starting value for an ENTITLED answer: both flags false and no spouse employer.
           */
          val empty: Entitled = Entitled(
            ownEntitlement = false,
            dueToCivilServantOrWidowPension = false,
            spouseEmployer = null
          )
        }
      }

      @SerialName("NOT_ENTITLED")
      @Serializable
      data object NotEntitled : EntitlementsToBenefits()
    }

        /**
         * The flag and the time frame are independent; nothing stops an unavailability frame from
         * being set while unlimitedAvailability is true.
         */
        @Serializable
        public data class MedicalServiceAssessment(
            /**
             * Indicates whether this medical service is unlimitedly available.
             */
            val unlimitedAvailability: Boolean,
            /**
             * The time frame during which the medical service is unavailable, or `null`.
             */
            val unavailableTimeFrame: UnavailableTimeFrame?,
        ) {
            /**
             * A [from]/[to] time frame for representing periods where a specific medical service is unavailable.
             */
            @Serializable
            public data class UnavailableTimeFrame(
                /**
                 * The start date of the unavailability period, or `null`.
                 */
                val from: LocalDate?,
                /**
                 * The end date of the unavailability period, or `null`.
                 */
                val to: LocalDate?,
            )
        }

        /**
         * The reason is required, while the provider of benefits that are already received is
         * optional.
         */
        @Serializable
        data class NeedForCareReasons(
            val reason: NeedForCareReason,
            val receivingBenefitsFrom: ServiceProvider?,
        ) {

            @Serializable
            enum class NeedForCareReason {
                WORK_ACCIDENT,
                OCCUPATIONAL_DISEASE,
                OTHER_ACCIDENT,
                WAR_DAMAGE,
                NONE_OF_THE_ABOVE,
            }

            /**
             * All three provider fields are required once a provider is given.
             */
            @Serializable
            data class ServiceProvider(
                val name: String,
                val address: String,
                val referenceNumber: String,
            )
        }

        /**
         * The name is required and the address optional.
         */
        @Serializable
        data class TreatingPhysician(
            val name: String,
            val address: String?,
        )

    }
}

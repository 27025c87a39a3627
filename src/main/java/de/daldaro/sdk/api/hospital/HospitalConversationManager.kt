package de.daldaro.sdk.api.hospital

import de.daldaro.sdk.api.hospital.datamodel.GenericHospitalFormConfig
import de.daldaro.sdk.api.hospital.datamodel.HospitalFormId
import de.daldaro.sdk.api.hospital.datamodel.DaldaroResult
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline
import kotlin.time.Clock
import kotlin.time.Instant

interface HospitalConversationManager {
    val results: Flow<DaldaroResult>

    val conversations: Flow<List<Conversation>>

    /**
     * Nullable, so observers must handle the case where no conversation id is active.
     */
    val activeConversationId: Flow<Conversation.Id?>

    val formConfigs: Flow<List<GenericHospitalFormConfig>>

    /**
     * Both the callback and its result are nullable, so callers must handle an unset callback and
     * a callback that returns no result.
     */
    var prefillGenericFormCallback:
        (suspend (PrefillGenericHospitalFormConfigRequest) -> PrefillGenericHospitalFormConfigResult?)?

    /**
     * Starts a new conversation.
     */
    suspend fun createConversation()

    /**
    * Discards a conversation.
    *
    * @param conversationId The ID of the conversation to discard.
    */
    suspend fun discardConversation(conversationId: Conversation.Id)

    /**
     * Resumes a conversation.
     *
     * @param conversationId The ID of the conversation to resume.
     */
    suspend fun resumeConversation(conversationId: Conversation.Id)

    /**
     * Not suspending, unlike the conversation operations, so it can be called from non-coroutine
     * code.
     */
    fun setActivePatient(patient: Patient?)

    /**
     * Sets the currently selected form.
     * @param formId The hospital form id to select, or null.
     */
    fun setSelectedForm(formId: HospitalFormId?)

    /**
     * Takes the whole list of form configs at once.
     */
    fun registerFormConfigs(forms: List<GenericHospitalFormConfig>)

    /**
     * Conversation object
     * @property id the id of the conversation
     * @property patientId the id of the patient
     * @property formId the form id of the conversation
     * @property recordingLengthInSeconds the recording length in seconds
     * @property timestamps object containing information about various conversation timestamps
     */
    @Serializable
    data class Conversation (
        val id: Id,
        val patientId: Patient.Id?,
        val formId: HospitalFormId?,
        val recordingLengthInSeconds: Long,
        val timestamps: Timestamps
    ) {
        // Serialized as the bare string rather than an object, and a distinct type from
        // Patient.Id, so the two kinds of ids cannot be swapped by mistake.
        @Serializable
        @JvmInline
        value class Id(val id: String)
    }

    /**
     * Timestamps object
     * @property createdAt the conversation was created at time
     * @property updatedAt the conversation was lastly updated at time
     * @property consentGrantedAt time when the consent was granted
     */
    @Serializable
    data class Timestamps(
        val createdAt: Instant = Clock.System.now(),
        val updatedAt: Instant = createdAt,
        val consentGrantedAt: Instant? = null
    )

    /**
     * Patient object
     * @property id id of the patient
     * @property displayId id of the patient shown in the GUI
     * @property displayName name of the patient shown in the GUI
     * @property data additional patient information
     */
    @Serializable
    data class Patient(
        val id: Id,
        val displayId: String,
        val displayName: String,
        val data: Data,
    ) {
        /**
         * Serialized as the bare string, and kept apart from Conversation.Id by type.
         */
        @Serializable
        @JvmInline
        value class Id(val id: String)
        /**
         * Data object
         * @property firstName first name
         * @property lastName last name
         * @property gender gender
         * @property birthDate birth date (yyyy-MM-dd)
         * @property insuranceName insuranceName
         * @property insuranceNumber insuranceNumber
         * @property phoneNumber phoneNumber
         * @property caseId caseId
         * @property dateOfAdmission date of admission (yyyy-MM-dd)
         * @property dateOfDischarge date of discharge (yyyy-MM-dd)
         * @property address patient address
         * @property hospital information about the hospital
         * @property hospitalDoctor information about the hospitalDoctor
         * @property familyDoctor information about the familyDoctor
         * @property legalRepresentative information about the legalRepresentative
         */
        @Serializable
        data class Data(
            val firstName: String?,
            val lastName: String?,
            val gender: Gender?,
            val birthDate: LocalDate?,
            val insuranceName: String?,
            val insuranceNumber: String?,
            val phoneNumber: String?,
            val caseId: String?,
            val dateOfAdmission: LocalDate?,
            val dateOfDischarge: LocalDate?,
            val address: PatientAddress?,
            val hospital: Hospital?,
            val hospitalDoctor: HospitalDoctor?,
            val familyDoctor: FamilyDoctor?,
            val legalRepresentative: LegalRepresentative?){

            /**
             * The four address classes have the same fields but are separate types, so an address
             * of one kind cannot be passed where another is expected.
             */
            @Serializable
            data class PatientAddress(
                val street: String?,
                val streetNumber: String?,
                val zipCode: String?,
                val city: String?
            )

            @Serializable
            enum class Gender {
                /**
                 * Serialized by constant name, so renaming a constant changes the encoded value
                 * and stops earlier encoded data from decoding.
                 */
                MALE, FEMALE, OTHER
            }

            @Serializable
            data class Hospital(
                val name: String?,
                val address: HospitalAddress?
            ) {
                @Serializable
                data class HospitalAddress(
                    val street: String?,
                    val streetNumber: String?,
                    val zipCode: String?,
                    val city: String?
                )
            }

            @Serializable
            data class HospitalDoctor(
                val name: String?,
                val phoneNumber: String?
            )

            @Serializable
            data class FamilyDoctor(
                val name: String?,
                val phoneNumber: String?,
                val address: FamilyDoctorAddress?
            ) {
                @Serializable
                data class FamilyDoctorAddress(
                    val street: String?,
                    val streetNumber: String?,
                    val zipCode: String?,
                    val city: String?
                )
            }

            @Serializable
            data class LegalRepresentative(
                val name: String?,
                val phoneNumber: String?,
                val address: LegalRepresentativeAddress?
            ) {
                @Serializable
                data class LegalRepresentativeAddress(
                    val street: String?,
                    val streetNumber: String?,
                    val zipCode: String?,
                    val city: String?
                )
            }

            companion object {
                /**
                 * Arguments are positional, one per Data property in declaration order, so adding
                 * a property to Data means adding another null here.
                 */
                val empty = Data(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null)

            }
        }
    }

    /**
     * Pairs the form config with the patient it is to be filled for.
     */
    @Serializable
    data class PrefillGenericHospitalFormConfigRequest(
        val config: GenericHospitalFormConfig,
        val patientId: HospitalConversationManager.Patient.Id
    )

    /**
     * Wraps the returned config in its own type instead of returning the config directly.
     */
    @Serializable
    data class PrefillGenericHospitalFormConfigResult(
        val config: GenericHospitalFormConfig,
    )
}

/*
 * Maps an SDK DaldaroResident into the core Resident model. It copies id, room, image path,
 * salutation and names field by field, and translates the gender enum through a private extension.
 * The mapping runs in one direction only.
 */
package de.daldaro.sdk.seniorcare.convert.resident

import de.daldaro.core.shared.forms.seniorcare.datamodel.Resident
import de.daldaro.sdk.api.seniorcare.datamodel.DaldaroResident
import de.daldaro.sdk.api.seniorcare.datamodel.DaldaroResidentGender

class ResidentConverter {

    /**
     * Every field except gender is handed over unchanged, so whatever value the input holds,
     * including an empty or null one, reaches the core model as it is.
     */
    fun toCore(resident: DaldaroResident): Resident =
        Resident(
            id = resident.id,
            room = resident.room,
            imageFilePath = resident.imageFilePath,
            salutation = resident.salutation,
            firstName = resident.firstName,
            lastName = resident.lastName,
            gender = resident.gender.toCore(),
        )

    /**
     * The when has no else branch, so a new DaldaroResidentGender value stops compilation here until
     * it is mapped.
     */
    private fun DaldaroResidentGender.toCore(): Resident.Gender =
        when(this) {
            DaldaroResidentGender.MALE -> Resident.Gender.MALE
            DaldaroResidentGender.FEMALE -> Resident.Gender.FEMALE
            DaldaroResidentGender.OTHER -> Resident.Gender.OTHER
        }
}

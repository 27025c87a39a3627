package de.daldaro.core.mobile.ui.hospital.speechui.formcards

import de.daldaro.core.mobile.ui.uitext.Raw
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormTypeIdentifier
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig
import org.junit.Assert.assertEquals
import org.junit.Test

/** A hospital form card is titled as the naming config names its form type. */
class FormCardTitleTest {
    @Test
    fun urinationCardShowsTheConfiguredTitle() {
        val naming = HospitalNamingConfig(HospitalNamingConfig.Forms(urination = HospitalNamingConfig.Forms.Urination(title = "Output")))
        assertEquals(Raw("Output"), HospitalFormTypeIdentifier.URINATION.getFormTitle(naming))
    }
}

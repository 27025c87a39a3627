/*
 * Plain holder for the fields of a person info view plus one action field. It has no behavior, and
 * every field is public, mutable and null until something outside assigns it.
 */
package unnamed;

import de.peltevia.vivendimobil.gui.base.controls.PersonInfoActionFeld;
import de.peltevia.vivendimobil.gui.base.controls.PersonInfoFeld;

public final class PersonInfoFields {
    public PersonInfoFeld firstNameField;
    public PersonInfoFeld lastNameField;
    public PersonInfoFeld birthDateField;
    public PersonInfoFeld genderField;
    public PersonInfoFeld addressField;
    public PersonInfoFeld postalCodeField;
    public PersonInfoFeld cityField;
    public PersonInfoFeld countryField;
    public PersonInfoFeld phoneField;
    public PersonInfoFeld mobileField;
    public PersonInfoFeld emailField;
    public PersonInfoFeld licenseField;
    public PersonInfoFeld insuranceField;
    public PersonInfoFeld vehicleField;
    public PersonInfoFeld employerField;
    public PersonInfoFeld occupationField;
    public PersonInfoFeld bankField;
    public PersonInfoFeld taxField;
    public PersonInfoFeld notesField;
    public PersonInfoFeld referenceField;
    public PersonInfoFeld ageField;
    public PersonInfoFeld titleField;
    /**
     * The only field of type PersonInfoActionFeld; all the others are PersonInfoFeld.
     */
    public PersonInfoActionFeld actionField;
}

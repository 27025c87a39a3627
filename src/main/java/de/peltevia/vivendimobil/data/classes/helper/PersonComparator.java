/*
 * Orders Person objects by their sort name under German collation. When two names tie, it also
 * marks the first person so that it is shown with a birthday.
 */
package de.peltevia.vivendimobil.data.classes.helper;

import de.peltevia.vivendimobil.data.classes.Person;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

public class PersonComparator implements Comparator<Person> {

    Collator collator = Collator.getInstance(Locale.GERMAN);

    public PersonComparator() {
        // SECONDARY strength ignores case but still separates accented letters, so "meier" and
        // "Meier" compare as 0.
        collator.setStrength(Collator.SECONDARY);
    }

    @Override
    public int compare(Person person1, Person person2) {
        int en = collator.compare(person1.toNameVornameSort(), person2.toNameVornameSort());
        // Only person1 of a tie gets the flag, and only if the names also match ignoring case, so
        // the result depends on argument order.
        if(en == 0) {
            if(person1.toNameVornameSort().equalsIgnoreCase(person2.toNameVornameSort()))
                person1.setShowWithBirthday(true);
        }
        return en;
    }
}

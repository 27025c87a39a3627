/*
 * Mixin for search lists that highlights query matches in TextViews, tests items for a match and
 * filters item lists. highlightMatches and containsMatch both get their offsets from
 * findMatchOffsets, which uses substring search for plain items and leading matches on Name and
 * Vorname for Person items. Implementers supply the text to test by overriding getSearchTerms.
 * filterUniqueItems removes duplicates and then drops items through predicate objects.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.CharacterStyle;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.Person;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

public interface HighlightSearchHelper {
    default void highlightMatches(TextView[] textViews, String query, Object item, Context context, boolean clearHighlights) {
        // Runs when there is a query or when old highlights must be cleared; an empty query with clearHighlights
        // false leaves every view untouched.
        if (!TextUtils.isEmpty(query) || clearHighlights) {
            for (TextView textView : textViews) {
                if (textView != null) {
                    CharSequence text = textView.getText();
                    if (clearHighlights && (text instanceof Spanned)) {
                        // strip previous highlight spans
                        Spanned spanned = (Spanned) text;
                        // Wrapped spans from earlier highlights report a BackgroundColorSpan as
                        // their underlying style, and an unwrapped BackgroundColorSpan returns
                        // itself. Both kinds are therefore removed, while other styles stay.
                        CharacterStyle[] characterStyleArr = spanned.getSpans(0, spanned.length(), CharacterStyle.class);
                        SpannableString spannableString = new SpannableString(spanned);
                        for (CharacterStyle characterStyle : characterStyleArr) {
                            if (characterStyle.getUnderlying() instanceof BackgroundColorSpan) {
                                spannableString.removeSpan(characterStyle);
                            }
                        }
                        text = spannableString;
                    }
                    if (!TextUtils.isEmpty(query)) {
                        // Offsets come from the view's current string, which has the same
                        // characters as the stripped copy, so they apply to text.
                        List findMatchOffsets = findMatchOffsets(item, query, textView.getText().toString());
                        SpannableString spannableString2 = new SpannableString(text);
                        BackgroundColorSpan backgroundColorSpan = new BackgroundColorSpan(ContextCompat.getColor(context, R.color.text_highlight_color));
                        SpannableString spannableString3 = new SpannableString(spannableString2);
                        // Empty text gets no spans. Each offset is covered for query.length()
                        // characters, once wrapped in a CharacterStyle and once directly: for
                        // example, offset 7 with query "Anna" spans 7 to 11.
                        if (!spannableString2.toString().isEmpty()) {
                            Iterator it = findMatchOffsets.iterator();
                            while (it.hasNext()) {
                                int intValue = ((Integer) it.next()).intValue();
                                spannableString3.setSpan(CharacterStyle.wrap(backgroundColorSpan), intValue, query.length() + intValue, 0);
                                spannableString3.setSpan(backgroundColorSpan, intValue, query.length() + intValue, 0);
                            }
                        }
                        text = spannableString3;
                    }
                    // The view's text is replaced even when only clearing, so removed highlights
                    // take effect.
                    textView.setText(text);
                }
            }
        }
    }

    /**
     * The default yields no terms, so containsMatch returns false for every item unless an
     * implementer overrides this.
     */
    default CharSequence[] getSearchTerms(Object item) {
        return new CharSequence[0];
    }

    /**
     * Returns start offsets of the query within text. For a Person, matching is done against Name
     * and Vorname alone and then shifted to where that field sits in text. Example: text "Meier,
     * Anna", Vorname "Anna" at 7, match 0 gives 7.
     */
    default ArrayList findMatchOffsets(Object item, String query, String text) {
        if (!(item instanceof Person)) {
            return StringMatchFinder.findAllOccurrences(query, text);
        }
        Person person = (Person) item;
        ArrayList arrayList = new ArrayList();
        // A field not found in text contributes nothing, and only the first leading match of each
        // field is kept, so the list holds at most two offsets.
        if (text.contains(person.Name)) {
            ArrayList findLeadingMatch = StringMatchFinder.findLeadingMatch(query, person.Name);
            if (findLeadingMatch.size() != 0) {
                arrayList.add(Integer.valueOf(((Integer) findLeadingMatch.get(0)).intValue() + text.indexOf(person.Name)));
            }
        }
        if (text.contains(person.Vorname)) {
            ArrayList findLeadingMatch2 = StringMatchFinder.findLeadingMatch(query, person.Vorname);
            if (findLeadingMatch2.size() != 0) {
                arrayList.add(Integer.valueOf(((Integer) findLeadingMatch2.get(0)).intValue() + text.indexOf(person.Vorname)));
            }
        }
        return arrayList;
    }

    default MyArrayList filterUniqueItems(String query, List list) {
        MyArrayList myArrayList;
        // The copy is made inside a lock on the list, so writers that also lock it cannot change
        // it mid-copy. The LinkedHashSet drops duplicates while keeping first-seen order.
        synchronized (list) {
            myArrayList = new MyArrayList(new LinkedHashSet(list));
        }
        // When the first item is a PeriodItem, items matching DispatchPredicate with selector 23
        // are removed before the query filter runs.
        if (!myArrayList.isEmpty() && (myArrayList.get(0) instanceof PeriodItem)) {
            myArrayList.removeIf(new DispatchPredicate(23));
        }
        if (TextUtils.isEmpty(query)) {
            return myArrayList;
        }
        // With a non-empty query, items matched by a FileNameFilterPredicate built from this
        // helper, selector 2 and the query are removed.
        myArrayList.removeIf(new FileNameFilterPredicate(this, 2, query));
        return myArrayList;
    }

    default boolean containsMatch(Object item, String query) {
        // Returns true at the first non-empty term that has any match offset; null or empty terms
        // are skipped.
        for (CharSequence charSequence : getSearchTerms(item)) {
            if (!TextUtils.isEmpty(charSequence) && !findMatchOffsets(item, query, charSequence.toString()).isEmpty()) {
                return true;
            }
        }
        return false;
    }
}

/*
 * Finds where a query occurs in a text, ignoring case under the default locale, and returns start
 * indices into the lowercased text.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Locale;

public abstract class StringMatchFinder {
   public static ArrayList findAllOccurrences(String query, String text) {
      query = query.toLowerCase(Locale.getDefault());
      text = text.toLowerCase(Locale.getDefault());
      ArrayList matches = new ArrayList();
      // An empty query would match at every position forever
      if (query.isEmpty()) {
         return matches;
      }

      // Searching again from position + 1 keeps overlapping matches: query "aa" in "aaa" gives 0
      // and 1.
      for(int position = text.indexOf(query, 0); position != -1; position = text.indexOf(query, position + 1)) {
         matches.add(position);
      }

      return matches;
   }

   public static ArrayList findLeadingMatch(String query, String text) {
      query = query.toLowerCase(Locale.getDefault());
      text = text.toLowerCase(Locale.getDefault());
      ArrayList matches = new ArrayList();
      // Only a match at the start counts, so the list is either empty or holds 0; an empty query
      // yields [0].
      if (text.startsWith(query)) {
         matches.add(text.indexOf(query, 0));
      }

      return matches;
   }
}

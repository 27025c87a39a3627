package unnamed;

import de.peltevia.vivendimobil.data.classes.Klient;

import io.opentelemetry.api.common.AttributeKey;
import io.opentelemetry.sdk.autoconfigure.ResourceConfiguration;

import java.util.HashSet;
import java.util.function.Predicate;

public final class SetMembershipPredicate implements Predicate {
   public final int kind;
   public final HashSet set;

   public SetMembershipPredicate(HashSet set, int kind) {
      this.kind = kind;
      this.set = set;
   }

   @Override
   public final boolean test(Object value) {
      // Kind 0 keeps a Klient only if its externalId is absent from the set, so the set acts as an
      // exclusion list. Other kinds delegate to ResourceConfiguration.a.
      switch (this.kind) {
         case 0:
            return !this.set.contains(((Klient)value).externalId);
         default:
            return ResourceConfiguration.a(this.set, (AttributeKey)value);
      }
   }
}

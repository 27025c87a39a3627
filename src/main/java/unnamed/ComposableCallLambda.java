/*
 * Bundles up to eight captured arguments into one Function2 whose invoke(composer, changed) passes
 * them to one of eight composable functions, so a single class can serve several two-argument
 * composable lambdas. Each constructor fixes the variant and stores its parameters under generic
 * field names. invoke then casts those fields back to the types its chosen target expects and
 * appends the Composer and changed Integer it receives. The field-to-parameter mapping differs per
 * variant: secondary, for example, holds a UiText, a Function2, an ImageVector or a Function0
 * depending on the case.
 */
package unnamed;

import androidx.compose.foundation.BasicTooltipKt;
import androidx.compose.foundation.BasicTooltipState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import de.daldaro.core.mobile.ui.areaselector.views.AreaListItemKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.epa.components.CareAssessmentCategoryKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureActionModalKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.GenericFormCardSlotRowKt;
import de.daldaro.core.mobile.ui.uitext.UiText;
import de.daldaro.core.shared.forms.seniorcare.datamodel.MeasureAction;
import de.daldaro.sdk.components.gate.GateButtonBar;
import de.daldaro.sdk.components.gate.RegistrationGateKt;

import io.intercom.android.sdk.m5.navigation.TicketDetailDestinationKt;
import io.intercom.android.sdk.tickets.TicketDetailState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableCallLambda implements Function2 {
   // Selects which composable invoke() calls.
   public final int variant;
   /**
    * The first object argument of the target: a UiText, tooltip state, String, measure action,
    * gate button bar or ticket state, depending on variant.
    */
   public final Object primary;
   public final boolean firstFlag;
   public final boolean secondFlag;
   public final Object secondary;
   /**
    * A Modifier in variants 0 to 6 but a Function2 in variant 7, which is why it is typed Object.
    */
   public final Object extra;
   /**
    * firstInt and secondInt are passed unchanged as the last two int arguments before the Composer
    * in every target call.
    */
   public final int firstInt;
   public final int secondInt;

   /**
    * Takes the variant as a parameter and is the only constructor that yields variants 0, 4 and 5.
    * The value is not checked, so anything outside 0 to 6 reaches the default branch. Because
    * extra is declared Modifier here, variant 7, whose target reads extra as a Function2, is built
    * through the TicketDetailState constructor instead.
    */
   public ComposableCallLambda(final Object primary, final boolean firstFlag, final boolean secondFlag, final Object secondary, final Modifier extra, final int firstInt, final int secondInt, final int variant) {
      this.variant = variant;
      this.primary = primary;
      this.firstFlag = firstFlag;
      this.secondFlag = secondFlag;
      this.secondary = secondary;
      this.extra = extra;
      this.firstInt = firstInt;
      this.secondInt = secondInt;
   }

   /**
    * Fixes variant 1; parameters follow the tooltip target's argument order, so firstFlag comes
    * before primary.
    */
   public ComposableCallLambda(final boolean firstFlag, final BasicTooltipState primary, final boolean secondFlag, final Modifier extra, final Function2 secondary, final int firstInt, final int secondInt) {
      this.variant = 1;
      this.firstFlag = firstFlag;
      this.primary = primary;
      this.secondFlag = secondFlag;
      this.extra = extra;
      this.secondary = secondary;
      this.firstInt = firstInt;
      this.secondInt = secondInt;
   }

   /**
    * Fixes variant 2, with secondary holding the ImageVector the category target receives last
    * before the ints.
    */
   public ComposableCallLambda(final String primary, final boolean firstFlag, final Modifier extra, final boolean secondFlag, final ImageVector secondary, final int firstInt, final int secondInt) {
      this.variant = 2;
      this.primary = primary;
      this.firstFlag = firstFlag;
      this.extra = extra;
      this.secondFlag = secondFlag;
      this.secondary = secondary;
      this.firstInt = firstInt;
      this.secondInt = secondInt;
   }

   /**
    * Fixes variant 3, with secondary holding the slot content Function2.
    */
   public ComposableCallLambda(final String primary, final Modifier extra, final boolean firstFlag, final boolean secondFlag, final Function2 secondary, final int firstInt, final int secondInt) {
      this.variant = 3;
      this.primary = primary;
      this.extra = extra;
      this.firstFlag = firstFlag;
      this.secondFlag = secondFlag;
      this.secondary = secondary;
      this.firstInt = firstInt;
      this.secondInt = secondInt;
   }

   /**
    * Fixes variant 6; primary holds the GateButtonBar and secondary a Function2.
    */
   public ComposableCallLambda(final boolean firstFlag, final boolean secondFlag, final Modifier extra, final GateButtonBar primary, final Function2 secondary, final int firstInt, final int secondInt) {
      this.variant = 6;
      this.firstFlag = firstFlag;
      this.secondFlag = secondFlag;
      this.extra = extra;
      this.primary = primary;
      this.secondary = secondary;
      this.firstInt = firstInt;
      this.secondInt = secondInt;
   }

   /**
    * Fixes variant 7; unlike the other variants, extra holds a Function2 and secondary a
    * Function0.
    */
   public ComposableCallLambda(final TicketDetailState primary, final Function0 secondary, final Function2 extra, final boolean firstFlag, final boolean secondFlag, final int firstInt, final int secondInt) {
      this.variant = 7;
      this.primary = primary;
      this.secondary = secondary;
      this.extra = extra;
      this.firstFlag = firstFlag;
      this.secondFlag = secondFlag;
      this.firstInt = firstInt;
      this.secondInt = secondInt;
   }

   /**
    * Every branch casts composer to Composer and changed to Integer, so other argument types throw
    * ClassCastException; a field whose type does not match its variant fails the same way when its
    * cast runs.
    */
   @Override
   public final Object invoke(final Object composer, final Object changed) {
      switch (this.variant) {
         case 0:
            return AreaListItemKt.j((UiText)this.primary, this.firstFlag, this.secondFlag, (UiText)this.secondary, (Modifier)this.extra, this.firstInt, this.secondInt, (Composer)composer, (Integer)changed);
         case 1:
            return BasicTooltipKt.g(this.firstFlag, (BasicTooltipState)this.primary, this.secondFlag, (Modifier)this.extra, (Function2)this.secondary, this.firstInt, this.secondInt, (Composer)composer, (Integer)changed);
         case 2:
            return CareAssessmentCategoryKt.b((String)this.primary, this.firstFlag, (Modifier)this.extra, this.secondFlag, (ImageVector)this.secondary, this.firstInt, this.secondInt, (Composer)composer, (Integer)changed);
         case 3:
            return GenericFormCardSlotRowKt.c((String)this.primary, (Modifier)this.extra, this.firstFlag, this.secondFlag, (Function2)this.secondary, this.firstInt, this.secondInt, (Composer)composer, (Integer)changed);
         case 4:
            return MeasureActionModalKt.a((MeasureAction)this.primary, this.firstFlag, this.secondFlag, (Function0)this.secondary, (Modifier)this.extra, this.firstInt, this.secondInt, (Composer)composer, (Integer)changed);
         // Uses the hospital MeasureActionModalKt and hospital MeasureAction, which are distinct
         // from case 4's seniorcare classes with the same simple names.
         case 5:
            return de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.MeasureActionModalKt.c((de.daldaro.core.shared.forms.hospital.logic.MeasureAction)this.primary, this.firstFlag, this.secondFlag, (Function0)this.secondary, (Modifier)this.extra, this.firstInt, this.secondInt, (Composer)composer, (Integer)changed);
         case 6:
            return RegistrationGateKt.a(this.firstFlag, this.secondFlag, (Modifier)this.extra, (GateButtonBar)this.primary, (Function2)this.secondary, this.firstInt, this.secondInt, (Composer)composer, (Integer)changed);
         // Covers variant 7 and any unlisted value, so an out-of-range variant is treated as a
         // ticket-detail call.
         default:
            return TicketDetailDestinationKt.o((TicketDetailState)this.primary, (Function0)this.secondary, (Function2)this.extra, this.firstFlag, this.secondFlag, this.firstInt, this.secondInt, (Composer)composer, (Integer)changed);
      }
   }
}

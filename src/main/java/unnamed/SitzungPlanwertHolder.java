/*
 * Pairs a SitzungPlanwertMerkmal with a provider and records in kind which constructor built it:
 * the two-argument form yields 0, and the form with an extra byte yields 1.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.SitzungPlanwertMerkmal;

public final class SitzungPlanwertHolder
{
  public final int kind;
  public final SitzungPlanwertMerkmal merkmal;
  public final Object provider;

  public SitzungPlanwertHolder(final SitzungPlanwertMerkmal merkmal, final FilterOptionsProvider rule)
  {
    kind = 0;
    // A null merkmal throws NullPointerException before the fields are set; rule is not checked.
    if (merkmal == null)
    {
      throw new NullPointerException();
    }

    this.merkmal = merkmal;
    this.provider = rule;
  }

  public SitzungPlanwertHolder(final SitzungPlanwertMerkmal merkmal, final FilterOptionsProvider rule, final byte unused)
  {
    kind = 1;
    if (merkmal == null)
    {
      throw new NullPointerException();
    }

    this.merkmal = merkmal;
    this.provider = rule;
  }
}

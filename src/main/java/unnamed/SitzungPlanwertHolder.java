package unnamed;

import de.peltevia.vivendimobil.data.classes.SitzungPlanwertMerkmal;

public final class SitzungPlanwertHolder
{
  /**
   * 0 from the two-argument constructor, 1 from the one with the extra byte, whose value is never
   * read.
   */
  public final int kind;
  public final SitzungPlanwertMerkmal merkmal;
  public final Object rule;

  public SitzungPlanwertHolder(final SitzungPlanwertMerkmal merkmal, final PlanwertRule rule)
  {
    kind = 0;
    // merkmal must not be null; rule is stored without a check and may be null.
    if (merkmal == null)
    {
      throw new NullPointerException();
    }

    this.merkmal = merkmal;
    this.rule = rule;
  }

  public SitzungPlanwertHolder(final SitzungPlanwertMerkmal merkmal, final PlanwertRule rule, final byte unused)
  {
    kind = 1;
    if (merkmal == null)
    {
      throw new NullPointerException();
    }

    this.merkmal = merkmal;
    this.rule = rule;
  }
}

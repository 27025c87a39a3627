/*
 * Numeric detail type ids stored in SurveyDetail.Type and used for lookup by Survey.getDetail.
 */
package de.peltevia.vivendimobil.data.classes;

public enum SurveyDetailType
{
  NONE(-1),
  Bereich(12);

  private final int Id;

  SurveyDetailType(int id)
  {
    this.Id = id;
  }

  public int getId()
  {
    return Id;
  }
}

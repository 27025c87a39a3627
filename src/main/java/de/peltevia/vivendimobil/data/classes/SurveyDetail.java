/*
 * One typed numeric or text detail attached to a survey; Survey.getDetail finds a detail by
 * matching Type against a SurveyDetailType id.
 */
package de.peltevia.vivendimobil.data.classes;

import java.io.Serializable;

public class SurveyDetail extends ObjectDB implements Serializable
{
  public int Type;
  public int Value;
  public int AssessmentId;
  public int SurveyId;
  public String TextValue;
  public Integer FormulaId;
  private static final long serialVersionUID = -502829686691812475L;

  /**
   * Stores only the numeric id of the type, so the enum itself is not kept on the object.
   */
  public SurveyDetail(SurveyDetailType surveyDetailType, int value)
  {
    Type = surveyDetailType.getId();
    this.Value = value;
  }
  public SurveyDetail() {}

  @Override
  public boolean equals(Object o)
  {
    if (!(o instanceof SurveyDetail))
      return false;
    SurveyDetail ed = (SurveyDetail) o;
    return super.equals(o) && isFieldEqual(AssessmentId, ed.AssessmentId)
        && isFieldEqual(SurveyId, ed.SurveyId)
        && isFieldEqual(Value, ed.Value)
        && isFieldEqual(Type, ed.Type)
        && isFieldEqual(TextValue, ed.TextValue)
        && isFieldEqual(FormulaId, ed.FormulaId);
  }

  /**
   * A Value of 1 marks the detail as not relevant; setIrrelevant writes the same 1.
   */
  public boolean isIrrelevant(){
    return Value==1;
  }

  public void setIrrelevant()
  {
    this.Value=1;
  }
}

/*
 * One answer to a survey question, holding a choice id, scaled number, date, text or boolean, plus
 * creation and change stamps. Numbers are stored as integer hundredths in RawNumberValue and
 * converted by setNumberValue and getNumberValue. clone copies only the answer content, not ids or
 * stamps.
 */
package de.peltevia.vivendimobil.data.classes;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.math.BigDecimal;

public class SurveyValue extends ObjectDB implements Serializable
{
  private static final long serialVersionUID = -502829686691812475L;

  public int QuestionId;
  public int SurveyId;
  public Integer ChoiceId;

  public Integer RawNumberValue;
  public Integer RawNumberValue2;
  public MyDateTime DateValue;
  public String TextValue;
  public Boolean BoolValue;

  public MyDateTime CreatedDateTime;
  public MyDateTime LastChangeDateTime;
  public String CreatedSignature;
  public String LastChangeSignature;
  @Expose(serialize = false, deserialize = false)
  public Integer IntegratedModulType = null;


  /**
   * BoolValue and IntegratedModulType are not compared.
   */
  @Override
  public boolean equals(Object o)
  {
    if (!(o instanceof SurveyValue))
      return false;
    SurveyValue ed = (SurveyValue) o;
    return super.equals(o) && isFieldEqual(CreatedDateTime, ed.CreatedDateTime)
        && isFieldEqual(CreatedSignature, ed.CreatedSignature)
        && isFieldEqual(LastChangeDateTime, ed.LastChangeDateTime)
        && isFieldEqual(LastChangeSignature, ed.LastChangeSignature)
        && isFieldEqual(QuestionId, ed.QuestionId)
        && isFieldEqual(SurveyId, ed.SurveyId)
        && isFieldEqual(ChoiceId, ed.ChoiceId)
        && isFieldEqual(RawNumberValue, ed.RawNumberValue)
        && isFieldEqual(RawNumberValue2, ed.RawNumberValue2)
        && isFieldEqual(DateValue, ed.DateValue)
        && isFieldEqual(TextValue, ed.TextValue);
  }

  /**
   * The inherited state, BoolValue, stamps and signatures are not copied. DateValue is shared by
   * reference, not duplicated.
   */
  @Override
  public SurveyValue clone()
  {
    SurveyValue ret = new SurveyValue();
    ret.QuestionId = this.QuestionId;
    ret.SurveyId = this.SurveyId;
    ret.ChoiceId = this.ChoiceId;
    ret.RawNumberValue = this.RawNumberValue;
    ret.RawNumberValue2 = this.RawNumberValue2;
    ret.DateValue = this.DateValue;
    ret.TextValue = this.TextValue;

    return ret;
  }

  /**
   * The number is shifted two decimal places, then truncated toward zero: 12.345 becomes 1234.5
   * and is stored as 1234. Values whose hundredths exceed the int range wrap, because
   * BigDecimal.intValue keeps only the low-order bits.
   */
  public void setNumberValue(double nv)
  {
    this.RawNumberValue = BigDecimal.valueOf(nv).movePointRight(2).intValue();
  }

  /**
   * Divides the stored hundredths back down, so 1234 reads as 12.34. A null RawNumberValue reads
   * as 0.
   */
  public double getNumberValue()
  {
    return RawNumberValue != null ? ((double) RawNumberValue) / 100 : 0;
  }
}

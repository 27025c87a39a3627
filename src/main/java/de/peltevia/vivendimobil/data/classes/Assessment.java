/*
 * A node in an assessment tree, read from data and linked in memory to its Children, Evaluation
 * entries and ParentItem. Level decides what kind of node it is, and only question-level nodes may
 * ask for their question type. Each instance is also a Comparator that orders other nodes by Row
 * or Column, as set by the sort type given at construction.
 */
package de.peltevia.vivendimobil.data.classes;

import com.google.gson.annotations.Expose;

import de.peltevia.vivendimobil.data.MyArrayList;

import java.io.Serializable;
import java.util.Comparator;

import unnamed.FilterOptionsProvider;

public class Assessment extends ObjectDB implements Serializable, Comparator<Assessment>
{
	public static final int SORT_COLUMN = 1;
	public static final int SORT_ROW = 2;

	private static final long serialVersionUID = -502829686691812475L;
	public Integer ParentId;
	public int RootId;
	public int Level;
	public String Name;
	public String ShortName;
	public String DescriptionPlain;
	public String Description;
	public String Sections;
	public int Row;
	public int Column;
	public int Position = 0;
	public int Weight;
	public int Role;
	/**
	 * Gson skips these in-memory links only when built with excludeFieldsWithoutExposeAnnotation;
	 * otherwise the annotation has no effect.
	 */
	@Expose(deserialize=false, serialize=false)
	public MyArrayList<Assessment> Children = new MyArrayList<Assessment>();
	@Expose(deserialize=false, serialize=false)
	public MyArrayList<AssessmentEvaluation> Evaluation = new MyArrayList<AssessmentEvaluation>();
	@Expose(deserialize=false, serialize=false)
	public Assessment ParentItem = null;
	@Expose(deserialize=false, serialize=false)
	private int iSortType = SORT_ROW;

    public boolean IsRiskyAtHighValues;
    public boolean IsDisabled;
    public boolean IsVisible;
    public boolean IsMandatory;
    public int QuestionType;
	public int QuestionDetailType;
	public Integer PreviousVersionId;
	public int TransferPreviousValues;
    public int CategoryId;
	public int InfopoolLinkType;
	public int GenerateCareReport;

	public Assessment(int sortType)
	{
		super();
		iSortType = sortType;
	}

	public Assessment()
	{
		super();
	}

	public AssessmentLevel getLevel()
	{
		return AssessmentLevel.get(Level);
	}

	/**
	 * Throws an IllegalStateException for anything that isn't a question.
	 */
	public AssessmentQuestionType getQuestionType()
	{
		if(getLevel()==AssessmentLevel.Question)
			return AssessmentQuestionType.get(QuestionType);
		else{
			FilterOptionsProvider.throwIllegalStateFromBuilder(new StringBuilder("Objekt ist keine Frage, sondern: ").append(getLevel()), " - id: ", externalId);
			return null;
		}
	}

	public AssessmentTransferOptions getTransferOption(){
		return AssessmentTransferOptions.get(TransferPreviousValues);
	}

	public AssessmentRole getRole(){ return AssessmentRole.get(Role); }

	/**
	 * getQuestionType throws for non-questions, so call this only on question-level nodes.
	 */
	public boolean hasAnswerScore()
	{
		switch(getQuestionType()){
			case SingleChoice:
			case MultipleChoice:
			case Range:
			case YesNo:
				return true;
			default:
				return false;
		}
	}

	public boolean isQuestion()
	{
		return Level == 4;
	}

	public boolean isConditionQuestion()
	{
		return Level == 5;
	}

	/**
	 * Weight is stored in hundredths, so 150 gives 1.5.
	 */
	public double getWeight()
	{
		return Weight / (double) 100;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (!(obj instanceof Assessment))
		{
			return false;
		}

		Assessment item = (Assessment) obj;

		return  super.equals(obj)
			 && isFieldEqual(this.ParentId, item.ParentId);
	}

	@Override
	public int compare(Assessment item1, Assessment item2)
	{
		if(iSortType == SORT_COLUMN)
		{
			return Double.compare(item1.Column, item2.Column);
		}
		else if(iSortType == SORT_ROW)
		{
			return Double.compare(item1.Row, item2.Row);
		}
		else{
			return 0; // kein sortieren
		}
	}

	@Override
	public String toString()
	{
		return Name;
	}
}

package de.peltevia.vivendimobil.data.classes;

public enum AssessmentTransferOptions {
	UNKNOWN(-1),

	ALWAYS(0),
	PROMPT(1),
	/** Niemals */
	NEVER(2);

	int id;

	AssessmentTransferOptions(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	/**
	 * Linear scan by id. Any other value yields UNKNOWN.
	 */
	public static AssessmentTransferOptions get(int id){
		for(AssessmentTransferOptions option : AssessmentTransferOptions.values()){
			if(option.id == id)
				return option;
		}
		return UNKNOWN;
	}
}

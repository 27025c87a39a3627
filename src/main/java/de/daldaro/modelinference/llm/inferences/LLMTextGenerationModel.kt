/*
 * Combines the LLMTasksModel, QuestionAnswering and NLIModel contracts into one type, adding no
 * members of its own.
 */
package de.daldaro.modelinference.llm.inferences

import de.daldaro.modelinference.llm.models.LLMTasksModel
import de.daldaro.modelinference.nli.NLIModel
import de.daldaro.modelinference.qa.QuestionAnswering

interface LLMTextGenerationModel : LLMTasksModel, QuestionAnswering, NLIModel

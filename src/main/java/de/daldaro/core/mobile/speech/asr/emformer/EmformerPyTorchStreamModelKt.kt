/*
 * Rebuilds a decoder state tuple of (hypothesis list, decoder output) with fresh copies of the
 * tensors inside each hypothesis. Each hypothesis is a seven-element tuple. Elements 2 and 3 are
 * copied inside plmScoped blocks, and all the other elements pass through unchanged.
 */
package de.daldaro.core.mobile.speech.asr.emformer

import de.daldaro.pytorch_lite_multiplatform.IValue
import de.daldaro.pytorch_lite_multiplatform.Tensor
import de.daldaro.pytorch_lite_multiplatform.plmScoped

// Deep-copies the tensors held in each hypothesis so the state no longer shares memory with the model output.
internal fun IValue.copyDecoderStateHack(): IValue {
    val decoderState = this.toTuple()
    val prevHyp = decoderState[0]
    val decoderOutput = decoderState[1]
    val newHypothesisList = prevHyp.toList().map { newHypothesis ->
        val hypothesis = newHypothesis.toTuple()
        // Element 2 holds one tensor. Element 3 holds a list of tensor lists, so its copy goes one
        // level deeper.
        val tensorValue = hypothesis[2]
        val tensorListsValue = hypothesis[3]

        val copiedTensor = plmScoped {
            // The data is read as floats, and the shape is taken from the source tensor so the
            // copy keeps its dimensions.
            val data = tensorValue.toTensor().dataAsFloatArray.copyOf()
            IValue.from(Tensor.fromBlob(data, tensorValue.toTensor().shape(), this))
        }
        val copiedTensorLists = plmScoped {
            IValue.listFrom(*tensorListsValue.toList().map { iValue ->
                IValue.listFrom(*iValue.toTensorList().map {
                    Tensor.fromBlob(
                        it.dataAsFloatArray.copyOf(),
                        it.shape(),
                        this,
                    )
                }.toTypedArray())
            }.toTypedArray())
        }

        // Keeps the original field order. Elements 0, 1, 4, 5 and 6 are the same IValue objects as
        // before.
        IValue.tupleFrom(
            hypothesis[0],
            hypothesis[1],
            copiedTensor,
            copiedTensorLists,
            hypothesis[4],
            hypothesis[5],
            hypothesis[6],
        )
    }

    // Only the hypothesis list is rebuilt. decoderOutput is reused without a copy.
    return IValue.tupleFrom(IValue.listFrom(*newHypothesisList.toTypedArray()), decoderOutput)
}

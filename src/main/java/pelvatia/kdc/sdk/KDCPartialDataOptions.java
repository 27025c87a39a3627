/*
 * Plain holder for a partial-data setting: a starting position, a length and a PartialDataAction,
 * read and written through paired getters and setters with no range checks.
 */
package pelvatia.kdc.sdk;

import pelvatia.kdc.sdk.KDCConstants.PartialDataAction;

class KDCPartialDataOptions {
    PartialDataAction _dataAction;
    int _length;
    int _startingPosition;

    public KDCPartialDataOptions(int iStartingPosition, int iLength, PartialDataAction DataAction) {
        _startingPosition = iStartingPosition;
        _length = iLength;
        _dataAction = DataAction;
    }


    public PartialDataAction GetDataAction() {
        return _dataAction;
    }


    public int GetLength() {
        return _length;
    }


    public int GetStartingPosition() {
        return _startingPosition;
    }


    public void SetDataAction(PartialDataAction DataAction) {
        _dataAction = DataAction;
    }


    public void SetLength(int iLength) {
        _length = iLength;
    }


    public void SetStartingPosition(int iStartingPosition) {
        _startingPosition = iStartingPosition;
    }


    /**
     * Gives the three values on one line for logging; the action prints through its own toString.
     */
    public String toString() {
        return "Data Action: " + _dataAction + " Start position: " + _startingPosition + " Length: " + _length;
    }
}

/*
 * Holds one EMV application entry: its index, its priority and its raw name bytes. It is filled
 * through the three-argument constructor or through the setters, as KPOSData does while parsing an
 * application list.
 */
package pelvatia.kdc.sdk;

public class KPOSEMVApplication {
    short _index;
    short _priority;
    byte[] _name;

    public KPOSEMVApplication(short index, short priority, byte[] name) {
        this._index = index;
        this._priority = priority;
        this._name = name;
    }

    public KPOSEMVApplication() {
    }

    public short GetIndex() {
        return this._index;
    }

    public short GetPriority() {
        return this._priority;
    }

    /**
     * Decodes with the platform default charset; an unset name is null, and new String then throws
     * NullPointerException.
     */
    public String GetName() {
        return new String(this._name);
    }

    public void SetIndex(short index) {
        this._index = index;
    }

    public void SetPriority(short priority) {
        this._priority = priority;
    }

    public void SetName(byte[] name) {
        this._name = name;
    }
}

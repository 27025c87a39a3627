// Stand-in for org.apache.harmony.luni.util.NotImplementedException (Apache Harmony, part of the
// Android platform's libcore, not in the SDK jars): thrown where a code path is not implemented.
package org.apache.harmony.luni.util;

public class NotImplementedException extends RuntimeException {
    public NotImplementedException() {
        super();
    }

    public NotImplementedException(String message) {
        super(message);
    }
}

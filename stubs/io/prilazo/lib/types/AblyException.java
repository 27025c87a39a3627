// Stand-in for io.prilazo.lib.types.AblyException of the realtime messaging client bundled under
// the io.prilazo package (no registry serves the package under this name): the exception that
// carries the client's ErrorInfo.
package io.prilazo.lib.types;

public class AblyException extends Exception {
    public final ErrorInfo errorInfo;

    public AblyException(ErrorInfo errorInfo) {
        super(errorInfo == null ? null : errorInfo.message);
        this.errorInfo = errorInfo;
    }

    public static AblyException fromErrorInfo(ErrorInfo errorInfo) {
        return new AblyException(errorInfo);
    }
}

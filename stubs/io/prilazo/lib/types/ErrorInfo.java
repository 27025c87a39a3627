// Stand-in for io.prilazo.lib.types.ErrorInfo of the realtime messaging client bundled under the
// io.prilazo package (only its network classes are in the tree; no registry serves the package
// under this name). An error as the client reports it: message, HTTP status and error code.
package io.prilazo.lib.types;

public class ErrorInfo {
    public String message;
    public int statusCode;
    public int code;

    public ErrorInfo(String message, int statusCode, int code) {
        this.message = message;
        this.statusCode = statusCode;
        this.code = code;
    }

    @Override
    public String toString() {
        return "[ErrorInfo message=" + message + " statusCode=" + statusCode + " code=" + code + "]";
    }
}

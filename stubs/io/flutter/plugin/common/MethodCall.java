// Stand-in for io.flutter.plugin.common.MethodCall of the Flutter embedding (no registry serves
// it): a method name with its arguments, as a channel handler receives it.
package io.flutter.plugin.common;

public final class MethodCall {
    public final String method;
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    @SuppressWarnings("unchecked")
    public <T> T arguments() {
        return (T) arguments;
    }
}

// Stand-in for io.prilazo.lib.network.ProxyConfig of the realtime messaging client bundled under
// the io.prilazo package (no registry serves the package under this name): host, port and
// optional credentials of an HTTP proxy.
package io.prilazo.lib.network;

public class ProxyConfig {
    private final String host;
    private final int port;
    private final String username;
    private final String password;
    private final ProxyAuthType authType;

    public ProxyConfig(String host, int port, String username, String password, ProxyAuthType authType) {
        this.host = host;
        this.port = port;
        this.username = username;
        this.password = password;
        this.authType = authType;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public ProxyAuthType getAuthType() {
        return authType;
    }
}

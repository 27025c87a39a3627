// Stand-in for io.prilazo.lib.network.ProxyAuthType of the realtime messaging client bundled under
// the io.prilazo package (no registry serves the package under this name): how the client
// authenticates at an HTTP proxy.
package io.prilazo.lib.network;

public enum ProxyAuthType {
    BASIC,
    DIGEST
}

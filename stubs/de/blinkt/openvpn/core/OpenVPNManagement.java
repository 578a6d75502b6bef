// Stand-in for ics-openvpn's de.blinkt.openvpn.core.OpenVPNManagement (the link to a running connection).
package de.blinkt.openvpn.core;

public interface OpenVPNManagement {
    /** stopVPN: ends the connection. */
    void c(boolean replaceConnection);
}

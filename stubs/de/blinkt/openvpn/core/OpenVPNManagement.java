// Stand-in for ics-openvpn's de.blinkt.openvpn.core.OpenVPNManagement (the link to a running connection).
package de.blinkt.openvpn.core;

public interface OpenVPNManagement {
    /** Ends the connection. */
    void stopVPN(boolean replaceConnection);
}

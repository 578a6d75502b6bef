package vpn.servers;

import java.util.List;

public final class VpnServerList {

    public final String region;
    public final int protocolId;
    public final List<VpnServer> vpnServers;

    /**
     * Region and the server list are checked through y2.a_2.k, but protocolId is not. The list is
     * stored by reference.
     */
    public VpnServerList(String region, int protocolId, List<VpnServer> vpnServers) {
        y2.a_2.k(region, "region");
        y2.a_2.k(vpnServers, "vpnServers");

        this.region = region;
        this.protocolId = protocolId;
        this.vpnServers = vpnServers;
    }
}

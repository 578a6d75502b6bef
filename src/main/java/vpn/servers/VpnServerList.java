package vpn.servers;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class VpnServerList {

    public final String region;
    public final int protocolId;
    public final List<VpnServer> vpnServers;

    /**
     * Region and the server list are checked through Intrinsics.checkNotNullParameter, but protocolId is not. The list is
     * stored by reference.
     */
    public VpnServerList(String region, int protocolId, List<VpnServer> vpnServers) {
        Intrinsics.checkNotNullParameter(region, "region");
        Intrinsics.checkNotNullParameter(vpnServers, "vpnServers");

        this.region = region;
        this.protocolId = protocolId;
        this.vpnServers = vpnServers;
    }
}

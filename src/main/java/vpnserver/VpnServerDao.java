/*
 * Data access contract for VpnServer rows: read all, insert several, delete all, or observe all.
 */
package vpnserver;

import androidx.lifecycle.LiveData;

import java.util.List;

import vpn.servers.VpnServer;

public interface VpnServerDao {
    List<VpnServer> getAll();

    void insert(VpnServer... server);

    void deleteAll();

    LiveData<List<VpnServer>> observeAll();
}

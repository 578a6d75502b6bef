package vpnserver;

import androidx.lifecycle.LiveData;

import java.util.List;

import support.AppDatabase;
import vpn.servers.VpnServer;

/** Thin name kept for AppDatabase_Impl: the DAO is VpnServerDaoImpl (final, so held, not extended). */
public final class VpnServerDao_Impl implements VpnServerDao {
    private final VpnServerDaoImpl dao;

    public VpnServerDao_Impl(AppDatabase database) {
        dao = new VpnServerDaoImpl(database);
    }

    @Override
    public List<VpnServer> getAll() {
        return dao.getAll();
    }

    @Override
    public void insert(VpnServer... server) {
        dao.insert(server);
    }

    @Override
    public void deleteAll() {
        dao.deleteAll();
    }

    @Override
    public LiveData<List<VpnServer>> observeAll() {
        return dao.observeAll();
    }
}

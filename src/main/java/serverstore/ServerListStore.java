package serverstore;

import android.content.Context;

import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.config.VpnRepository;
import proxy.ProxyProvider;
import settings.SettingsRepository;
import vpn.servers.VpnServer;
import vpn.servers.VpnServerList;
import vpnserver.VpnServerDao;

/**
 * Only the DAO of the DI's four arguments is needed. Holds the remote config, sync and download states (no value until the first report) and reads
 * the stored servers.
 */
public class ServerListStore implements VpnRepository {
    public final VpnServerDao vpnDao;
    private final BehaviorSubject<State> configState = BehaviorSubject.create();
    private final BehaviorSubject<State> syncState = BehaviorSubject.create();
    private final BehaviorSubject<State> downloadState = BehaviorSubject.create();

    public ServerListStore(Context context, VpnServerDao vpnDao, ProxyProvider config, SettingsRepository prefs) {
        this.vpnDao = vpnDao;
    }

    @Override
    public BehaviorSubject<State> configState() {
        return configState;
    }

    @Override
    public BehaviorSubject<State> syncState() {
        return syncState;
    }

    @Override
    public BehaviorSubject<State> downloadState() {
        return downloadState;
    }

    /** The stored servers grouped by country (countryLong), in the order they were stored; protocol 0 (OpenVPN). */
    @Override
    public List<VpnServerList> getServerLists() {
        Map<String, List<VpnServer>> groups = new LinkedHashMap<>();
        for (VpnServer server : vpnDao.getAll()) {
            List<VpnServer> group = groups.get(server.countryLong);
            if (group == null) {
                groups.put(server.countryLong, group = new ArrayList<>());
            }
            group.add(server);
        }
        List<VpnServerList> lists = new ArrayList<>();
        for (Map.Entry<String, List<VpnServer>> group : groups.entrySet()) {
            lists.add(new VpnServerList(group.getKey(), 0, group.getValue()));
        }
        return lists;
    }
}

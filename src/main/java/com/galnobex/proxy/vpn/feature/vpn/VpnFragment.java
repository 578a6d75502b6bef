package com.galnobex.proxy.vpn.feature.vpn;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.galnobex.proxy.vpn.R;

import java.util.HashMap;
import java.util.Map;

import app.support.CallbackDispatcher;
import app.support.RecyclerRefresher;
import kotlin.Lazy;
import listing.ListingAdapter;
import serverdata.ServerRepository;
import settings.SettingsRepository;
import vpn.servers.VpnServer;
import vpn.servers.VpnServerList;
import vpnserver.VpnServerDao;

import static org.koin.java.KoinJavaComponent.inject;

/**
 * The server list (navVpn from Home): the stored servers grouped by region. Choosing one makes it
 * the profile Connect uses and returns to Home.
 */
public final class VpnFragment extends Fragment {
    public final Map<Integer, View> viewCache = new HashMap<>();
    private final Lazy<ServerRepository> repository = inject(ServerRepository.class);
    private final Lazy<VpnServerDao> vpnDao = inject(VpnServerDao.class);
    private final Lazy<SettingsRepository> prefs = inject(SettingsRepository.class);
    private ListingAdapter stateHolder;

    public VpnFragment() {
        super(R.layout.fragment_vpn);
    }

    public View findCachedView(int id) {
        View view = viewCache.get(id);
        if (view == null && getView() != null) {
            view = getView().findViewById(id);
            if (view != null) {
                viewCache.put(id, view);
            }
        }
        return view;
    }

    public ListingAdapter getStateHolder() {
        return stateHolder;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        stateHolder = new ListingAdapter(repository.getValue(), this);
        view.post(new RecyclerRefresher(this, 1));
        // Every change of the table (and the first read) refreshes the list.
        vpnDao.getValue().observeAll().observe(getViewLifecycleOwner(), new CallbackDispatcher(stateHolder, 0));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCache.clear();
    }

    /** Stores the server as the selected profile (as the sync does for the first one) and goes back to Home. */
    public void select(VpnServerList list, int index) {
        VpnServer server = list.vpnServers.get(index);
        SettingsRepository settings = prefs.getValue();
        settings.selectedRegion.set(list.region);
        settings.selectedProtocolId.set(list.protocolId);
        settings.selectedServerConfig.set(server.config);
        settings.selectedServerIp.set(server.ip);
        settings.selectedServerIndex.set(index);
        NavHostFragment.findNavController(this).popBackStack();
    }
}

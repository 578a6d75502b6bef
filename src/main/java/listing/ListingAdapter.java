/*
 * Flattens the grouped server lists into one row list, each region header followed by its servers,
 * and serves count, view type and binding from it. refresh reads the lists from the repository on
 * the calling thread and calls notifyDataSetChanged, which RecyclerView needs on the main thread;
 * post hands a task to the main looper for that. A tapped server row is matched back to its list
 * and index for VpnFragment.select.
 */
package listing;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnobex.proxy.vpn.R;
import com.galnobex.proxy.vpn.common.widget.LsPingView;
import com.galnobex.proxy.vpn.feature.vpn.VpnFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import sync.SyncRepository;
import vpn.servers.VpnServer;
import vpn.servers.VpnServerList;

/**
 * The server list's rows: each region (as getServerLists groups them) followed by its servers.
 * Tapping a server hands it to the fragment.
 */
public final class ListingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final SyncRepository repository;
    public final VpnFragment fragment;
    public List<VpnServerList> lists = Collections.emptyList();
    private final List<Object> rows = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ListingAdapter(SyncRepository repository, VpnFragment fragment) {
        this.repository = repository;
        this.fragment = fragment;
    }

    /** Runs the task on the main thread. */
    public void post(Runnable task) {
        handler.post(task);
    }

    /** Reads the stored servers again and shows them. */
    public void refresh() {
        lists = repository.getServerLists();
        rows.clear();
        // Lists Europe [s1, s2] and Asia [s3] give rows Europe, s1, s2, Asia, s3: five rows.
        for (VpnServerList list : lists) {
            rows.add(list);
            rows.addAll(list.vpnServers);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        // 0 marks a region header and 1 a server; onCreateViewHolder picks the layout by this
        // number.
        return rows.get(position) instanceof VpnServerList ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType == 0 ? R.layout.item_vpn_region : R.layout.item_vpn_server, parent, false);
        // ViewHolder is abstract, hence the empty subclass.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;
        Object row = rows.get(position);
        if (row instanceof VpnServerList) {
            ((TextView) view.findViewById(R.id.region)).setText(((VpnServerList) row).region);
            return;
        }
        VpnServer server = (VpnServer) row;
        ((TextView) view.findViewById(R.id.country)).setText(server.countryLong);
        ((TextView) view.findViewById(R.id.host)).setText(server.host + " · " + server.ip);
        ((LsPingView) view.findViewById(R.id.ping)).setPing(pingLevel(server.ping));
        // Tapping looks the server up in the current lists; indexOf goes by equals, so the first
        // equal server wins, and one no longer listed does nothing.
        view.setOnClickListener(v -> {
            for (VpnServerList list : lists) {
                int index = list.vpnServers.indexOf(server);
                if (index >= 0) {
                    fragment.select(list, index);
                    return;
                }
            }
        });
    }

    /** Bars for a ping in ms: 5 under 50, one fewer per doubling, 1 from 400; 0 when unknown. */
    static int pingLevel(String ping) {
        try {
            // "75" gives 4 bars, " 120 " gives 3 after trimming, "0" gives 0; text that is not a
            // number, such as "n/a", also gives 0 through the catch.
            int ms = Integer.parseInt(ping.trim());
            return ms <= 0 ? 0 : ms < 50 ? 5 : ms < 100 ? 4 : ms < 200 ? 3 : ms < 400 ? 2 : 1;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}

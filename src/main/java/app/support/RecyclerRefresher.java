/*
 * Runs one deferred action chosen by kind: 0 replays a recorded query to its callback, and any
 * other value attaches the fragment's state holder as the recycler view's adapter.
 */
package app.support;

import com.galnobex.proxy.vpn.R;
import com.galnobex.proxy.vpn.common.widget.bouncy.BouncyRecyclerView;
import com.galnobex.proxy.vpn.feature.vpn.VpnFragment;

public final class RecyclerRefresher implements Runnable {
    public final int kind;
    public final Object owner;

    public RecyclerRefresher(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                QueryEntry entry = (QueryEntry)this.owner;
                entry.delegate.onQuery(entry.query, entry.args);
                return;
            }
            default: {
                VpnFragment fragment = (VpnFragment)this.owner;
                ((BouncyRecyclerView)fragment.findCachedView(R.id.recyclerView)).setAdapter(fragment.getStateHolder());
                return;
            }
        }
    }
}

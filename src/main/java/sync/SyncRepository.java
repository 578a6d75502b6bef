package sync;

import io.reactivex.subjects.BehaviorSubject;

import java.util.List;

import vpn.servers.VpnServerList;

/**
 * The server store as RemoteConfigLoader and the screens see it: the remote config, sync and
 * download states, and the stored servers grouped by region. serverstore.ServerListStore is the
 * implementation.
 */
public interface SyncRepository {
    BehaviorSubject<State> configState();

    BehaviorSubject<State> syncState();

    BehaviorSubject<State> downloadState();

    List<VpnServerList> getServerLists();

    /** One state family for config, sync and download. */
    abstract class State {
        public static final class Ready extends State {
            public static final Ready INSTANCE = new Ready();
        }

        public static class Loading extends State {
            public final int progress;
            public final boolean done;

            public Loading(int progress, boolean done) {
                this.progress = progress;
                this.done = done;
            }

            /** Kotlin's default-argument form: bit 1 of mask leaves progress at 0. */
            public Loading(int progress, boolean done, int mask) {
                this((mask & 1) != 0 ? 0 : progress, done);
            }
        }

        public static final class Downloading extends State {
            public final int progress;
            public final boolean done;

            public Downloading(int progress, boolean done) {
                this.progress = progress;
                this.done = done;
            }

            /** Kotlin's default-argument form: bit 1 of mask leaves progress at 0. */
            public Downloading(int progress, boolean done, int mask) {
                this((mask & 1) != 0 ? 0 : progress, done);
            }
        }

        public static class Success extends State {
            public static final Success INSTANCE = new Success();
        }

        public static class Failure extends State {
            public static final Failure INSTANCE = new Failure();
        }
    }
}

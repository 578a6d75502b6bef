package repository;

import sync.SyncRepository;

/** The server store as VpnListSyncer names it, with the sync states under the names it uses. */
public interface VpnRepository extends SyncRepository {
    interface SyncState {
        final class Loading extends State.Loading {
            public Loading(int progress, boolean done) {
                super(progress, done);
            }

            public Loading(int progress, boolean done, int mask) {
                super(progress, done, mask);
            }
        }

        final class Success extends State.Success {
            public static final SyncState.Success INSTANCE = new SyncState.Success();
        }

        final class Error extends State.Failure {
            public static final Error INSTANCE = new Error();
        }
    }
}

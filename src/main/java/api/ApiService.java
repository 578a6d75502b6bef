package api;

import io.reactivex.Observable;

import sync.SyncRepository;

/**
 * The version check as About reads it: the remote config's state, with an applied config (Ready)
 * reported as Success. RemoteConfigLoader fetches; About's sync row starts it again.
 */
public final class ApiService {
    public final SyncRepository repository;

    public ApiService(SyncRepository repository) {
        this.repository = repository;
    }

    public Observable<SyncRepository.State> records() {
        return repository.configState().map(state -> state instanceof SyncRepository.State.Ready ? SyncRepository.State.Success.INSTANCE : state);
    }
}

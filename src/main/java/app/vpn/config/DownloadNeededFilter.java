package app.vpn.config;

import sync.SyncRepository;

public final class DownloadNeededFilter implements io.reactivex.functions.Predicate<Object> {
    public final VpnListSyncer owner;
    public final boolean forceDownload;

    public DownloadNeededFilter(VpnListSyncer vpnSyncer1, boolean forceDownload) {
        this.owner = vpnSyncer1;
        this.forceDownload = forceDownload;
    }

    @Override
    public final boolean test(Object value) {
        VpnListSyncer vpnSyncer1 = this.owner;
        boolean forceDownload = this.forceDownload;
        Long it = (Long) value;

        // Downloads only when the local list is empty or forced; otherwise Ready is reported here,
        // because the item is dropped.
        boolean needed = vpnSyncer1.vpnDao.getAll().isEmpty() || forceDownload;
        if (!needed) {
            vpnSyncer1.vpnRepo.downloadState().onNext(SyncRepository.State.Ready.INSTANCE);
        }
        return needed;
    }
}

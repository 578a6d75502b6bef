/*
 * Rx filter that passes an item only when the stored VPN list is empty or the download is forced.
 */
package app.vpn.config;

import sync.SyncRepository;

public final class DownloadNeededFilter implements io.reactivex.functions.Predicate<Object> {
    public final VpnListSyncer owner;
    public final boolean forceDownload;

    public DownloadNeededFilter(VpnListSyncer owner, boolean forceDownload) {
        this.owner = owner;
        this.forceDownload = forceDownload;
    }

    @Override
    public final boolean test(Object value) {
        boolean forceDownload = this.forceDownload;
        Long it = (Long) value;

        boolean needed = owner.vpnDao.getAll().isEmpty() || forceDownload;
        // When no download is needed, Ready is published here, because the rejected item reaches
        // no later step that could do it.
        if (!needed) {
            owner.vpnRepo.downloadState().onNext(SyncRepository.State.Ready.INSTANCE);
        }
        return needed;
    }
}

/*
 * Refreshes the stored VPN server list from one of three places: a CSV file downloaded over HTTP,
 * a file fetched from Firebase Storage, or a bundled asset copied into a file. syncVpnList chooses
 * the source and reports progress through vpnRepo.syncState(), which shows Loading first and then
 * Success or Error. The two network paths only start a download and register callback objects, so
 * their results arrive later and outside this class's methods. parseCsv replaces every DAO row
 * with the CSV rows, resets the connection preferences and selects the first server of the first
 * list. Analytics events are chosen by a source code: 1 for server, 2 for Firebase, and any other
 * value for local.
 */
package app.vpn.config;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.UnsupportedEncodingException;
import java.util.List;

import analytics.AnalyticManager;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.core.Core;
import com.androidnetworking.internal.ANRequestQueue;
import com.androidnetworking.internal.InternalRunnable;
import com.google.firebase.FirebaseApp;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.internal.Util;

import io.reactivex.Flowable;
import app.theme.ThemeUtils;
import appconfig.ConfigApp;
import kotlin.text.StringsKt;
import repository.VpnRepository;
import settings.AppPrefs;
import vpn.servers.VpnServer;
import vpn.servers.VpnServerList;
import vpnserver.VpnServerDao;

import com.google.android.gms.common.internal.Preconditions;

import okhttp3.OkHttpClient;
import timber.log.Timber;

/**
 * Helper objects such as the filter, listeners and handlers receive this instance, so the public
 * final fields set in the constructor are the state shared with them.
 */
public final class VpnListSyncer extends AsyncSourceLoader {
    public final Context context;
    public final VpnServerDao vpnDao;
    public final ConfigApp configApp;
    public final AnalyticManager analyticManager;
    public final VpnRepository vpnRepo;
    public final OkHttpClient okHttpClient;
    public final AppPrefs prefs;

    public VpnListSyncer(Context context, ConfigApp configApp, OkHttpClient okHttpClient, VpnServerDao vpnDao, VpnRepository vpnRepo, AnalyticManager analyticManager, AppPrefs prefs) {
        this.context = context;
        this.okHttpClient = okHttpClient;
        this.configApp = configApp;
        this.vpnDao = vpnDao;
        this.vpnRepo = vpnRepo;
        this.analyticManager = analyticManager;
        this.prefs = prefs;
    }

    @Override
    public Flowable createSource(Object param) {
        // The parameter must be a Boolean; any other type fails the cast with ClassCastException,
        // and null fails the unboxing with NullPointerException.
        boolean forceDownload = (Boolean) param;
        // Emits one current timestamp, which DownloadNeededFilter either passes or drops using
        // forceDownload; only a timestamp that passes reaches DownloadProgressListener.
        return Flowable.just(System.currentTimeMillis()).filter(new DownloadNeededFilter(this, forceDownload))
                .doOnNext(new DownloadProgressListener(this));
    }

    /**
     * Each switch maps the source code through source - 1, so 1 picks server events, 2 picks
     * Firebase events, and anything else, such as the 3 passed by the local path, falls to the
     * default local events.
     */
    public final void parseCsv(File file, int source) {
        BufferedReader reader = null;
        Timber.d("ParseCVS");

        // If the file cannot be opened, the event with suffix 1 is logged, Error is published, and
        // the method returns before the DAO is touched.
        try {
            reader = new BufferedReader(new FileReader(file));
        } catch (Exception e) {
            e.printStackTrace();
            Timber.d("Error parse CSV: " + e);
            if (source == 0) {
                throw null;
            } else {
                switch (source - 1) {
                    case 0:
                        analyticManager.logEvent(AnalyticManager.Event.ERROR_PARSE_CSV_SERVER, "Error parse csv server 1");
                        break;
                    case 1:
                        analyticManager.logEvent(AnalyticManager.Event.ERROR_PARSE_CSV_FIREBASE, "Error parse csv firebase 1");
                        break;
                    default:
                        analyticManager.logEvent(AnalyticManager.Event.ERROR_PARSE_CSV_LOCAL, "Error parse csv local 1");
                }

                this.vpnRepo.syncState().onNext(VpnRepository.SyncState.Error.INSTANCE);
                return;
            }
        }

        if (reader != null) {
            String line;
            try {
                // All existing rows are deleted before the first line is read, so a failure
                // partway through leaves only the rows inserted up to that point.
                this.vpnDao.deleteAll();
                int lineIndex = 0;

                while ((line = reader.readLine()) != null) {
                    // the first two lines are headers
                    if (lineIndex >= 2) {
                        // The split is on plain commas with no quote handling and a limit of 0,
                        // meaning no limit. Any line that does not give exactly 15 fields is
                        // skipped without error, including a blank line, which yields one empty
                        // field.
                        List columns = StringsKt.split(line, new String[]{","}, false, 0);
                        if (columns.size() == 15) {
                            // The id is 0 and the 15 fields are passed in column order; the
                            // remaining counters, coordinates and strings start as zero or empty.
                            VpnServer server = new VpnServer(0L, (String) columns.get(0), (String) columns.get(1), (String) columns.get(2), (String) columns.get(3), (String) columns.get(4), (String) columns.get(5), (String) columns.get(6), (String) columns.get(7), (String) columns.get(8), (String) columns.get(9), (String) columns.get(10), (String) columns.get(11), (String) columns.get(12), (String) columns.get(13), (String) columns.get(14), 0, 0, 0.0, 0.0, "", "");
                            this.vpnDao.insert(server);
                        }
                    }

                    // The counter grows on every physical line, including headers and skipped
                    // rows, so the header check depends only on position.
                    ++lineIndex;
                }
            } catch (Exception e) {
                // Any exception from deleteAll, readLine or insert ends up here. It logs the event
                // with suffix 2, publishes Error and returns, and the finally block still closes
                // the reader.
                e.printStackTrace();
                Timber.d("Error format vpn server: " + e);
                if (source == 0) {
                    throw null;
                } else {
                    switch (source - 1) {
                        case 0:
                            analyticManager.logEvent(AnalyticManager.Event.ERROR_PARSE_CSV_SERVER, "Error parse csv server 2");
                            break;
                        case 1:
                            analyticManager.logEvent(AnalyticManager.Event.ERROR_PARSE_CSV_FIREBASE, "Error parse csv firebase 2");
                            break;
                        default:
                            analyticManager.logEvent(AnalyticManager.Event.ERROR_PARSE_CSV_LOCAL, "Error parse csv local 2");
                    }

                    this.vpnRepo.syncState().onNext(VpnRepository.SyncState.Error.INSTANCE);
                    return;
                }
            } finally {
                // Runs on both the normal exit and the error return, so the reader is closed on
                // either path.
                kotlin.io.CloseableKt.closeFinally(reader, null);
            }
        }

        // Parsing has finished here even if no row was inserted, and the success event is still
        // logged in that case.
        if (source == 0) {
            throw null;
        } else {
            switch (source - 1) {
                case 0:
                    analyticManager.logEvent(AnalyticManager.Event.PARSE_CSV_SERVER, "Parse csv server success");
                    break;
                case 1:
                    analyticManager.logEvent(AnalyticManager.Event.PARSE_CSV_FIREBASE, "Parse csv firebase success");
                    break;
                default:
                    analyticManager.logEvent(AnalyticManager.Event.PARSE_CSV_LOCAL, "Parse csv local success");
            }

            // The sync time is recorded, the retry limit is reset to 5, and the connection
            // counters and the last-used server are cleared before a new selection is made.
            this.prefs.lastSyncTime.set(System.currentTimeMillis());
            this.prefs.retryLimit.set(5);
            this.prefs.lastConnectTime.set(0L);
            this.prefs.connectAttempts.set(0);
            this.prefs.lastServerIp.set("");
            this.prefs.lastServerCountry.set("");
            // The selection is read back from the repository rather than from the parsed rows,
            // using the first list and then that list's first server.
            VpnServerList serverList = kotlin.collections.CollectionsKt.firstOrNull(this.vpnRepo.getServerLists());
            // With no lists, the event with suffix 3 is logged and control falls through to the
            // shared Error publication at the end.
            if (serverList == null) {
                if (source == 0) {
                    throw null;
                }

                switch (source - 1) {
                    case 0:
                        analyticManager.logEvent(AnalyticManager.Event.ERROR_PARSE_CSV_SERVER, "Error parse csv server 3");
                        break;
                    case 1:
                        analyticManager.logEvent(AnalyticManager.Event.ERROR_PARSE_CSV_FIREBASE, "Error parse csv firebase 3");
                        break;
                    default:
                        analyticManager.logEvent(AnalyticManager.Event.ERROR_PARSE_CSV_LOCAL, "Error parse csv local 3");
                }

                Timber.i("Parse csv failed 1");
            } else {
                VpnServer server = kotlin.collections.CollectionsKt.firstOrNull(serverList.vpnServers);
                // This is the only branch that publishes Success. It stores the list's region and
                // protocol, the server's config and IP, and index 0, then returns so that the
                // Error at the end is skipped.
                if (server != null) {
                    this.prefs.selectedRegion.set(serverList.region);
                    this.prefs.selectedProtocolId.set(serverList.protocolId);
                    this.prefs.selectedServerConfig.set(server.config);
                    this.prefs.selectedServerIp.set(server.ip);
                    this.prefs.selectedServerIndex.set(0);
                    this.vpnRepo.syncState().onNext(VpnRepository.SyncState.Success.INSTANCE);
                    Timber.i("Parse csv success");
                    return;
                }

                // A list with no servers logs the event with suffix 4 and also falls through to
                // the shared Error.
                if (source == 0) {
                    throw null;
                }

                switch (source - 1) {
                    case 0:
                        analyticManager.logEvent(AnalyticManager.Event.ERROR_PARSE_CSV_SERVER, "Error parse csv server 4");
                        break;
                    case 1:
                        analyticManager.logEvent(AnalyticManager.Event.ERROR_PARSE_CSV_FIREBASE, "Error parse csv firebase 4");
                        break;
                    default:
                        analyticManager.logEvent(AnalyticManager.Event.ERROR_PARSE_CSV_LOCAL, "Error parse csv local 4");
                }

                Timber.i("Parse csv failed 2");
            }

            // The shared failure signal for both selection failures, with suffix 3 or 4.
            this.vpnRepo.syncState().onNext(VpnRepository.SyncState.Error.INSTANCE);
        }
    }

    // source: 1 = download from server, 2 = firebase storage, anything else = bundled local file
    public final void syncVpnList(int source) {
        Timber.d("SYNC VPN LOADING");
        analyticManager.logEvent(AnalyticManager.Event.SYNCING, "Syncing");
        // Loading is published before any source is chosen, so observers see it even when the
        // local path fails straight away.
        this.vpnRepo.syncState().onNext(new VpnRepository.SyncState.Loading(0, false));
        File file;
        // Without a network every source falls through to the bundled local file, including 1 and
        // 2. Source 2 also needs firebaseLoaded.
        if (ThemeUtils.isNetworkConnected(this.context) && source == 1) {
            Timber.d("SYNC VPN SERVER");
            String cachePath = this.context.getCacheDir().getPath();
            // The file is saved as open_vpn.csv in the cache directory, and the URL can be
            // overridden through the vpn.csv.url system property.
            ANRequest.DownloadBuilder builder = new ANRequest.DownloadBuilder(System.getProperty("vpn.csv.url", "https://www.vpngate.net/api/iphone/"), cachePath, "open_vpn.csv");
            builder.tag = "downloadCSV";
            builder.priority = Priority.MEDIUM;
            builder.okHttpClient = this.okHttpClient;
            ANRequest request = new ANRequest(builder);
            // Progress goes to DownloadProgressListener and the finished or failed download goes
            // to CsvServerCallback; this method returns right after submitting, so it never parses
            // this source itself.
            request.downloadProgressListener = new DownloadProgressListener(this);
            request.downloadListener = new CsvServerCallback(this);
            ANRequestQueue requestQueue = ANRequestQueue.getInstance();

            // The request is queued by hand in three steps: it is tracked in currentRequests,
            // given a sequence number and submitted to an executor. The tracking step has its own
            // try, so a failure there does not stop the submission.
            try {
                requestQueue.currentRequests.add(request);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                request.sequenceNumber = requestQueue.sequenceGenerator.incrementAndGet();
                // Priority was set to MEDIUM above, so the forNetworkTasks branch is the one that
                // runs.
                if (request.priority == Priority.IMMEDIATE) {
                    Core.getInstance().getExecutorSupplier().forImmediateNetworkTasks().submit(new InternalRunnable(request));
                } else {
                    Core.getInstance().getExecutorSupplier().forNetworkTasks().submit(new InternalRunnable(request));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (ThemeUtils.isNetworkConnected(this.context) && source == 2 && this.configApp.firebaseLoaded) {
            Timber.d("SYNC VPN FIREBASE");
            FirebaseApp firebaseInstance = FirebaseApp.initializeApp(this.context);
            String bucket = firebaseInstance.getOptions().getStorageBucket();
            FirebaseStorage storageInstance;
            if (bucket == null) {
                storageInstance = FirebaseStorage.getInstanceImpl(firebaseInstance, null);
            } else {
                try {
                    storageInstance = FirebaseStorage.getInstanceImpl(firebaseInstance, Util.normalize("gs://" + bucket));
                } catch (UnsupportedEncodingException e) {
                    Log.e("FirebaseStorage", "Unable to parse bucket:" + bucket, e);
                    throw new IllegalArgumentException("The storage Uri could not be parsed.");
                }
            }
            String location = this.configApp.fileVpnFirebase;
            Preconditions.checkArgument(!TextUtils.isEmpty(location), "location must not be null or empty");
            String locationLower = location.toLowerCase();
            if (!locationLower.startsWith("gs://") && !locationLower.startsWith("https://") && !locationLower.startsWith("http://")) {
                throw new IllegalArgumentException("The storage Uri could not be parsed.");
            }

            StorageReference storageReference;
            try {
                Uri uri = Util.normalize(location);
                if (uri == null) {
                    throw new IllegalArgumentException("The storage Uri could not be parsed.");
                } else {
                    String expectedBucket = storageInstance.bucketName;
                    boolean sameBucket = TextUtils.isEmpty(expectedBucket) || uri.getAuthority().equalsIgnoreCase(expectedBucket);
                    Preconditions.checkArgument(sameBucket, "The supplied bucketname does not match the storage bucket of the current instance.");
                    storageReference = new StorageReference(uri, storageInstance);
                }
            } catch (UnsupportedEncodingException e) {
                Log.e("FirebaseStorage", "Unable to parse location:" + location, e);
                throw new IllegalArgumentException("The storage Uri could not be parsed.");
            }

            // The target path is the same cache file that the server download uses, so both
            // network sources write the same file.
            file = new File(this.context.getCacheDir().getPath() + File.separator + "open_vpn.csv");
            Uri filePath = Uri.fromFile(file);
            FileDownloadTask downloadTask = new FileDownloadTask(storageReference, filePath);
            // The task is scheduled only if it can move into the queued state, and the listeners
            // are attached after that.
            if (downloadTask.tryChangeState(FileDownloadTask.INTERNAL_STATE_QUEUED, false)) {
                downloadTask.schedule();
            }

            DownloadProgressHandler progressHandler = new DownloadProgressHandler(this);
            // Progress goes to DownloadProgressHandler, success goes to CsvCopyHandler together
            // with the target file, and failure goes to CsvFirebaseErrorHandler.
            downloadTask.progressManager.addListener(null, null, progressHandler);
            CsvCopyHandler copyHandler = new CsvCopyHandler(file, this);
            downloadTask.successManager.addListener(null, null, copyHandler);
            CsvFirebaseErrorHandler errorHandler = new CsvFirebaseErrorHandler(this);
            downloadTask.failureManager.addListener(null, null, errorHandler);
        } else {
            Timber.d("SYNC VPN LOCAL");
            // The local path uses only the first name in localCsvFiles, and an empty list gives
            // null.
            String filename = (String) kotlin.collections.CollectionsKt.firstOrNull((List) this.configApp.localCsvFiles.getValue());
            if (filename == null) {
                // With no file name, this event is logged and the shared Error below is published.
                analyticManager.logEvent(AnalyticManager.Event.ERROR_PARSE_CSV_LOCAL, "Sync failed local 1");
            } else {
                // runSafely returns the copied File, or null when the copy fails, which leads to
                // the "Sync failed local 2" branch.
                File sourceFile = (File)ThemeUtils.runSafely(false, new AssetCopier(this, filename), 1);
                if (sourceFile != null) {
                    // The local path parses right away with source 3, which maps to the local
                    // events, and it returns so that the Error below is skipped.
                    this.vpnRepo.syncState().onNext(new VpnRepository.SyncState.Loading(0, true, 1));
                    this.parseCsv(sourceFile, 3);
                    return;
                }

                analyticManager.logEvent(AnalyticManager.Event.ERROR_PARSE_CSV_LOCAL, "Sync failed local 2");
            }

            // Reached only when there is no file name or the asset copy failed.
            this.vpnRepo.syncState().onNext(VpnRepository.SyncState.Error.INSTANCE);
        }
    }
}

/*
 * Bundles callbacks that each act on one captured target object, and kind chooses the body where
 * one interface method serves several uses. apply either runs the target string as SQL or clears
 * dropped-event rows and stamps the upload time from the target store's clock. accept reacts to
 * stream items by refetching config, navigating or showing a failure toast. then copies a finished
 * Task's outcome into the target TaskCompletionSource. The other methods pass a provider's value,
 * an event payload, a cleanup call or a Function0 invocation on to the target.
 */
package app.support;

import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import com.galnobex.proxy.vpn.R;
import com.galnobex.proxy.vpn.feature.setting.SettingActivity;

import app.vpn.config.RemoteConfigLoader;
import app.home.ui.HomeView;

import executors.TaskUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import kotlin.jvm.internal.Intrinsics;

public final class DeferredAction
        implements androidx.arch.core.util.Function, synchronization.Guard.CriticalSection, eventstore.EventStore.Function,
        com.google.android.gms.tasks.Continuation, com.google.firebase.inject.Deferred.DeferredHandler, channel.Dispatcher.Callback, io.reactivex.functions.Action,
        io.reactivex.functions.Consumer {
    // Selects which of the shared callback bodies this instance runs.
    public final int kind;
    /**
     * The type target must have depends on the method and kind in use; a mismatch surfaces as
     * ClassCastException at the cast.
     */
    public final Object target;

    public DeferredAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object apply(Object object) {
        switch (kind) {
            case 0:
                {
                    // Kind 0: target holds a complete SQL statement, executed as-is on the given
                    // database.
                    String expected = (String) target;
                    ((androidx.sqlite.db.SupportSQLiteDatabase) object).execSQL(expected);
                    return null;
                }
            default:
                {
                    eventstore.EventStore backend = (eventstore.EventStore) target;
                    SQLiteDatabase db = (SQLiteDatabase) object;
                    datatransport.Encoding unused = eventstore.EventStore.ENCODING;
                    Objects.requireNonNull(backend);
                    // Clears all log_event_dropped rows, then sets last_metrics_upload_ms to the
                    // backend clock's current time. That time is concatenated into the SQL text
                    // rather than bound as an argument.
                    db.compileStatement("DELETE FROM log_event_dropped").execute();
                    db
                            .compileStatement(
                                    "UPDATE global_log_event_state SET last_metrics_upload_ms="
                                            + backend.clock.getTime())
                            .execute();
                    return null;
                }
        }
    }

    @Override
    public void handle(com.google.firebase.inject.Provider provider) {
        bridge.ConnectorHolder holder = (bridge.ConnectorHolder) target;
        // Stores whatever the provider yields in the holder's reference, replacing any earlier
        // value.
        holder.reference.set((connector.Connector) provider.get());
    }

    @Override
    public void accept(Object result) {
        // Kind 7 ignores the elapsed value and calls fetchConfig(3), and kind 8 ignores the Unit
        // signal and navigates. Any other kind ignores the state and shows the sync_failed toast.
        switch (kind) {
            case 7:
                RemoteConfigLoader loader = (RemoteConfigLoader) target;
                Long elapsed = (Long) result;
                Intrinsics.checkNotNullParameter(loader, "this$0");
                loader.fetchConfig(3);
                break;
            case 8:
                HomeView view = (HomeView) target;
                kotlin.Unit signal = (kotlin.Unit) result;
                Intrinsics.checkNotNullParameter(view, "$view");
                view.navigateToVpn();
                break;
            default:
                SettingActivity activity = (SettingActivity) target;
                sync.SyncRepository.State state = (sync.SyncRepository.State) result;
                int screenId = SettingActivity.SCREEN_ID;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(activity, R.string.sync_failed, 0).show();
                break;
        }
    }

    @Override
    public void dispatch(Object o1, Object o2) {
        channel.EventChannel outer = (channel.EventChannel) target;
        com.google.android.gms.tasks.TaskCompletionSource sink = (com.google.android.gms.tasks.TaskCompletionSource) o1;
        channel.EventChannel.Event eventInfo = (channel.EventChannel.Event) o2;
        HashMap<Integer, HashSet<Integer>> subscriptions = channel.EventChannel.SUBSCRIPTIONS;
        Objects.requireNonNull(outer);
        // Registers the channel before completing the sink, so the registration is already in
        // place when listeners on the sink's task run.
        channel.ChannelRegistry.INSTANCE.register(outer);
        // setResult throws IllegalStateException if the source was already completed, so each sink
        // can be dispatched only once.
        sink.setResult(eventInfo.payload());
    }

    @Override
    public Object then(com.google.android.gms.tasks.Task task) {
        com.google.android.gms.tasks.TaskCompletionSource source = (com.google.android.gms.tasks.TaskCompletionSource) target;
        ExecutorService executorService = TaskUtils.EXECUTOR;
        // Mirrors the task's outcome onto source. A cancelled task has no exception, so
        // requireNonNull throws NullPointerException instead of completing source. The
        // continuation itself always yields null.
        if (task.isSuccessful()) {
            source.setResult(task.getResult());
        } else {
            Exception exception = task.getException();
            Objects.requireNonNull(exception);
            source.setException(exception);
        }
        return null;
    }

    @Override
    public Object execute() {
        ((scheduling.Uploader) target).store.cleanUp();
        return null;
    }

    @Override
    public void run() {
        kotlin.jvm.functions.Function0 tmp0 = (kotlin.jvm.functions.Function0) target;
        // A null target fails this parameter check before the function can be invoked.
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke();
    }
}

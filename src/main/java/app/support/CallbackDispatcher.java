/*
 * Implements many single-method callback interfaces on one object, and each method casts owner to
 * the type it serves: registering breadcrumb handlers, marking stored events as dropped, handling
 * an activity result, receiving a native crash component, forwarding an event source, refreshing a
 * listing and testing equality. Only accept reads kind, which picks between the about screen, the
 * splash screen and the VPN service. Callers must pair each owner with the interface it will be
 * used through, because a mismatch fails at the cast.
 */
package app.support;

import android.content.Intent;
import android.database.Cursor;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import com.galnobex.proxy.vpn.R;
import com.galnobex.proxy.vpn.common.widget.LsPreferenceView;
import com.galnobex.proxy.vpn.feature.MainActivity;
import com.galnobex.proxy.vpn.feature.about.AboutActivity;
import com.galnobex.proxy.vpn.feature.home.HomeFragment;
import com.galnobex.proxy.vpn.feature.splash.SplashActivity;

import analytics.AnalyticsProxy;
import breadcrumbs.BreadcrumbHandler;
import breadcrumbs.BreadcrumbSource;
import breadcrumbs.DeferredBreadcrumbSource;
import common.Navigator;
import common.VersionState;
import de.blinkt.openvpn.core.OpenVPNService;
import events.EventQueue;
import events.EventRegistry;
import events.EventSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import listing.ListingAdapter;
import listing.ListingTask;
import timber.log.Timber;
import androidx.arch.core.util.Function;
import metrics.DropEvent;
import ndk.NativeComponent;
import ndk.NativeComponentProxy;
import eventstore.EventStore;
import com.google.android.gms.tasks.OnSuccessListener;
import com.f2prateek.rx.preferences2.Preference;

public final class CallbackDispatcher implements Function, EventStore.Function, BreadcrumbSource,
        Deferred.DeferredHandler, EventQueue.Handler, Consumer, ActivityResultCallback<ActivityResult>, Observer, Predicate {
    /**
     * Read only by accept: 5 selects the about screen, 7 the splash screen, and any other value
     * the VPN service.
     */
    public final int kind;
    public final Object owner;

    public CallbackDispatcher(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void registerBreadcrumbHandler(BreadcrumbHandler handler) {
        AnalyticsProxy proxy = (AnalyticsProxy)this.owner;
        // Holding the proxy's lock makes the deferred check and both registrations happen together
        // with respect to other code that locks the proxy.
        synchronized (proxy) {
            // While the source is still deferred, the handler is kept in pendingHandlers and is
            // also registered with the current source.
            if (proxy.breadcrumbSource instanceof DeferredBreadcrumbSource) {
                proxy.pendingHandlers.add(handler);
            }
            proxy.breadcrumbSource.registerBreadcrumbHandler(handler);
            return;
        }
    }

    @Override
    public final Object apply(Object object) {
        EventStore store = (EventStore)this.owner;
        Cursor cursor = (Cursor)object;
        // Column 0 is read as the id and column 1 as a string, every remaining row is recorded as
        // dropped for reaching max retries, and null is returned.
        while (cursor.moveToNext()) {
            int id = cursor.getInt(0);
            String string = cursor.getString(1);
            store.recordDrop(id, DropEvent.Reason.MAX_RETRIES_REACHED, string);
        }
        return null;
    }

    @Override
    public final void onActivityResult(ActivityResult object) {
        HomeFragment fragment = (HomeFragment)this.owner;
        ActivityResult result = (ActivityResult)object;
        // -1 is Activity.RESULT_OK, so cancelled and other results are ignored.
        if (result.getResultCode() == -1) {
            fragment.onResultOk();
        }
    }

    @Override
    public final void handle(Provider provider) {
        NativeComponentProxy proxy = (NativeComponentProxy)this.owner;
        // The debug line is written only when the tag's log level allows DEBUG.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        proxy.component.set((NativeComponent)provider.get());
    }

    @Override
    public final void accept(Object object) {
        switch (this.kind) {
            case 5: {
                AboutActivity activity = (AboutActivity)this.owner;
                // An outdated version shows a short toast and starts the updater, otherwise only
                // the latest-version toast appears, and the summary below reads the version state
                // again.
                if (((VersionState)activity.versionState.getValue()).outdated) {
                    Toast.makeText(activity, R.string.old_version_notify, 0).show();
                    activity.getUpdater().start();
                }
                else {
                    Toast.makeText(activity, R.string.latest_version_notify, 0).show();
                }
                ((LsPreferenceView)activity.findCachedView(R.id.syncVersion))
                        .setSummary(activity.getString(((VersionState)activity.versionState.getValue()).outdated ? R.string.old_version
                        : R.string.latest_version));
                return;
            }
            case 7: {
                SplashActivity activity = (SplashActivity)this.owner;
                Boolean started = (Boolean)object;
                // The Boolean is only logged: the main screen starts and the splash finishes
                // whatever its value.
                Timber.d("Start Home 2: " + started);
                Navigator navigator = (Navigator)activity.navigator.getValue();
                navigator.startActivity(new Intent(navigator.context, MainActivity.class));
                activity.finish();
                return;
            }
            default: {
                OpenVPNService service = (OpenVPNService)this.owner;
                // The counter grows by one per accepted item, and only while the service is connected.
                if (service.isConnected) {
                    Preference<Long> time = service.preferences.getValue().connectedTime;
                    // With a stored value of 41, one accept while connected stores 42.
                    Long next = service.preferences.getValue().connectedTime.get() + 1L;
                    time.set(next);
                }
                return;
            }
        }
    }

    @Override
    public final void handle(Object first, Object second) {
        EventSource source = (EventSource)this.owner;
        OnSuccessListener callback = (OnSuccessListener)first;
        // The source is registered before the listener is told of success, and the second argument
        // is not read.
        EventRegistry.instance.register(source);
        callback.onSuccess(source);
    }

    @Override
    public final void onChanged(Object object) {
        ListingAdapter adapter = (ListingAdapter)this.owner;
        // Each change posts a new ListingTask to the adapter rather than running it inline.
        adapter.post(new ListingTask(adapter));
    }

    @Override
    public final boolean test(Object object) {
        Object target = this.owner;
        // Passes when the item equals the owner, as decided by the item's equals method.
        return object.equals(target);
    }
}

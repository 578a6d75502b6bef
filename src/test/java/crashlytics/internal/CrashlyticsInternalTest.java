/*
 * Checks several Crashlytics pieces in one Robolectric test. The first part collects
 * library-version components through a Firebase ComponentRuntime. The rest builds the user-agent
 * string from versions, turns analytics events into breadcrumbs, parses settings against a fixed
 * clock and continues over pending tasks. CrashlyticsAnalyticsHandler is built with different
 * constructor arguments for each part, and its owner field is cast to whichever collection that
 * part fills.
 */
package crashlytics.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;

import app.support.FieldMapper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;

import common.CurrentTimeProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CrashlyticsInternalTest {
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void versionsUserAgentBreadcrumbsAndSettings() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The direct executor (Runnable::run) runs any work the runtime schedules on the calling
        // thread.
        ComponentRuntime runtime = ComponentRuntime.builder(Runnable::run)
                .addComponent(Component.of(context, Context.class))
                .addComponent(LibraryVersionRegistrar.createLibraryVersionComponent("fire-core", "21.0.0"))
                .addComponent(LibraryVersionRegistrar.createContextVersionComponent("android-target-sdk", FieldMapper.VARIANT_0))
                .build();
        // setOf gathers every component registered as a LibraryVersion, here both version
        // components.
        Set<LibraryVersion> versions = runtime.setOf(LibraryVersion.class);
        assertTrue(versions.contains(new AutoValueLibraryVersion("fire-core", "21.0.0")));
        // The context-based component's expected version is the app's targetSdkVersion, written as
        // a string.
        assertTrue(versions.contains(new AutoValueLibraryVersion("android-target-sdk",
                String.valueOf(context.getApplicationInfo().targetSdkVersion))));

        CrashlyticsAnalyticsHandler added = new CrashlyticsAnalyticsHandler(0);
        UserAgentLibraries agent = new UserAgentLibraries(
                Collections.singleton(new AutoValueLibraryVersion("fire-core", "21.0.0")), added);
        // The user agent is name/version pairs joined by a single space.
        assertEquals("fire-core/21.0.0", agent.getUserAgent());
        ((Set<LibraryVersion>) added.owner).add(new AutoValueLibraryVersion("kotlin", "2.2.21"));
        // The agent is recomputed on each call, so a version added to the handler's owner set
        // after construction appears after the initial one.
        assertEquals("fire-core/21.0.0 kotlin/2.2.21", agent.getUserAgent());

        List<String> crumbs = new ArrayList<>();
        CrashlyticsAnalyticsHandler receiver = new CrashlyticsAnalyticsHandler(5);
        // This event is sent before any handler is registered, so it produces no breadcrumb and
        // crumbs ends up holding only the purchase.
        receiver.onEvent("dropped", new Bundle());
        receiver.registerBreadcrumbHandler(crumbs::add);
        Bundle params = new Bundle();
        params.putString("item", "vpn");
        receiver.onEvent("purchase", params);
        // A breadcrumb is a fixed prefix followed by a JSON object holding the event name and its
        // Bundle parameters.
        assertEquals(Collections.singletonList("$A$:{\"name\":\"purchase\",\"parameters\":{\"item\":\"vpn\"}}"), crumbs);

        CrashlyticsAnalyticsHandler clock = new CrashlyticsAnalyticsHandler((CurrentTimeProvider) () -> 1000L);
        // Expiry is the clock time plus cache_duration in seconds: 1000 + 60 × 1000 = 61000 ms.
        assertEquals(61000L, clock.parseSettings(new JSONObject("{\"settings_version\":3,\"cache_duration\":60}")).expiresAtMillis);
        // With settings_version 2 the parsed settingsVersion comes out as 0, not 2.
        assertEquals(0, clock.parseSettings(new JSONObject("{\"settings_version\":2}")).settingsVersion);
        CrashlyticsAnalyticsHandler pending = new CrashlyticsAnalyticsHandler(1);
        ((List<Task<String>>) pending.owner).add(Tasks.forResult("sent"));
        // The only pending task is already complete (Tasks.forResult), so the Task returned by
        // then succeeds without waiting.
        assertTrue(((Task<?>) pending.then(null)).isSuccessful());
    }
}

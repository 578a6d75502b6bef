/*
 * Launches the splash, About and Settings activities through Robolectric and drives them through
 * the SyncRepository held in Koin. The tests push sync and config states into its subjects, then
 * read the toasts, summaries and next started intents that result. await polls the main looper so
 * that results produced off the main thread reach the views. tearDown undoes the RxJava scheduler
 * hooks and stops Koin, so one test's overrides do not carry into the next.
 */
package com.galnobex.proxy.vpn.feature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.galnobex.proxy.vpn.R;
import com.galnobex.proxy.vpn.common.widget.LsPreferenceView;
import com.galnobex.proxy.vpn.feature.about.AboutActivity;
import com.galnobex.proxy.vpn.feature.setting.SettingActivity;
import com.galnobex.proxy.vpn.feature.splash.SplashActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import sync.SyncRepository;

/** Splash, About and Settings, each launched as the app launches it. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @After
    public void tearDown() {
        // The splash test replaces the io scheduler; resetting the hooks keeps that replacement
        // from reaching later tests.
        RxJavaPlugins.reset();
        GlobalContext.INSTANCE.stopKoin();
    }

    /**
     * Polls up to 400 times, 25 ms apart (about 10 seconds), draining the main looper each round,
     * then drains once more. It returns quietly on timeout, so the caller's following assertion
     * reports the failure.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Looked up on each call rather than kept in a field, because Koin is stopped and started
     * again between tests.
     */
    private static SyncRepository repository() {
        return KoinJavaComponent.get(SyncRepository.class);
    }

    private static String nextStarted(Activity activity) {
        android.content.Intent intent = shadowOf(activity).getNextStartedActivity();
        // Explicit intents name an activity class. View intents such as store or web links have no
        // component, so their data string is returned instead. The helper throws if nothing was
        // started, because the intent is then null.
        return intent.getComponent() == null ? intent.getDataString() : intent.getComponent().getClassName();
    }

    @Test
    public void splashWaitsWhileLoadingAndLeadsOnAfterAFailedSync() {
        // The loaders start but do not run, so this test reports the sync's states itself.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.from(r -> { }));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        SyncRepository repository = repository();
        // A Loading state on its own must keep the splash open.
        repository.syncState().onNext(new SyncRepository.State.Loading(0, false));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(splash.isFinishing());
        // A failed sync still moves on to MainActivity and finishes the splash, so a sync error
        // does not block the start.
        repository.syncState().onNext(SyncRepository.State.Failure.INSTANCE);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(nextStarted(splash).contains(MainActivity.class.getName()));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aboutChecksTheVersionAndOpensItsPages() throws Exception {
        // The remote config gives version 9.0, above the 8.0 the screen shows for this build, so
        // the version check should report this build as old.
        File config = File.createTempFile("remote-config", ".json");
        Files.write(config.toPath(), "{\"version\":\"9.0\",\"fileVpnFirebase\":\"\"}".getBytes());
        System.setProperty("firebase.remoteconfig.source", config.getPath());
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        Toolbar toolbar = about.findViewById(R.id.toolbar);
        assertEquals("About", toolbar.getTitle());
        assertEquals(about.getString(R.string.version, "8.0"), ((android.widget.TextView) about.findViewById(R.id.version)).getText().toString());
        LsPreferenceView syncVersion = about.findViewById(R.id.syncVersion);
        syncVersion.performClick();
        // The version check completes asynchronously, so the test waits until a toast exists
        // before reading its text.
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(about.getString(R.string.old_version_notify), ShadowToast.getTextOfLatestToast());
        assertEquals(about.getString(R.string.old_version), syncVersion.getSummary());
        assertTrue(nextStarted(about).contains("play.google.com/store/apps/details?id=" + about.getPackageName()));
        // Pushing Failure straight into configState shows the failure toast without starting
        // another check.
        repository().configState().onNext(SyncRepository.State.Failure.INSTANCE);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(about.getString(R.string.version_check_failed), ShadowToast.getTextOfLatestToast());
        about.findViewById(R.id.privacy).performClick();
        assertTrue(nextStarted(about).contains(about.getString(R.string.privacy_policy_url)));
        about.findViewById(R.id.termOfService).performClick();
        assertTrue(nextStarted(about).contains(about.getString(R.string.terms_url)));
        about.findViewById(R.id.rating).performClick();
        assertTrue(nextStarted(about).contains("play.google.com"));
        // The toolbar's navigation icon is an ImageButton child, and clicking it must finish the
        // screen.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof android.widget.ImageButton) child.performClick();
        }
        assertTrue(about.isFinishing());
    }

    @Test
    public void settingsSyncsTheServersAndOpensAbout() throws Exception {
        // Points the server download at a closed local port so no real network is used; the sync
        // summary is still expected to reach the success text.
        System.setProperty("vpn.csv.url", "http://127.0.0.1:1/");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        LsPreferenceView sync = settings.findViewById(R.id.syncServers);
        sync.performClick();
        String success = settings.getString(R.string.sync_success);
        // The summary changes only after the sync completes asynchronously, so the test polls for
        // it.
        await(() -> success.equals(sync.getSummary()));
        assertEquals(success, sync.getSummary());
        // A failure pushed after the sync still shows the failure toast while Settings is open.
        repository().syncState().onNext(SyncRepository.State.Failure.INSTANCE);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(settings.getString(R.string.sync_failed), ShadowToast.getTextOfLatestToast());
        settings.findViewById(R.id.about).performClick();
        assertTrue(nextStarted(settings).contains(AboutActivity.class.getName()));
    }
}

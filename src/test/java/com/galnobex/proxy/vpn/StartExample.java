package com.galnobex.proxy.vpn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The README's start command: Robolectric, the app's host here, creates App from the manifest; this
 * example launches the launcher activity and then each activity that the app itself starts, and prints
 * what is shown. The server download is pointed at this machine (a closed port), so the app falls back
 * to its bundled server list.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    /** Launches the launcher activity and follows the activities that the app starts; returns the last. */
    public static Activity start() throws InterruptedException {
        System.setProperty("vpn.csv.url", System.getProperty("vpn.csv.url", "http://127.0.0.1:1/"));
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = null;
        while (intent != null) {
            activity = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
            intent = null;
            for (int i = 0; i < 200 && intent == null && !activity.isFinishing(); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                intent = shadowOf(activity).getNextStartedActivity();
                if (intent == null) Thread.sleep(25);
            }
            if (intent == null) intent = shadowOf(activity).getNextStartedActivity();
        }
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The fragment shown in the activity's navigation host, or null. */
    public static Fragment shownFragment(Activity activity) {
        List<Fragment> fragments = ((FragmentActivity) activity).getSupportFragmentManager().getFragments();
        Fragment host = fragments.isEmpty() ? null : fragments.get(0);
        List<Fragment> children = host == null ? new ArrayList<>() : host.getChildFragmentManager().getFragments();
        return children.isEmpty() ? host : children.get(children.size() - 1);
    }

    /** The texts of the visible text views, in layout order. */
    public static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    @Test
    public void run() throws InterruptedException {
        Activity activity = start();
        Fragment fragment = shownFragment(activity);
        System.out.println("Activity: " + activity.getClass().getName());
        System.out.println("Fragment: " + (fragment == null ? "none" : fragment.getClass().getName()));
        System.out.println("Texts on screen: " + texts(activity.getWindow().getDecorView(), new ArrayList<>()));
    }
}

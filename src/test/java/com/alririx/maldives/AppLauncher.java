package com.alririx.maldives;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.alririx.maldives.model.Items;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in its host, Robolectric, as a user does: the manifest's launcher activity, then,
 * once the splash has passed, the activity it started; prints what that screen shows. The
 * README's start command runs it; it is not a test.
 */
public class AppLauncher extends AppTestBase {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(AppLauncher.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        // Robolectric's looper thread would keep the JVM up.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = start(launch);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Activity main = start(shadowOf(splash).getNextStartedActivity());

        System.out.println("Screen: " + main.getClass().getSimpleName());
        System.out.println("Title: " + ((TextView) main.findViewById(R.id.toolbar_title)).getText());
        ListView drawer = (ListView) main.findViewById(R.id.list_slidermenu);
        for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
            System.out.println("Drawer: " + ((Items) drawer.getAdapter().getItem(i)).getTitle());
        }
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> activity = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        System.out.println("Started: " + activity.getSimpleName());
        return Robolectric.buildActivity(activity, intent).setup().get();
    }
}

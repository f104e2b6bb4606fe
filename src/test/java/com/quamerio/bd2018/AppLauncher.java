/*
 * Chooses the activity from the "activity" property, defaulting to MainActivity. For the main
 * screen it starts stubs/feed/FeedServer.java as a child process and points api.host at the URL in
 * its first output line, which makes Utils.url redirect feed requests there. For any other
 * activity it copies the home, service and charge properties into intent extras. It then starts
 * the activity, polls until every ListView has an adapter, prints visible texts, renders the
 * window to target/screen.png, and destroys the server process in finally.
 */
package com.quamerio.bd2018;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.time.Duration;

/**
 * Starts the app under Robolectric, its host, as a person would: not a test (the plain test
 * command does not run it). README: mvn -B -ntp test -Dtest=AppLauncher
 * [-Dactivity=com.web.browser.WebActivity -Dhome=URL -Dservice=URL -Dcharge=URL].
 * For the main screen it starts the feed stand-in of stubs/feed and points api.host at it, waits
 * for the feed, prints the texts on the screen and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        String activity = System.getProperty("activity", MainActivity.class.getName());
        Process feed = null;
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), activity);
        if (activity.equals(MainActivity.class.getName())) {
            // Merging stderr into stdout means the first line read may come from either stream.
            feed = new ProcessBuilder("java", "stubs/feed/FeedServer.java", "0").redirectErrorStream(true).start();
            // This blocks until the process prints a line. If the process exits silently, readLine
            // returns null and the next line throws.
            String line = new BufferedReader(new InputStreamReader(feed.getInputStream())).readLine();
            System.setProperty("api.host", line.substring(line.indexOf("http")).trim());
            System.out.println("feed stand-in: " + System.getProperty("api.host"));
        } else {
            for (String key : new String[]{"home", "service", "charge"}) {
                if (System.getProperty(key) != null) {
                    intent.putExtra(key, System.getProperty(key));
                }
            }
        }
        try {
            // The class is loaded by name, and asSubclass throws ClassCastException for a
            // non-Activity. setup() drives the activity through create, start and resume before
            // returning it.
            Activity screen = Robolectric.buildActivity(Activity.class.getClassLoader()
                    .loadClass(activity).asSubclass(Activity.class), intent).setup().get();
            View root = screen.getWindow().getDecorView();
            // There are at most 100 rounds, roughly ten seconds. Each round advances the simulated
            // main looper by 100 ms and also sleeps for real, because the feed answers on real
            // threads. After the last round the code carries on whether loaded or not.
            for (int i = 0; i < 100 && !loaded(root); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(100);
            }
            // An extra half second of simulated time lets work posted after loading, such as
            // layout, run before the screen is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            print(root, "");
            // The bitmap takes the decor view's laid-out size; a zero width or height makes
            // createBitmap throw IllegalArgumentException.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality argument of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screen: " + png.getAbsolutePath());
        } finally {
            // feed stays null when a non-main activity was launched, so there is no process to
            // stop.
            if (feed != null) {
                feed.destroy();
            }
        }
    }

    /** The feed has come when every news list has its adapter. */
    private static boolean loaded(View view) {
        // Every ListView in the tree counts, pages off screen included, and one without an adapter
        // means the feed has not arrived. A tree with no ListView counts as loaded at once.
        if (view instanceof ListView) {
            return ((ListView) view).getAdapter() != null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (!loaded(((ViewGroup) view).getChildAt(i))) {
                    return false;
                }
            }
        }
        return true;
    }

    private static void print(View view, String indent) {
        // A WebView is reported by its last loaded URL instead of its contents, even when it is
        // not on screen.
        if (view instanceof WebView) {
            System.out.println(indent + "[web page] " + shadowOf((WebView) view).getLastLoadedUrl());
        } else if (!view.getGlobalVisibleRect(new Rect())) {
            return;
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Each nesting level adds one space of indent to the printed line.
                print(((ViewGroup) view).getChildAt(i), indent + " ");
            }
        }
    }
}

/*
 * Drives FelloAdBridgeUnityPlugin against the printing stubs with stdout captured. After each step
 * the test runs the main looper's queued tasks and compares what was printed.
 */
package com.lanvanex.konect.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.unity3d.player.UnityPlayer;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FelloAdBridgeUnityPluginTest {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    /**
     * Runs the tasks posted to the main looper, then returns everything printed since the last
     * call and clears it.
     */
    private String printed() {
        shadowOf(Looper.getMainLooper()).idle();
        String s = out.toString();
        out.reset();
        return s;
    }

    @Test
    public void relaysUnityCallsAndAdEvents() throws Exception {
        UnityPlayer.currentActivity = Robolectric.setupActivity(Activity.class);
        System.setOut(new PrintStream(out, true));
        final FelloAdBridgeUnityPlugin plugin = new FelloAdBridgeUnityPlugin();
        Thread unity = new Thread(() -> plugin.beginInterstitial("shop"));
        unity.start();
        unity.join();
        // Nothing is printed until the main looper runs, so the plugin's events reach Unity only
        // through tasks queued on the main thread.
        assertEquals("", out.toString());
        assertEquals("FelloAd.onCompleteAdRequest {\"success\":true,\"scene\":\"shop\"}\n"
                + "FelloAd.onShowAd {\"scene\":\"shop\"}\n", printed());
        plugin.cancelInterstitial();
        assertEquals("FelloAd.onCloseAd {\"reason\":\"cancel\",\"scene\":\"shop\"}\n", printed());
        // The stub cleared its shown scene on the first cancel, so a second cancel sends nothing.
        plugin.cancelInterstitial();
        assertEquals("", printed());
        plugin.setAdEnabled(false);
        // With ads disabled, the stub reports a failed request and shows no ad, and the null scene
        // is left out of the JSON.
        plugin.beginInterstitial(null);
        assertEquals("FelloAd.onCompleteAdRequest {\"success\":false}\n", printed());
        plugin.beginQuit(false);
        assertEquals("Konect: quit\n", printed());
    }
}

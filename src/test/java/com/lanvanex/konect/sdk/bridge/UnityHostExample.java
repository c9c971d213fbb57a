/*
 * Makes the same sequence of plugin calls that a Unity host would make, with no assertions, so the
 * stubs' output can be read on the console.
 */
package com.lanvanex.konect.sdk.bridge;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Plays Unity's part: loads the plugin and makes its calls. Run: mvn -B -q test -Dtest=UnityHostExample */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

    @Test
    public void run() {
        UnityPlayer.currentActivity = Robolectric.setupActivity(Activity.class);
        FelloAdBridgeUnityPlugin plugin = new FelloAdBridgeUnityPlugin();
        plugin.beginInterstitial("shop");
        plugin.cancelInterstitial();
        plugin.setAdEnabled(false);
        plugin.beginInterstitial("shop");
        plugin.beginQuit(true);
        // Without idling the main looper, the plugin's queued events would never run and none of
        // them would print.
        shadowOf(Looper.getMainLooper()).idle();
    }
}

/*
 * Bridges Unity calls to the KonectNotificationsAPI ad controls and sends the SDK's ad events back
 * to Unity. Each control method posts its call to the current Unity activity's UI thread, so calls
 * made on Unity's own thread reach the SDK on the main thread. In the other direction, each
 * callback packs its arguments into a JSON string. It delivers that string with UnitySendMessage
 * to the object named by getMessageObjectName, using one handler name per event. The class is its
 * own callback, as returned by getCallback.
 */
package com.lanvanex.konect.sdk.bridge;

import android.app.Activity;

import com.lanvanex.konect.sdk.IKonectNotificationsCallback;
import com.lanvanex.konect.sdk.KonectNotificationsAPI;
import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

public class FelloAdBridgeUnityPlugin
        extends FelloBridgeUnityPlugin
        implements IKonectNotificationsCallback {

    /**
     * Method names on the receiving Unity object; each must match a method in the receiving script
     * exactly, or the message is not handled.
     */
    private static final String UNITYSIDE_COMPLETE_AD_REQUEST_CALLBACK_HANDLER = "onCompleteAdRequest";
    private static final String UNITYSIDE_SHOW_AD_REQUEST_CALLBACK_HANDLER = "onShowAd";

    private static final String UNITYSIDE_CLOSE_AD_REQUEST_CALLBACK_HANDLER = "onCloseAd";
    /**
     * Name of the Unity GameObject that receives every message sent from this bridge.
     */
    private static final String SEND_MESSAGE_OBJECT_NAME = "FelloAd";

    @Override
    protected IKonectNotificationsCallback getCallback() {
        return this;
    }

    @Override
    protected String getMessageObjectName() {
        return SEND_MESSAGE_OBJECT_NAME;
    }

    public void beginInterstitial(final String tag) {
        final Activity activity = UnityPlayer.currentActivity;
        // The argument is held as final so the Runnable can read it when it runs; from a non-UI
        // thread the method returns before the API call happens.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                KonectNotificationsAPI.beginInterstitial(tag);
            }
        });
    }

    public void cancelInterstitial() {
        final Activity activity = UnityPlayer.currentActivity;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                KonectNotificationsAPI.cancelInterstitial();
            }
        });
    }

    public void beginQuit(final boolean showPopup) {
        final Activity activity = UnityPlayer.currentActivity;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                KonectNotificationsAPI.beginQuit(showPopup);
            }
        });
    }

    public void setAdEnabled(final boolean enabled) {
        final Activity activity = UnityPlayer.currentActivity;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                KonectNotificationsAPI.setAdEnabled(enabled);
            }
        });
    }

    @Override
    public void onCompleteAdRequest(String scene, boolean success) {
        // Builds a payload such as {"success":false,"scene":"level1"} for scene "level1" and
        // success false.
        JSONObject object = new JSONObject();
        try {
            object.put("success", success);
            object.put("scene", scene);
            UnityPlayer.UnitySendMessage(getMessageObjectName(), UNITYSIDE_COMPLETE_AD_REQUEST_CALLBACK_HANDLER, object.toString());
        } catch (JSONException e) {
            // A JSON failure is only logged, so Unity gets no message for that event.
            e.printStackTrace();
        }
    }

    @Override
    public void onShowAd(String scene) {
        JSONObject object = new JSONObject();
        try {
            object.put("scene", scene);
            UnityPlayer.UnitySendMessage(getMessageObjectName(), UNITYSIDE_SHOW_AD_REQUEST_CALLBACK_HANDLER, object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCloseAd(String scene, String reason) {
        JSONObject object = new JSONObject();
        try {
            // Sends the close reason next to the scene, so reason "skip" and scene "menu" give
            // {"reason":"skip","scene":"menu"}.
            object.put("reason", reason);
            object.put("scene", scene);
            UnityPlayer.UnitySendMessage(getMessageObjectName(), UNITYSIDE_CLOSE_AD_REQUEST_CALLBACK_HANDLER, object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

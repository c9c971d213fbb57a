// Stand-in for the Konect ad SDK: no real ads, events go straight to the callback.
package com.lanvanex.konect.sdk;

public class KonectNotificationsAPI {
    private static IKonectNotificationsCallback callback;
    private static boolean adsEnabled = true;
    private static String showing;

    public static void setCallback(IKonectNotificationsCallback c) {
        callback = c;
    }

    public static void setAdEnabled(boolean enabled) {
        adsEnabled = enabled;
    }

    public static void beginInterstitial(String tag) {
        callback.onCompleteAdRequest(tag, adsEnabled);
        if (adsEnabled) {
            showing = tag;
            callback.onShowAd(tag);
        }
    }

    public static void cancelInterstitial() {
        if (showing != null) {
            callback.onCloseAd(showing, "cancel");
            showing = null;
        }
    }

    public static void beginQuit(boolean showPopup) {
        System.out.println(showPopup ? "Konect: quit with popup" : "Konect: quit");
    }
}

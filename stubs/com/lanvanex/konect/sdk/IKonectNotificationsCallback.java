// Stand-in for the Konect ad SDK's callback interface.
package com.lanvanex.konect.sdk;

public interface IKonectNotificationsCallback {
    void onCompleteAdRequest(String scene, boolean success);

    void onShowAd(String scene);

    void onCloseAd(String scene, String reason);
}

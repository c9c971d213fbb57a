/*
 * Abstract base that registers the subclass's callback with the static Konect API when it is
 * constructed.
 */
package com.lanvanex.konect.sdk.bridge;

import com.lanvanex.konect.sdk.IKonectNotificationsCallback;
import com.lanvanex.konect.sdk.KonectNotificationsAPI;

/**
 * Base of the Unity plugins: registers the subclass's callback with the Konect SDK on creation.
 */
public abstract class FelloBridgeUnityPlugin {

    /**
     * getCallback runs before the subclass's fields are initialized, so it must not read them.
     */
    public FelloBridgeUnityPlugin() {
        KonectNotificationsAPI.setCallback(getCallback());
    }

    protected abstract IKonectNotificationsCallback getCallback();

    /** Name of the Unity object that receives the SDK's events. */
    protected abstract String getMessageObjectName();
}

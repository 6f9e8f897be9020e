// Stand-in for the Meiqia chat SDK (com.meiqia, not served): a chat service can't be had here, so
// the manager only keeps the client info it is given.
package com.meiqia.core;

import android.content.Context;

import com.meiqia.core.callback.OnClientInfoCallback;

import java.util.HashMap;
import java.util.Map;

public class MQManager {
    private static MQManager instance;
    private final Map<String, String> clientInfo = new HashMap<>();

    private MQManager() {
    }

    public static synchronized MQManager getInstance(Context context) {
        if (instance == null) instance = new MQManager();
        return instance;
    }

    /**
     * Keeps the info and always reports success; the SDK sends it to the chat service.
     */
    public void updateClientInfo(Map<String, String> info, OnClientInfoCallback callback) {
        clientInfo.putAll(info);
        if (callback != null) callback.onSuccess();
    }
}

// Stand-in for the Meiqia chat SDK (com.meiqia, not served): builds the intent of the chat screen,
// which a chat service would provide; here it carries the client info and opens nothing real.
package com.meiqia.meiqiasdk.util;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

public class MQIntentBuilder {
    public static final String ACTION_CONVERSATION = "com.meiqia.meiqiasdk.CONVERSATION";
    public static final String EXTRA_CLIENT_INFO = "clientInfo";

    private final Intent intent;

    public MQIntentBuilder(Context context) {
        // The library's builder targets its chat activity; this one only names an action.
        intent = new Intent(ACTION_CONVERSATION).setPackage(context.getPackageName());
    }

    public MQIntentBuilder setClientInfo(HashMap<String, String> clientInfo) {
        intent.putExtra(EXTRA_CLIENT_INFO, clientInfo);
        return this;
    }

    public Intent build() {
        return intent;
    }
}

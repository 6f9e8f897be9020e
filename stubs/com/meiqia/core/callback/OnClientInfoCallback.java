// Stand-in for the Meiqia chat SDK (com.meiqia, not served): told when the client info is kept.
package com.meiqia.core.callback;

public interface OnClientInfoCallback {
    void onSuccess();
}

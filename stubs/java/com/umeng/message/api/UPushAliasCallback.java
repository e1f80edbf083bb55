// Stand-in for Umeng push's com.umeng.message.api.UPushAliasCallback (push service not to be had here).
package com.umeng.message.api;

public interface UPushAliasCallback {
    void onMessage(boolean success, String message);
}

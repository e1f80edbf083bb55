// Stand-in for Umeng push's com.umeng.message.api.UPushRegisterCallback (push service not to be had here).
package com.umeng.message.api;

public interface UPushRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String code, String desc);
}

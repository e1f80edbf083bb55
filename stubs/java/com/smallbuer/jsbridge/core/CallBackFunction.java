// Stand-in for JsBridge's com.smallbuer.jsbridge.core.CallBackFunction (library not served): the
// answer from a native handler back to the calling page.
package com.smallbuer.jsbridge.core;

public interface CallBackFunction {
    void onCallBack(String data);
}

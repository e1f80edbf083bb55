// Stand-in for JsBridge's com.smallbuer.jsbridge.core.BridgeHandler (library not served): a native
// handler a page calls by name.
package com.smallbuer.jsbridge.core;

import android.content.Context;

public abstract class BridgeHandler {
    public abstract void handler(Context context, String data, CallBackFunction function);
}

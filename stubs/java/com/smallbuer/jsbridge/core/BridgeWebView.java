// Stand-in for JsBridge's com.smallbuer.jsbridge.core.BridgeWebView (library not served), on X5's
// WebView. Each loaded page gets window.WebViewJavascriptBridge.callHandler(name, data, callback):
// the call reaches the handler added with addHandlerLocal through a JavaScript interface, and the
// handler's CallBackFunction answer is passed back to the page's callback.
package com.smallbuer.jsbridge.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {
    static final String INTERFACE = "BridgeWebViewNative";
    static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge)return;"
            + "var callbacks={},next=0;"
            + "window.WebViewJavascriptBridge={"
            + "callHandler:function(name,data,callback){var id='cb_'+(next++);"
            + "if(callback)callbacks[id]=callback;"
            + "window." + INTERFACE + ".callHandler(name,typeof data==='string'?data:JSON.stringify(data),id);},"
            + "_answer:function(id,data){var cb=callbacks[id];delete callbacks[id];if(cb)cb(data);}};"
            + "document.dispatchEvent(new Event('WebViewJavascriptBridgeReady'));})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(this, INTERFACE);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                evaluateJavascript(BRIDGE_JS, null);
            }
        });
    }

    public void addHandlerLocal(String name, BridgeHandler handler) {
        handlers.put(name, handler);
    }

    /** Called by the page's script on the JavaScript thread; the handler runs on the main thread. */
    @JavascriptInterface
    public void callHandler(String name, String data, String callbackId) {
        mainHandler.post(() -> {
            BridgeHandler handler = handlers.get(name);
            if (handler != null) {
                handler.handler(getContext(), data, answer -> evaluateJavascript(
                        "window.WebViewJavascriptBridge._answer(" + JSONObject.quote(callbackId) + ","
                                + JSONObject.quote(answer) + ");", null));
            }
        });
    }
}

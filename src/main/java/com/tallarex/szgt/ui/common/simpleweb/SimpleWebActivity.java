/*
 * Shows the page at the intent's "url" in a WebView under a toolbar. The title comes first from
 * the intent and is then replaced by the page's own title. A chrome client passes the page title
 * and load progress into the view model and the progress bar. Both the hardware Back key and the
 * toolbar's left button step back through the WebView history, and once no history is left the
 * screen closes.
 */
package com.tallarex.szgt.ui.common.simpleweb;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.lifecycle.Observer;
import com.gyf.immersionbar.ImmersionBar;
import com.tallarex.mvvm.base.BaseActivity;

import com.tallarex.szgt.BR;
import com.tallarex.szgt.R;
import unnamed.SimpleWebBinding;

public class SimpleWebActivity extends BaseActivity<SimpleWebBinding, SimpleWebViewModel> {

    private String url;

    private String title;

    @Override
    public void initData() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();

        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        // The intent title is only the first title shown; TitleChromeClient overwrites it when the
        // page reports its own title.
        if (!TextUtils.isEmpty(title)) {
            viewModel.setTitle(title);
        }

        // These three named JavaScript interfaces are removed from the WebView before any page is
        // loaded.
        binding.webView.removeJavascriptInterface("searchBoxJavaBridge_");
        binding.webView.removeJavascriptInterface("accessibility");
        binding.webView.removeJavascriptInterface("accessibilityTraversal");
        binding.webView.loadUrl(url);

        WebSettings settings = binding.webView.getSettings();
        // JavaScript is enabled, and scripts may open windows without a user gesture.
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setUseWideViewPort(false);
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // LOAD_NO_CACHE makes every load skip the cache, and file access is turned off for this
        // WebView.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setSavePassword(false);
        settings.setAllowFileAccess(false);
        settings.getUserAgentString();

        // One client handles both jobs, because ProgressChromeClient inherits title handling from
        // TitleChromeClient.
        binding.webView.setWebChromeClient(new ProgressChromeClient(this));
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public void initViewObservable() {
        // The Boolean value is ignored; any emission means "go back one page, or close if there is
        // no history".
        viewModel.toggleEvent.liveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean show) {
                if (binding.webView.canGoBack())
                    binding.webView.goBack();
                else
                    finish();
            }
        });
    }

    /**
     * Declared as an inner (non-static) class so that it can reach the outer activity's viewModel.
     */
    public class TitleChromeClient extends WebChromeClient {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            viewModel.setTitle(title);
        }
    }

    /**
     * 进度栏处理
     */
    static class ProgressChromeClient extends TitleChromeClient {

        /**
         * The static subclass keeps this reference to reach viewModel and binding, since it has no
         * enclosing instance of its own.
         */
        private final SimpleWebActivity activity;

        ProgressChromeClient(SimpleWebActivity activity) {
            // TitleChromeClient is an inner class, so its constructor needs an enclosing
            // SimpleWebActivity; the qualified activity.super() supplies it.
            activity.super();
            this.activity = activity;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the loading flag is cleared. Below that, the flag is set and the bar is
            // moved; for example, 40 sets loading to true and the bar to 40.
            if (newProgress == 100) {
                activity.viewModel.loading.set(false);
            }
            else {
                activity.viewModel.loading.set(true);
                activity.binding.progressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When Back can go back in the history, it does so and returns true to consume the key;
        // otherwise default handling applies and the activity closes.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_simpleweb;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}

/*
 * Hosts an X5 WebView that loads the page given by the "url" intent extra, shows its load progress
 * and title through the view model, and answers JavaScript bridge calls. When the page asks for a
 * file, onShowFileChooser stores the page's ValueCallback in mFilePathCallback. A permission
 * check, an optional explanation popup and a permission request then lead to either the photo
 * album or the system chooser run through fileLauncher, and every path ends by delivering a result
 * or null and clearing the field. The "location_mobile" bridge call leaves its JS callback with
 * the view model, which answers it later. Both the back key and the toolbar back button step
 * through web history before finishing.
 */
package com.tallarex.szgt.ui.common.webview;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.gyf.immersionbar.ImmersionBar;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.smallbuer.jsbridge.core.BridgeHandler;
import com.smallbuer.jsbridge.core.CallBackFunction;
import com.tallarex.szgt.BR;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tallarex.mvvm.base.BaseActivity;
import com.tallarex.szgt.R;
import com.tallarex.szgt.bean.AppCallBackBean;
import com.tallarex.szgt.bean.AppCallBackDataBean;
import com.tallarex.szgt.model.H5CallFuncModel;

import io.reactivex.functions.Consumer;
import java.util.ArrayList;

import androidx.activity.result.ActivityResultLauncher;
import unnamed.ActivityWebviewBinding;
import unnamed.AppViewModelFactory;
import unnamed.GlideEngine;
import unnamed.LocationPermissions;
import unnamed.Logger;
import unnamed.ScreenUtils;
import androidx.activity.result.contract.ActivityResultContracts;
import unnamed.ToastUtil;

public class WebviewActivity extends BaseActivity<ActivityWebviewBinding, WebviewViewModel> {
    private String url;
    /**
     * When true, the next page load that reaches 100% clears the back history and resets this flag
     * to false.
     */
    private boolean needClear = false;
    private String title;
    /**
     * Callback from the page's pending file request; at most one is held at a time, and each code
     * path hands it a value or null before setting it to null.
     */
    private ValueCallback<Uri[]> mFilePathCallback;
    /**
     * Registered in initData and launched by openFileChooser; its result is routed back into
     * mFilePathCallback.
     */
    private ActivityResultLauncher<Intent> fileLauncher;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_webview;
    }

    @Override
    public int initVariableId() {
        // data binding variable id of the view model
        return BR.viewModel;
    }

    @Override
    public void initData() {
        /*导航栏设置*/
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .keyboardEnable(true)
                .init();
        // Either extra may be missing; the title is applied and the page loaded only when the
        // value is non-empty.
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        Logger.d("H5链接：" + url);
        // Clients, the bridge handler and the download listener are attached before loadUrl, so
        // the first page already reaches them.
        initWebView();
        if (!TextUtils.isEmpty(title)) {
            viewModel.setTitle(title);
        }
        if (!TextUtils.isEmpty(url)) {
            binding.webView.loadUrl(url);
        }
        // AndroidX only allows registerForActivityResult before the activity is started, so this
        // registration has to stay in the creation path.
        fileLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // A result that arrives with no pending request is dropped.
            if (mFilePathCallback == null) {
                return;
            }
            // results stays null for a cancel, a missing intent or a missing data string, which
            // tells the page nothing was chosen; only the single URI in the data string is read.
            Uri[] results = null;
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent data = result.getData();
                if (data != null) {
                    String dataString = data.getDataString();
                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    }
                }
            }
            // Answer first, then clear, so the next file request starts with no pending callback.
            mFilePathCallback.onReceiveValue(results);
            mFilePathCallback = null;
        });
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    /*设置WebView*/
    private void initWebView() {
        // A maximum of 100 matches the 0–100 progress values passed to onProgressChanged.
        binding.progressBar.setMax(100);
        binding.progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_color_bg));
        // Only logs whether the X5 extension is present; behaviour does not depend on it.
        if (binding.webView.getX5WebViewExtension() != null) {
            Logger.d("X5开启成功：" + binding.webView.getX5WebViewExtension());
        } else {
            Logger.d("X5开启失败");
        }
        // Removes these named JavaScript interfaces from the WebView so page scripts cannot call
        // them.
        binding.webView.removeJavascriptInterface("searchBoxJavaBridge_");
        binding.webView.removeJavascriptInterface("accessibility");
        binding.webView.removeJavascriptInterface("accessibilityTraversal");
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsConfirm(WebView webView, String url, String message, JsResult jsResult) {
                return super.onJsConfirm(webView, url, message, jsResult);
            }

            @Override
            public boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
                return super.onJsAlert(null, url, message, jsResult);
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            }

            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                // The bar is updated only below 100; at 100 the loading flag drops instead.
                // Example: progress 30, 70, 100 sets the bar to 30, then 70, then turns loading
                // off.
                if (newProgress == 100) {
                    viewModel.loading.set(false);
                    if (needClear) {
                        needClear = false;
                        // Clearing history once the page finishes makes it the oldest entry, so
                        // back then leaves the screen.
                        webView.clearHistory();
                    }
                } else {
                    viewModel.loading.set(true);
                    binding.progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(webView, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView webView, String pageTitle) {
                super.onReceivedTitle(webView, pageTitle);
                if (!TextUtils.isEmpty(pageTitle)) {
                    // A page title of "emptytitle" blanks the toolbar. Any other non-empty title
                    // replaces the intent title and is kept in the title field.
                    if (pageTitle.equals("emptytitle")) {
                        viewModel.setTitle("");
                    } else {
                        title = pageTitle;
                        viewModel.setTitle(title);
                    }
                } else {
                    viewModel.setTitle("");
                }
            }

            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
            }

            @Override
            public void onHideCustomView() {
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
                // A request still pending is answered with null before it is replaced.
                if (mFilePathCallback != null) {
                    mFilePathCallback.onReceiveValue(null);
                }
                mFilePathCallback = valueCallback;
                String mimeType = null;
                String[] types = fileChooserParams.getAcceptTypes();
                if (types != null && types.length > 0) {
                    mimeType = types[0];
                }
                if (!TextUtils.isEmpty(mimeType) && !TextUtils.equals(mimeType, "*/*")) {
                    if (TextUtils.equals(mimeType, "image/*")) {
                        selectImageCheckPermission();
                    } else {
                        selectFileCheckPermission(fileChooserParams);
                    }
                } else {
                    selectFileCheckPermission(fileChooserParams);
                }
                // Returning true means the app itself will deliver the result through
                // valueCallback.
                return true;
            }

            @Override
            public void onPermissionRequest(com.tencent.smtt.export.external.interfaces.PermissionRequest request) {
                // The user is asked only above API 21; at or below it the request is neither
                // granted nor denied.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                    // 获取origin
                    String origin = String.valueOf(request.getOrigin());
                    // The dialog cannot be cancelled, so it closes only on allow, which grants
                    // every requested resource, or on deny.
                    new AlertDialog.Builder(WebviewActivity.this)
                            .setMessage(origin + " 请求使用设备权限（如相机、麦克风）")
                            .setCancelable(false)
                            .setPositiveButton("允许", (dialog, which) -> request.grant(request.getResources()))
                            .setNegativeButton("拒绝", (dialog, which) -> request.deny())
                            .show();
                }
            }
        });
        // The page calls "callFunction" with a JSON string, which handleReceiveJs parses into
        // H5CallFuncModel.
        binding.webView.addHandlerLocal("callFunction", new BridgeHandler() {
            @Override
            public void handler(Context context, String data, CallBackFunction function) {
                Logger.d("JS调用本地的方法：" + data);
                handleReceiveJs(data, function);
            }
        });
        binding.webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            Logger.d(url + "," + userAgent + "," + mimetype + "," + contentLength + "," + contentDisposition);
            // Only URLs that match Patterns.WEB_URL are passed on; all other downloads are ignored
            // without notice.
            if (TextUtils.isEmpty(url) || !Patterns.WEB_URL.matcher(url.toString()).matches()) {
                return;
            }
            // The URL is handed to an external browsable ACTION_VIEW intent; the catch logs the
            // failure when no app can take it.
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Uri resourceUri = Uri.parse(url);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setData(resourceUri);
                startActivity(intent);
            } catch (Exception e) {
                Logger.d(e.toString());
            }
        });
    }

    /**
     * Parses the bridge payload with the view model's shared Gson. A null model, an empty funname
     * or an unknown funname gets no callback at all.
     */
    private void handleReceiveJs(String data, CallBackFunction function) {
        H5CallFuncModel callFuncModel = viewModel.getGson().fromJson(data, H5CallFuncModel.class);
        AppCallBackBean<AppCallBackDataBean> dataBean = new AppCallBackBean<>();
        AppCallBackDataBean callBackDataBean = new AppCallBackDataBean();
        if (callFuncModel != null && !TextUtils.isEmpty(callFuncModel.getFunname())) {
            switch (callFuncModel.getFunname()) {
                case "finish_mobile":
                    dataBean.code = 0;
                    dataBean.msg = "";
                    // The reply goes out before finish so the page receives it before the activity
                    // closes.
                    function.onCallBack(viewModel.getGson().toJson(dataBean));
                    finish();
                    break;
                case "location_mobile":
                    // The JS callback waits in the view model until a location success or failure
                    // event answers it; a second request made before that replaces the stored
                    // callback.
                    viewModel.callback = function;
                    LocationPermissions.startLocationCheckPermission(this, viewModel, "开启位置权限，可享受更多服务！");
                    break;
            }
        }
    }

    @Override
    public void initViewObservable() {
        // The view model toggles this event's value on every toolbar left click, so each click
        // reaches this observer.
        viewModel.uiEvents.leftClickEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The toolbar back button follows the same rule as the back key: go back in
                // history if possible, otherwise finish.
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack();
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (binding.webView != null) {
            // clearCache(true) also removes disk cache files, and destroy comes after it because
            // the WebView cannot be used after destroy.
            binding.webView.clearCache(true);
            binding.webView.destroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed only when there is history to go back to; otherwise default
        // handling closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            if (binding.webView != null) {
                // Pauses the WebView together with the activity; any exception is printed and does
                // not crash the lifecycle call.
                binding.webView.onPause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            if (binding.webView != null) {
                // Resumes the WebView together with the activity, with the same exception handling
                // as onPause.
                binding.webView.onResume();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public WebviewViewModel initViewModel() {
        // The factory supplies the Application and AppApiRepository that the WebviewViewModel
        // constructor needs.
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getApplication());
        return new ViewModelProvider(this, factory).get(WebviewViewModel.class);
    }

    private void openFileChooser(WebChromeClient.FileChooserParams fileChooserParams) {
        Intent intent = fileChooserParams.createIntent();
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (TextUtils.isEmpty(intent.getType())) {
            intent.setType("*/*");
        }
        fileLauncher.launch(intent);
    }

    /*检查选择文件权限*/
    private void selectFileCheckPermission(WebChromeClient.FileChooserParams fileChooserParams) {
        // From API 33 the three READ_MEDIA permissions are checked; below that,
        // WRITE_EXTERNAL_STORAGE. Any missing one shows the explanation popup first. When all are
        // granted the request step still runs, so a single path opens the chooser.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_AUDIO) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO) != PackageManager.PERMISSION_GRANTED) {
                selectFileShowPermissionPopup(fileChooserParams);
            } else {
                selectFileRequestPermission(fileChooserParams);
            }
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                selectFileShowPermissionPopup(fileChooserParams);
            } else {
                selectFileRequestPermission(fileChooserParams);
            }
        }
    }

    /*选择文件先弹框提示*/
    private void selectFileShowPermissionPopup(WebChromeClient.FileChooserParams fileChooserParams) {
        // The popup is 80% of the screen width; for example, a 1080 px screen gives 864.
        // Confirming moves on to the permission request.
        new XPopup.Builder(this).
                maxWidth((int) (0.8 * ScreenUtils.getScreenWidth(this)))
                .asConfirm(null, "选择文件需要使用存储功能", null, "我知道了", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        selectFileRequestPermission(fileChooserParams);
                    }
                }, null, true).show();
    }

    /*请求选择文件权限*/
    public void selectFileRequestPermission(WebChromeClient.FileChooserParams fileChooserParams) {
        // Each call makes a new RxPermissions with logging off, and the subscription is handed to
        // viewModel.addSubscribe.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.setLogging(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            viewModel.addSubscribe(rxPermissions
                    .request(
                            Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.READ_MEDIA_AUDIO,
                            Manifest.permission.READ_MEDIA_VIDEO
                    )
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) {
                            // RxPermissions emits one Boolean that is true only when every listed
                            // permission is granted. Example: images granted but audio denied
                            // gives false, which shows a toast and sends null to the page.
                            if (granted) {
                                openFileChooser(fileChooserParams);
                            } else {
                                ToastUtil.showShort("选择文件需要使用存储功能");
                                mFilePathCallback.onReceiveValue(null);
                                mFilePathCallback = null;
                            }
                        }
                    }));
        } else {
            // Below API 33 the request covers both read and write storage, although the check
            // above looked only at write.
            viewModel.addSubscribe(rxPermissions
                    .request(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) {
                            if (granted) {
                                openFileChooser(fileChooserParams);
                            } else {
                                ToastUtil.showShort("选择文件需要使用存储功能");
                                mFilePathCallback.onReceiveValue(null);
                                mFilePathCallback = null;
                            }
                        }
                    }));
        }
    }

    /*选择图片先弹框提示*/
    private void selectImageShowPermissionPopup() {
        // Back and outside taps cannot dismiss this popup, so it closes only through confirm,
        // which opens the album.
        new XPopup.Builder(this).
                maxWidth((int) (0.8 * ScreenUtils.getScreenWidth(this)))
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asConfirm(null, "选择图片需要使用相机和存储功能进行拍摄或相册选择", null, "我知道了", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        selectImage();
                    }
                }, null, true).show();
    }

/**
 * 检查选择图片权限
 */
private void selectImageCheckPermission() {
    // Camera permission is checked along with media or storage permissions because the image path
    // offers taking photos as well as choosing them.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_AUDIO) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            selectImageShowPermissionPopup();
        } else {
            selectImage();
        }
    } else {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            selectImageShowPermissionPopup();
        } else {
            selectImage();
        }
    }
}

    /*选择图片进行上传*/
    private void selectImage() {
        EasyPhotos.createAlbum(this, true, false, GlideEngine.getInstance())
                .setFileProviderAuthority("com.tallarex.szgt.fileprovider")
                .start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> resultPhotos, boolean isOriginal) {
                        // Selected photos become a URI array in the same order; an empty selection
                        // gives a zero-length array, not null.
                        Uri[] uris = new Uri[resultPhotos.size()];
                        for (int i = 0; i < resultPhotos.size(); i++) {
                            uris[i] = resultPhotos.get(i).uri;
                        }
                        mFilePathCallback.onReceiveValue(uris);
                        mFilePathCallback = null;
                    }

                    @Override
                    public void onCancel() {
                        // Cancelling the album sends null, which the page treats as no file
                        // chosen.
                        mFilePathCallback.onReceiveValue(null);
                        mFilePathCallback = null;
                    }
                });
    }
}

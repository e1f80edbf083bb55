/*
 * Holds the screen's toolbar state, the visible and loading flags, a lazily created Gson shared
 * with the activity, and the pending JS callback of a location request. The constructor subscribes
 * to RxBus location success and failure events. Each event answers the stored callback once with a
 * JSON AppCallBackBean and then clears it, so a request receives at most one reply. Toolbar left
 * clicks become changes to leftClickEvent, which the activity observes.
 */
package com.tallarex.szgt.ui.common.webview;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;

import com.google.gson.Gson;
import com.smallbuer.jsbridge.core.CallBackFunction;
import com.tallarex.szgt.bean.AppCallBackBean;
import com.tallarex.szgt.bean.AppCallBackDataBean;
import com.tallarex.szgt.ui.base.ToolbarViewModel;

import unnamed.ActionNoArg;
import unnamed.AppApiRepository;
import unnamed.EventLiveData;
import unnamed.LocationService;
import unnamed.Logger;
import unnamed.RxBus;

public class WebviewViewModel extends ToolbarViewModel<AppApiRepository> {
    public ObservableField<Boolean> visible = new ObservableField<>(true);
    /**
     * True while the page is below 100% progress, as set by the activity's onProgressChanged.
     */
    public ObservableField<Boolean> loading = new ObservableField<>(false);
    private Gson gson;
    /**
     * Set by the activity for "location_mobile"; null when no location reply is pending.
     */
    public CallBackFunction callback;

    public WebviewViewModel(Application application, AppApiRepository apiRepository) {
        super(application, apiRepository);
        initToolbar();
        /*定位成功*/
        RxBus.getDefault().register(this, "MSG_LOCATION_SUCCESS",
                new ActionNoArg() {
                    @Override
                    public void call() {
                        // An event with no pending callback does nothing, and the callback is
                        // cleared in either case.
                        if (callback != null) {
                            AppCallBackBean<AppCallBackDataBean> dataBean = new AppCallBackBean<>();
                            AppCallBackDataBean callBackDataBean = new AppCallBackDataBean();
                            dataBean.code = 0;
                            dataBean.msg = "";
                            // String.valueOf turns a null value into the text "null", so missing
                            // fields reach the page as that string.
                            callBackDataBean.latitude = String.valueOf(LocationService.getInstance().getLatitude());
                            callBackDataBean.longitude = String.valueOf(LocationService.getInstance().getLongitude());
                            callBackDataBean.province = String.valueOf(LocationService.getInstance().location.getProvince());
                            callBackDataBean.cityName = String.valueOf(LocationService.getInstance().location.getCity());
                            String address = String.valueOf(LocationService.getInstance().location.getAddrStr());
                            // Strips a leading two-character "中国"; for example, "中国X市Y路" becomes
                            // "X市Y路".
                            if (!TextUtils.isEmpty(address) && address.startsWith("中国")) {
                                callBackDataBean.address = address.substring(2);
                            } else {
                                callBackDataBean.address = address;
                            }
                            callBackDataBean.districtName = String.valueOf(LocationService.getInstance().location.getDistrict());
                            callBackDataBean.districtCode = String.valueOf(LocationService.getInstance().location.getAdCode());
                            dataBean.data = callBackDataBean;
                            callback.onCallBack(getGson().toJson(dataBean));
                            Logger.d("APP回调定位信息:" + getGson().toJson(dataBean));
                        }
                        callback = null;
                    }
                });
        /*定位失败*/
        RxBus.getDefault().register(this, "MSG_LOCATION_FAIL",
                new ActionNoArg() {
                    @Override
                    public void call() {
                        if (callback != null) {
                            AppCallBackBean<AppCallBackDataBean> dataBean = new AppCallBackBean<>();
                            // A failure reply carries code -1 and a message but no data object.
                            dataBean.code = -1;
                            dataBean.msg = "定位失败";
                            callback.onCallBack(getGson().toJson(dataBean));
                            Logger.d("APP回调定位信息:" + getGson().toJson(dataBean));
                        }
                        callback = null;
                    }
                });
    }

    @Override
    protected void onLeftClick() {
        // A null or false value becomes true and true becomes false, so every click produces a new
        // value for observers.
        uiEvents.leftClickEvent.setValue(uiEvents.leftClickEvent.getValue() == null || !uiEvents.leftClickEvent.getValue());
    }

    /**
     * Created on first use and then reused for both parsing bridge input and serializing replies.
     */
    public Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    /**
     * Called from the constructor: hides the right text and icon, shows the back button, and
     * starts with a blank title until the intent or page supplies one.
     */
    public void initToolbar() {
        //初始化标题
        setRightTextVisible(View.GONE);
        setRightIconVisible(View.GONE);
        setLeftFinishVisible(View.VISIBLE);
        setTitleText("");
    }

    public void setTitle(String title) {
        setTitleText(title);
    }

    public static class UiEvents {
        public EventLiveData<Boolean> leftClickEvent = new EventLiveData<>();
    }

    public UiEvents uiEvents = new UiEvents();
}

/*
 * Handles a tap on a push notification through the Umeng notify-click helper. onCreate and
 * onNewIntent both pass the incoming intent to that helper, so a tap that reaches an already
 * running instance is routed the same way. The helper calls onMessage, which parses the raw JSON
 * with Gson and puts any custom payload into a "pushModel" extra. It then opens the splash screen
 * and finishes this activity.
 */
package com.tallarex.szgt.push;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.umeng.message.UmengNotifyClick;
import com.umeng.message.entity.UMessage;
import com.tallarex.szgt.R;
import com.tallarex.szgt.model.UMPushBodyModel;
import com.tallarex.szgt.ui.start.splash.SplashActivity;

import unnamed.Logger;

public class PushMsgActivity extends Activity {
    private final UmengNotifyClick notifyClick = new UmengNotifyClick() {
        @Override
        public void onMessage(UMessage uMessage) {
            String pushBody = uMessage.getRaw().toString();
            Logger.d("pushbody:" + pushBody);
            Bundle bundle = new Bundle();
            // An empty body, or JSON without a body or custom section, still opens the splash
            // screen, only with an empty bundle.
            if (!TextUtils.isEmpty(pushBody)) {
                UMPushBodyModel bodyModel = new Gson().fromJson(pushBody, UMPushBodyModel.class);
                if (bodyModel != null && bodyModel.getBody() != null&&bodyModel.getBody().getCustom()!=null) {
                    bundle.putSerializable("pushModel", bodyModel.getBody().getCustom());
                }
            }
            Intent intent = new Intent(PushMsgActivity.this, SplashActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pushmsg);
        notifyClick.onCreate(this, getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        notifyClick.onNewIntent(intent);
    }
}

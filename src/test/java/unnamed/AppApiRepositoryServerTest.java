package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.tallarex.mvvm.http.BaseResponse;
import com.tallarex.szgt.ServerRule;
import com.tallarex.szgt.model.AppLoginModel;
import com.tallarex.szgt.model.UserInfoModel;
import com.tallarex.szgt.request.AppLoginRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The repository as the app builds it, against the running stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppApiRepositoryServerTest {

    private static final String PHONE = "13800000001";

    @Rule
    public ServerRule rule = new ServerRule();

    /** Image captcha, then the SMS code it unlocks; answers the login request with that code. */
    private AppLoginRequest loginRequest(AppApiRepository repository) throws Exception {
        String captchaId = UUID.randomUUID().toString();
        Map<String, Object> imgParams = new HashMap<>();
        imgParams.put("captchaId", captchaId);
        assertFalse(repository.getImgCode(imgParams).blockingFirst().bytes().length == 0);
        Map<String, Object> smsParams = new HashMap<>();
        smsParams.put("captcha", rule.server.captchaCode(captchaId));
        smsParams.put("captchaId", captchaId);
        smsParams.put("cellphone", PHONE);
        assertEquals(0, repository.getSmsCodeCaptcha(smsParams).blockingFirst().getCode());
        AppLoginRequest request = new AppLoginRequest();
        request.cellphone = PHONE;
        request.smsCode = rule.server.lastSmsCode(PHONE);
        request.device = "test-device";
        return request;
    }

    @Test
    public void loginGivesTokenThatReturnsUserInfo() throws Exception {
        AppApiRepository repository = RetrofitClient.getRepository();
        assertEquals(401, repository.getUserInfo(new HashMap<>()).blockingFirst().getCode());

        BaseResponse<AppLoginModel> login = repository.appLogin(loginRequest(repository)).blockingFirst();
        assertEquals(0, login.getCode());
        UserSession.getInstance().setToken(login.getData().getTokenType() + " " + login.getData().getAccessToken());

        BaseResponse<UserInfoModel> info = repository.getUserInfo(new HashMap<>()).blockingFirst();
        assertEquals(0, info.getCode());
        assertEquals(PHONE, info.getData().getCellphone());
    }

    @Test
    public void wrongSmsCodeGives10002() throws Exception {
        AppApiRepository repository = RetrofitClient.getRepository();
        AppLoginRequest request = loginRequest(repository);
        request.smsCode = request.smsCode.equals("000000") ? "111111" : "000000";
        assertEquals(10002, repository.appLogin(request).blockingFirst().getCode());
    }
}

// Plain stand-in for the Tencent captcha SDK (not rebuilt): receives the captcha result as JSON.
package com.tencent.captchasdk;

import org.json.JSONObject;

public interface TCaptchaVerifyListener {
    void onVerifyCallback(JSONObject jsonObject);
}

package com.zalronix.jnb.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.zalronix.jnb.app.AppApplication;
import com.zalronix.jnb.entity.HomeIndexBean;
import com.zalronix.jnb.http.JsonCallback;
import com.zalronix.jnb.http.LjbResponse;

/**
 * 首页配置: loads Index/index and keeps it in preferences for the tabs, which read it instead of
 * asking the server: HOMEINDEX (the whole config as JSON), GoodsCategory (the category list as
 * JSON, one mall tab each) and getStatus / getVersion (integer text from the config's "version"
 * object, "0" when absent, since the tabs parse them).
 */
public class GetIndexAPI {

    public static void getIndex() {
        OkGo.<LjbResponse<HomeIndexBean>>get("https://api.mall.example/api/Index/index")
                .execute(new JsonCallback<LjbResponse<HomeIndexBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<HomeIndexBean>> response) {
                        HomeIndexBean bean = response.body().getData();
                        if (bean == null) {
                            return;
                        }
                        Gson gson = new Gson();
                        AppApplication app = AppApplication.getInstance();
                        SharePreUtil.saveStringData(app, "HOMEINDEX", gson.toJson(bean));
                        SharePreUtil.saveStringData(app, "GoodsCategory",
                                bean.getCategory() == null ? "[]" : gson.toJson(bean.getCategory()));
                        // Read by name, so the fields may be numbers or text in VersionStateBean.
                        JsonElement version = gson.toJsonTree(bean.getVersion());
                        JsonObject state = version.isJsonObject() ? version.getAsJsonObject() : new JsonObject();
                        SharePreUtil.saveStringData(app, "getStatus", intText(state.get("status")));
                        SharePreUtil.saveStringData(app, "getVersion", intText(state.get("version")));
                    }

                    @Override
                    public void onError(Response<LjbResponse<HomeIndexBean>> response) {
                        super.onError(response);
                        MyLogUtils.Log_e("首页配置加载失败：" + response.getException().getMessage());
                    }
                });
    }

    private static String intText(JsonElement value) {
        if (value == null || !value.isJsonPrimitive()) {
            return "0";
        }
        try {
            return String.valueOf(Integer.parseInt(value.getAsString().trim()));
        } catch (NumberFormatException e) {
            return "0";
        }
    }
}

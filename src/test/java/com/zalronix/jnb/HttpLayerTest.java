/*
 * Drives the app's HTTP client and JsonCallback through one GET that succeeds and one login POST
 * that fails. Each callback's result is kept in an AtomicReference, and waitFor polls it until it
 * is set. The first case checks that the parsed body's data reaches onSuccess. The second checks
 * that a server error code is routed to onError, with the server's message as the exception's
 * message.
 */
package com.zalronix.jnb;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.zalronix.jnb.entity.GetArticleBean;
import com.zalronix.jnb.entity.UserBean;
import com.zalronix.jnb.http.JsonCallback;
import com.zalronix.jnb.http.LjbResponse;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The app's HTTP layer (OkGo replacement + JsonCallback) against the backend replacement on 127.0.0.1. */
public class HttpLayerTest extends AppTestBase {

    @Test
    public void successDeliversParsedData_errorCodeReachesOnErrorWithServerMessage() {
        // The callback runs outside the test's own flow, so its result goes into an
        // AtomicReference that waitFor can poll until it is non-null.
        AtomicReference<String> url = new AtomicReference<>();
        OkGo.<LjbResponse<GetArticleBean>>get("https://api.shop.example/api/Article/getArticle").params("id", "8")
                .execute(new JsonCallback<LjbResponse<GetArticleBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<GetArticleBean>> response) {
                        url.set(response.body().getData().getDoc_url());
                    }
                });
        waitFor(() -> url.get() != null);
        assertTrue(url.get(), url.get().endsWith("/doc/8.html"));

        AtomicReference<String> error = new AtomicReference<>();
        OkGo.<LjbResponse<UserBean>>post("https://api.mall.example/api/Account/login")
                .params("mobile", "13800000001").params("password", "wrong-one")
                .execute(new JsonCallback<LjbResponse<UserBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<UserBean>> response) {
                        // A non-null marker stops waitFor at once, so assertEquals fails with a
                        // readable value instead of the wait timing out.
                        error.set("unexpected success");
                    }

                    @Override
                    public void onError(Response<LjbResponse<UserBean>> response) {
                        error.set(response.getException().getMessage());
                    }
                });
        waitFor(() -> error.get() != null);
        assertEquals("账号或密码错误", error.get());
    }
}

/*
 * Privacy consent dialog shown with a caller-supplied theme. onCreate builds the message with two
 * clickable blue links that open policy web pages, whose URLs are read from shared preferences,
 * and wires the two buttons. Declining shows a toast and calls CallBack.onCancel without
 * dismissing. Agreeing stores two consent flags, initialises UMConfigure and YmConfig, calls
 * initAdConfig and dismisses.
 */
package com.zalronix.jnb.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.iBookStar.views.YmConfig;
import com.umeng.commonsdk.UMConfigure;
import com.zalronix.jnb.R;
import com.zalronix.jnb.utils.IntentUtils;
import com.zalronix.jnb.utils.SharePreUtil;
import com.zalronix.jnb.utils.ToastUtils;

/**
 * 隐私弹窗
 */

public class PrivacyDialog extends Dialog {

    private CallBack callBack;
    private SpannableString spanString;

    public PrivacyDialog(Context context, int theme, CallBack callBack) {
        super(context, theme);
        this.callBack = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy);
        setCanceledOnTouchOutside(false);
        TextView tvContent = findViewById(R.id.tv_content);
        TextView tvCancel = findViewById(R.id.tv_canlce);
        TextView tvSub = findViewById(R.id.tv_sub);


        // The span offsets below index into this exact string, so any change to the text must move
        // them too.
        String content = "欢迎使用示例好物店APP。我们非常重视您的个人信息和隐私保护，在您使用示例好物店服务之前，请您务必审慎阅读《隐私条款》和《服务条款》，并充分理解协议条款内容。我们将严格按照您同意的各项条款使用您的个人信息，以便为您提供更好的服务。";
        spanString = new SpannableString(content);
        // Links characters 53 up to, but not including, 59. A tap loads the URL saved under
        // privacy_policy_url, or an empty string if none is saved.
        spanString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                IntentUtils.startWebViewActivity(getContext(), "隐私条款", SharePreUtil.getStringData(getContext(), "privacy_policy_url", ""), "url");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#2285F5"));  //此处设置颜色
                ds.setUnderlineText(false);
            }
        }, 53, 59, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Second link, over characters 60 up to 66, with the same styling. A tap loads
        // service_policy_url.
        spanString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                IntentUtils.startWebViewActivity(getContext(), "服务条款", SharePreUtil.getStringData(getContext(), "service_policy_url", ""), "url");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#2285F5"));  //此处设置颜色
                ds.setUnderlineText(false);
            }
        }, 60, 66, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent.setText(spanString);
        // ClickableSpans only receive taps with LinkMovementMethod. The transparent highlight
        // hides the pressed-link colour.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setHighlightColor(Color.parseColor("#00000000")); //设置点击后的颜色为透明

        // Does not dismiss; closing or exiting is left to the onCancel implementation.
        tvCancel.setOnClickListener(v -> {
            ToastUtils.showShort("很抱歉，若你不同意隐私政策，我们将无法为你提供服务");
            callBack.onCancel();
        });

        tvSub.setOnClickListener(v -> {
            // Both flags are saved before the SDK init calls, so consent is recorded before any
            // initialisation runs.
            SharePreUtil.saveBooleanData(getContext(), "isPrivacyOpen", true);
            SharePreUtil.saveBooleanData(getContext(), "auth_umeng", true);
            UMConfigure.init(getContext(), UMConfigure.DEVICE_TYPE_PHONE,"");
            YmConfig.initNovel(getContext(), "YOUR_NOVEL_APP_ID");
            initAdConfig();
            dismiss();
        });
    }

    public void initAdConfig() {
    }

    /**
     * Implemented by the host to handle the user declining the privacy terms.
     */
    public interface CallBack {
        void onCancel();
    }
}

package com.zalronix.jnb.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import com.zalronix.jnb.R;
import com.zalronix.jnb.entity.VersionBean;
import com.zalronix.jnb.utils.ToastUtils;

/**
 * 升级弹框: tells that a newer version exists. 立即更新 opens this app's page in the app market;
 * 以后再说 closes the dialog.
 */
public class UpdataApkDialog extends Dialog {

    /**
     * Used to start the market intent and to read the package name.
     */
    private Activity mActivity;
    private VersionBean versionBean;

    public UpdataApkDialog(Activity activity, int theme, VersionBean versionBean) {
        super(activity, theme);
        this.mActivity = activity;
        // The bean must be non-null before the dialog is first shown, because onCreate reads it.
        this.versionBean = versionBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_updata_apk);
        // A touch outside does not close the dialog, but the back key still can.
        setCanceledOnTouchOutside(false);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("发现新版本（版本号 " + versionBean.getVerCode() + "）");
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_sub).setOnClickListener(v -> {
            dismiss();
            // The package name is read at run time, so the market page matches the installed app's
            // id.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + mActivity.getPackageName()));
            try {
                mActivity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // Devices without an app market cannot open the page.
                ToastUtils.showShort("未找到应用市场，请稍后手动更新");
            }
        });
    }
}

/*
 * Shows the user's referrer from the intent extras "mobile", "inviteCode" and "name", and opens
 * the dialer on that number when the phone row is tapped.
 */
package com.zalronix.jnb.ui.set;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalronix.jnb.R;
import com.zalronix.jnb.app.BaseActivity;

public class MyInviterActivity extends BaseActivity {
    private ImageView mImgDefaultReturn;
    private TextView mTxtDefaultTitle;
    private LinearLayout mLlPhone;
    private TextView mTvPhone;
    private TextView mTvInviteCode;
    private TextView mTvName;
    /**
     * Kept so the click handler dials the same number shown on screen.
     */
    private String mobile;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_inviter;
    }

    @Override
    protected void initView() {
        mImgDefaultReturn = findViewById(R.id.img_default_return);
        mTxtDefaultTitle = findViewById(R.id.txt_default_title);
        mLlPhone = findViewById(R.id.ll_phone);
        mTvPhone = findViewById(R.id.tv_phone);
        mTvInviteCode = findViewById(R.id.tv_invite_code);
        mTvName = findViewById(R.id.tv_name);

        mTxtDefaultTitle.setText("推荐人");

        // The intent must carry extras; a missing key gives null, and its TextView then shows
        // nothing.
        Bundle extras = getIntent().getExtras();
        mobile = extras.getString("mobile");
        mTvPhone.setText(mobile);
        mTvInviteCode.setText(extras.getString("inviteCode"));
        mTvName.setText(extras.getString("name"));
        initEvent();
    }

    private void initEvent() {
        mImgDefaultReturn.setOnClickListener(v -> onBackPressed());
        mLlPhone.setOnClickListener(v -> {
            // With no number nothing happens. ACTION_DIAL only fills in the dialer and the user
            // still places the call, so no call permission is needed.
            if (!TextUtils.isEmpty(mobile)) {
                startActivity((new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + mobile))));
            }
        });
    }
}

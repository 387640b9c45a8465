/*
 * Shows the current user's mutual-aid summary: total given, total helped, total received and days
 * since joining. These come from the PublicWelfarePoolsBean passed in the intent, while the avatar
 * and nickname come from shared preferences. Taps on three rows open further screens, and the
 * return button closes this one.
 */
package com.zalronix.jnb.ui.we;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.zalronix.jnb.R;
import com.zalronix.jnb.app.EventActivity;
import com.zalronix.jnb.bus.MessageEvent;
import com.zalronix.jnb.entity.PublicWelfarePoolsBean;
import com.zalronix.jnb.utils.ImageUtil;
import com.zalronix.jnb.utils.MyLogUtils;
import com.zalronix.jnb.utils.SharePreUtil;

public class MyHelpActivity extends EventActivity {

    @BindView(R.id.txt_default_title)
    TextView txtTitle;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_total_give)
    TextView tvTotalGive;
    @BindView(R.id.tv_total_help)
    TextView tvTotalHelp;
    @BindView(R.id.tv_total_get)
    TextView tvTotalGet;
    @BindView(R.id.tv_create_day)
    TextView tvCreateDay;
    private PublicWelfarePoolsBean bean;

    @Override
    protected void initView() {
        MyLogUtils.Log_e("我的互助");
        txtTitle.setText("我的互助");
        // Precondition: the intent must carry a PublicWelfarePoolsBean under "bean" whose user is
        // set, because the lines below dereference both without a check.
        bean = (PublicWelfarePoolsBean) getIntent().getSerializableExtra("bean");
        tvTotalGive.setText(bean.getUser().getTotal_give()+"元");
        tvTotalHelp.setText(bean.getUser().getTotal_help()+"人");
        tvTotalGet.setText(bean.getUser().getTotal_get()+"元");
        tvCreateDay.setText("已加入"+bean.getUser().getCreate_day()+"天");
        //头像
        ImageUtil.loadHeader(ivIcon, SharePreUtil.getStringData(mContext, "headimg", ""));
        //昵称
        tvName.setText(SharePreUtil.getStringData(mContext, "username", "游客"));
    }

    /**
     * Returns a bare intent. Callers must add the "bean" extra before starting it, or initView
     * fails.
     */
    public static Intent actionToActivity(Context context) {
        return new Intent(context, MyHelpActivity.class);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_help;
    }


    /**
     * Each id listed here needs a matching case below; a click whose id has no case does nothing.
     */
    @OnClick({R.id.img_default_return, R.id.ll_helped, R.id.ll_question, R.id.ll_ask_for_help})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_helped:
                startActivity(HelpedActivity.class, null);
                break;
            case R.id.ll_question:
                Bundle b = new Bundle();
                b.putString("title", "热点问题");
                // The type goes into the bundle as a string, next to the title.
                b.putString("type", "3");
                startActivity(CommonQuestionActivity.class, b);
                break;
            case R.id.ll_ask_for_help:
                startActivity(AskForHelpActivity.class, null);
                break;
            case R.id.img_default_return:
                finish();
                break;
        }
    }

    @Override
    public void initImmersionBar() {
        // Treats fl_content as the title bar so ImmersionBar keeps it clear of the status bar, and
        // switches the status bar to dark icons.
        ImmersionBar.with(this)
                .titleBar(R.id.fl_content)
                .statusBarDarkFont(true)
                .init();
    }


    @Override
    public void initEvent(MessageEvent event) {
        event.getEventCode();
    }

}

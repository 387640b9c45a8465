package com.zalronix.jnb;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalronix.jnb.app.BaseActivity;
import com.zalronix.jnb.utils.MyLogUtils;

/**
 * 资讯: the page that hosts the Baidu content (CPU) feed. The Baidu SDK here is a stand-in with no
 * content component, so the page holds only the title and the reading reward the callers pass in
 * ("lookNum" read today, "award" per article).
 */
public class CpuAdActivity extends BaseActivity {

    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.tv_desc)
    TextView tvDesc;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cpu_ad;
    }

    @Override
    protected void initView() {
        MyLogUtils.Log_e("资讯页面");
        txtDefaultTitle.setText("热点资讯");
        String lookNum = getIntent().getStringExtra("lookNum");
        String award = getIntent().getStringExtra("award");
        tvDesc.setText("阅读资讯可获得经验值和活跃值+" + award + "，今日已阅读" + lookNum + "篇");
    }

    @OnClick(R.id.img_default_return)
    public void onClick() {
        finish();
    }
}

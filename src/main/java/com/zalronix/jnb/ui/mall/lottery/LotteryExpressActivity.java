package com.zalronix.jnb.ui.mall.lottery;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalronix.jnb.R;
import com.zalronix.jnb.adapter.LogisticsAdapter;
import com.zalronix.jnb.app.BaseActivity;
import com.zalronix.jnb.entity.Lottery;
import com.zalronix.jnb.utils.MyLogUtils;

import java.util.ArrayList;

/**
 * 奖品物流: the prize's delivery address and shipping traces, from the express info the detail page
 * passes in after the prize was claimed. Nothing is requested here.
 */
public class LotteryExpressActivity extends BaseActivity {

    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.tv_consignee)
    TextView tvConsignee;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lottery_express;
    }

    @Override
    protected void initView() {
        MyLogUtils.Log_e("奖品物流");
        txtDefaultTitle.setText("查看物流");
        Lottery.ExpressInfo express = (Lottery.ExpressInfo) getIntent().getSerializableExtra("express");

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        LogisticsAdapter adapter = new LogisticsAdapter(R.layout.item_logistics_information_list, new ArrayList<>());
        recyclerView.setAdapter(adapter);
        if (express == null) {
            adapter.setEmptyView(getEmptyView(recyclerView));
            return;
        }
        tvConsignee.setText("收货人：" + express.consignee);
        tvMobile.setText(express.mobile);
        tvAddress.setText("收货地址：" + express.address);

        // The header takes layout position 0, so the adapter's highlighted row (position 1) is the
        // newest trace, as on the order logistics page.
        View header = getLayoutInflater().inflate(R.layout.layout_logistics_top, (ViewGroup) recyclerView.getParent(), false);
        ((TextView) header.findViewById(R.id.tv_name)).setText("物流公司：" + express.shipping_name);
        ((TextView) header.findViewById(R.id.tv_num)).setText("物流单号：" + express.invoice_no);
        adapter.addHeaderView(header);
        if (express.delivery != null && express.delivery.getTraces() != null) {
            adapter.replaceData(express.delivery.getTraces());
        }
    }

    @OnClick(R.id.img_default_return)
    public void onClick() {
        finish();
    }

    /**
     * Build launch intents here so the extra key matches the one initView reads.
     */
    public static Intent actionToActivity(Context context, Lottery.ExpressInfo express) {
        Intent intent = new Intent(context, LotteryExpressActivity.class);
        intent.putExtra("express", express);
        return intent;
    }
}

/*
 * A bottom sheet for posting a request to buy or sell points: it slides up over a dimmed
 * background and offers two segment tabs, a money field, a count field and a cancel button. The
 * money and count fields each get one EditInputFilter, built with different arguments and
 * messages. Choosing a tab replaces the total label with one of two fixed strings, the sell tab
 * adding a fee note, so the totals are not computed from the inputs.
 */
package com.zalronix.jnb.view;

import android.content.Context;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.flyco.animation.SlideEnter.SlideBottomEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.widget.popup.base.BasePopup;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zalronix.jnb.R;
import com.zalronix.jnb.utils.EditInputFilter;

/**
 * 发布求交易
 */
public class ReleasePop extends BasePopup<ReleasePop> {

    SegmentTabLayout segmentTabLayout;
    private EditText etMoney;
    private EditText etCount;
    private TextView tvAllAmount;
    private TextView tvCancel;
    /**
     * Tab positions follow this order, with 0 for buy and 1 for sell, matching the switch below.
     */
    private String[] mTitles = {"我要买积分", "我要卖积分"};

    public ReleasePop(Context context) {
        super(context);
    }

    @Override
    public View onCreatePopupView() {
        alignCenter(true);//居中对齐
        gravity(Gravity.BOTTOM);//弹出框的方向
        showAnim(new SlideBottomEnter());//动画方式
        dismissAnim(new SlideBottomExit());//消失动画效果
        offset(0, 0);//偏移
        dimEnabled(true);//背景变暗
        return View.inflate(mContext, R.layout.layout_release_pop, null);
    }

    @Override
    public void setUiBeforShow() {
        segmentTabLayout = findViewById(R.id.segment_tab_layout);
        tvCancel = findViewById(R.id.tv_cancel);
        tvAllAmount = findViewById(R.id.tv_all_amount);
        etMoney = findViewById(R.id.et_money);
        etCount = findViewById(R.id.et_count);

        InputFilter[] filters = {new EditInputFilter(10.55, 4, "输入的金额超过最大金额")};
        etMoney.setFilters(filters);

        InputFilter[] countFilters = {new EditInputFilter(10.00, 0, "输入的数量大于已有数量")};
        etCount.setFilters(countFilters);

        segmentTabLayout.setTabData(mTitles);
        segmentTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Any other position leaves the label unchanged, and only two tabs exist.
                switch (position) {
                    case 0:
                        tvAllAmount.setText("总额：￥3.55");
                        break;
                    case 1:
                        tvAllAmount.setText("总额：￥3.55（手续费0.35积分）");
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // Cancel only dismisses; the entered values are neither read nor cleared.
        tvCancel.setOnClickListener(view -> {
            dismiss();
        });
    }
}

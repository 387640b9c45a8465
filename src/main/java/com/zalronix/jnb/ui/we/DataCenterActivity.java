/*
 * Shows the data-center statistics screen: once the layout is bound, initView sets the title and
 * fires one GET request whose JSON body is parsed into an LjbResponse wrapping an IdcIndexBean. On
 * success the bean's five values are written into the five bound TextViews, and on failure a short
 * toast is shown. The return image only finishes the activity.
 */
package com.zalronix.jnb.ui.we;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.zalronix.jnb.R;
import com.zalronix.jnb.app.BaseActivity;
import com.zalronix.jnb.entity.IdcIndexBean;
import com.zalronix.jnb.http.JsonCallback;
import com.zalronix.jnb.http.LjbResponse;
import com.zalronix.jnb.utils.StringUtils;
import com.zalronix.jnb.utils.ToastUtils;

/**
 * 数据中心
 */
public class DataCenterActivity extends BaseActivity {
    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.tv_diamond)
    TextView tvDiamond;
    @BindView(R.id.tv_y_diamond)
    TextView tvYDiamond;
    @BindView(R.id.tv_today_diamond)
    TextView tvTodayDiamond;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_count)
    TextView tvCount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_data_center;
    }

    @Override
    protected void initView() {
        txtDefaultTitle.setText("数据中心");

        //获取数据
        getData();
    }

    @OnClick(R.id.img_default_return)
    public void onClick() {
        finish();
    }

    /**
     * 获取数据中心统计数据
     */
    public void getData() {
        // Tagging the request with this activity lets OkGo cancel it by that tag, for example when
        // the screen closes.
        OkGo.<LjbResponse<IdcIndexBean>>get("https://api.shop.example/api/Idc/index")
                .tag(this)
                .execute(new JsonCallback<LjbResponse<IdcIndexBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<IdcIndexBean>> response) {
                        // The data object is read straight from the body, and each getter below
                        // feeds exactly one TextView.
                        IdcIndexBean idcIndexBean = response.body().getData();
                        tvDiamond.setText(idcIndexBean.getTotal());
                        // Only the issued count gets a prefix label; the other values are shown
                        // exactly as returned.
                        tvYDiamond.setText("已发放" + idcIndexBean.getCirculate());
                        tvTodayDiamond.setText(idcIndexBean.getYield());
                        tvMoney.setText(idcIndexBean.getBenefit_pool());
                        tvCount.setText(idcIndexBean.getTotal_member());
                    }

                    @Override
                    public void onError(Response<LjbResponse<IdcIndexBean>> response) {
                        super.onError(response);
                        // The toast text is whatever StringUtils.isContainChinese derives from the
                        // exception message, shown after the base callback's own error handling
                        // has run.
                        ToastUtils.showShort(StringUtils.isContainChinese(response.getException().getMessage()));
                    }
                });
    }
}

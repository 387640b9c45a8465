/*
 * Store renewal screen. It takes the StoreDataBean that MyShopActivity passed as "shop_bean" and
 * fills its text from that bean, with no request of its own. Either renew button first needs the
 * stored pay-password flag. Once it is set, a confirmation dialog leads to PayPasswordPop, and the
 * password entered there is posted with the store id to the renewal endpoint. On success it posts
 * MessageEvent 100021 through RxBus, which makes MyShopActivity refetch, and then closes.
 */
package com.zalronix.jnb.ui.mall;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.zalronix.jnb.R;
import com.zalronix.jnb.app.BaseActivity;
import com.zalronix.jnb.bus.MessageEvent;
import com.zalronix.jnb.bus.RxBus;
import com.zalronix.jnb.entity.StoreDataBean;
import com.zalronix.jnb.http.JsonCallback;
import com.zalronix.jnb.http.LjbResponse;
import com.zalronix.jnb.ui.set.SetPasswordActivity;
import com.zalronix.jnb.ui.we.AboutMeActivity;
import com.zalronix.jnb.utils.MyLogUtils;
import com.zalronix.jnb.utils.SharePreUtil;
import com.zalronix.jnb.utils.StringUtils;
import com.zalronix.jnb.utils.ToastUtils;
import com.zalronix.jnb.view.BaseTitleDialog;
import com.zalronix.jnb.view.PayPasswordPop;

public class MyShopGoOnActivity extends BaseActivity {

    @BindView(R.id.img_default_return)
    ImageView back;

    @BindView(R.id.txt_default_title)
    TextView txtTitle;

    @BindView(R.id.tv_msg)
    TextView tvShopMsg;

    @BindView(R.id.tv_year_diamond)
    TextView tvYearDiamond;

    @BindView(R.id.tv_frozen_diamond)
    TextView tvFrozenDiamond;

    @BindView(R.id.tv_time)
    TextView tvTime;


    private StoreDataBean data;

    @Override
    protected void initView() {
        MyLogUtils.Log_e("我的店铺续费");
        txtTitle.setText("我的店铺");
        back.setOnClickListener(v -> finish());
        // The bean must already be here, because getData reads its fields straight away.
        data = (StoreDataBean) getIntent().getSerializableExtra("shop_bean");
        getData();
    }

    /**
     * tv_go and tv_go2 run the same renewal flow.
     */
    @OnClick({R.id.tv_tel, R.id.tv_go,R.id.tv_go2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_tel:
                startActivity(AboutMeActivity.class, null);
                break;
            case R.id.tv_go:
            case R.id.tv_go2:
                // The flag defaults to "0" when absent, and that value sends the user to set a
                // password first.
                if ("0".equals(SharePreUtil.getStringData(mContext, "is_paypwd", "0"))) {
                    startActivity(SetPasswordActivity.class, null);
                    ToastUtils.showShort("请先设置交易密码");
                } else {
                    // Only the confirm branch goes on to ask for the password. The other button
                    // just closes the dialog.
                    final BaseTitleDialog confirmDialog = new BaseTitleDialog(mContext, R.style.SubmitDialog, "是否确定续费?");
                    confirmDialog.show();
                    confirmDialog.setiDialogListenter(new BaseTitleDialog.IDialogListenter() {
                        @Override
                        public void onSuccess() {
                            confirmDialog.dismiss();
                            PayPasswordPop pop = new PayPasswordPop(MyShopGoOnActivity.this);
                            // tvShopMsg serves only as the anchor whose window hosts the popup.
                            // The popup sits centred at the bottom with no offset.
                            pop.showAtLocation(tvShopMsg, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                            // The entered password string goes straight to renewStore.
                            pop.setiListener(passwordStr -> renewStore(passwordStr));
                        }

                        @Override
                        public void onFail() {
                            confirmDialog.dismiss();
                        }
                    });
                }
                break;
        }
    }

    /**
     * Posts the store id and password. NO_CACHE means the submission is never answered from a
     * stored response.
     */
    private void renewStore(String password) {
        showProgressDialog("数据提交中...");
        OkGo.<LjbResponse<Object>>post("https://api.shop.example/api/Store/doStoreDelay")
                .tag(this)
                .params("store_id", data.getId())
                .cacheTime(CacheEntity.CACHE_NEVER_EXPIRE)
                .cacheMode(CacheMode.NO_CACHE)
                .params("password", password)
                .execute(new JsonCallback<LjbResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<Object>> response) {
                        dissmissProgressDialog();
                        ToastUtils.showShort("续费成功！");
                        // This code matches the check in MyShopActivity.initEvent, which fetches
                        // the store data again.
                        RxBus.getDefault().post(new MessageEvent(100021));
                        finish();
                    }

                    @Override
                    public void onCacheSuccess(Response<LjbResponse<Object>> response) {
                        super.onCacheSuccess(response);
                    }

                    @Override
                    public void onError(Response<LjbResponse<Object>> response) {
                        super.onError(response);
                        dissmissProgressDialog();
                        // The server's error message, after StringUtils.isContainChinese, is shown
                        // as a toast, and the screen stays open for another try.
                        ToastUtils.showShort(StringUtils.isContainChinese(response.getException().getMessage()));
                    }
                });
    }

    /**
     * Despite the name, it makes no request and only formats text from the passed bean. For
     * example, year_diamond 100 shows "100积分", and the time line reads
     * "<created_at>入驻，<expired_at>到期".
     */
    private void getData() {
        tvYearDiamond.setText(data.getYear_diamond() + "积分");
        tvFrozenDiamond.setText(data.getFrozen_diamond() + "");
        tvTime.setText(data.getCreated_at() + "入驻，" + data.getExpired_at() + "到期");
        // A two-point notice about the frozen points and the yearly fee. The fee is filled in from
        // year_diamond.
        tvShopMsg.setText("1、商家入驻申请：冻结的积分满期一年若不继续经营可以申请退回，入驻后未满一年不得提前退回，到期后一个月内不续期自动下架店铺。\n" +
                "2、商家每年的年费" + data.getYear_diamond() + "积分，不经营不需要续，扣完需要自己缴纳。首年免费，此项不可退。");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_shop_goon;
    }
}

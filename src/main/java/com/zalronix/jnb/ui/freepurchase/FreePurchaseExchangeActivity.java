/*
 * Shows the order screen for a free-purchase item and submits the exchange order. actionToActivity
 * builds the launch intent with the goods detail and quantity. initView reads them back, fills in
 * the image, name, unit price and total by goods type, sets the click handlers and then requests
 * the address list. A shipping address comes from the first list entry or from AddressListActivity
 * through onActivityResult, and refreshAddress stores its id in shippingAddressId. Submitting
 * needs the pay password flag set and an address chosen; it then opens PayPasswordPop, whose
 * callback posts the order with the entered password and closes the screen on success.
 */
package com.zalronix.jnb.ui.freepurchase;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.zalronix.jnb.R;
import com.zalronix.jnb.app.BaseActivity;
import com.zalronix.jnb.entity.AddressListBean;
import com.zalronix.jnb.entity.FreePurchaseGoodsDetail;
import com.zalronix.jnb.http.JsonCallback;
import com.zalronix.jnb.http.LjbResponse;
import com.zalronix.jnb.ui.mall.address.AddressListActivity;
import com.zalronix.jnb.ui.set.SetPasswordActivity;
import com.zalronix.jnb.utils.ImageUtil;
import com.zalronix.jnb.utils.MyLogUtils;
import com.zalronix.jnb.utils.SharePreUtil;
import com.zalronix.jnb.utils.StringUtils;
import com.zalronix.jnb.utils.ToastUtils;
import com.zalronix.jnb.view.PayPasswordPop;

import java.util.ArrayList;
import java.util.List;

/**
 * The launching intent must carry the 'detail' and 'count' extras that actionToActivity writes,
 * because submitExchange reads detail.goods_id directly.
 */
public class FreePurchaseExchangeActivity extends BaseActivity {


    @BindView(R.id.img_default_return)
    ImageView mImgDefaultReturn;
    @BindView(R.id.txt_default_title)
    TextView mTxtDefaultTitle;
    @BindView(R.id.ll_no_address)
    LinearLayout mLlNoAddress;
    @BindView(R.id.ll_address)
    LinearLayout mLlAddress;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_goods_num)
    TextView mTvGoodsNum;
    @BindView(R.id.ll_c)
    LinearLayout mLlC;
    @BindView(R.id.et)
    EditText mEt;
    @BindView(R.id.ll_diamond)
    LinearLayout mLlDiamond;
    @BindView(R.id.iv_diamond)
    ImageView mIvDiamond;
    @BindView(R.id.iv_experience)
    ImageView mIvExperience;
    @BindView(R.id.tv_all_diamond)
    TextView mTvAllDiamond;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.iv_all_diamond)
    ImageView mIvAllDiamond;
    @BindView(R.id.iv_all_experience)
    ImageView mIvAllExperience;
    @BindView(R.id.tv_diamond)
    TextView mTvDiamond;
    @BindView(R.id.goods_image)
    ImageView mGoodsImage;
    @BindView(R.id.tv_goods_name)
    TextView mTvGoodsName;
    @BindView(R.id.tv_spec)
    TextView mTvSpec;
    @BindView(R.id.iv_love)
    ImageView ivLove;
    @BindView(R.id.iv_all_love)
    ImageView ivAllLove;
    @BindView(R.id.tv_rate)
    TextView tvRate;

    /**
     * Goods passed in by the caller. Its type field (1, 2 or 3) decides which price, icons and
     * colour are shown.
     */
    private FreePurchaseGoodsDetail detail;
    /**
     * Quantity from the intent, or 0 when the extra is absent. It multiplies the unit price and is
     * sent as goods_num.
     */
    private int count;
    /**
     * Stays empty until refreshAddress receives an address, and the submit handler stops while it
     * is empty.
     */
    private String shippingAddressId="";

    /**
     * Request code that onActivityResult checks to recognise a result from the address picker.
     */
    private final int REQUEST_SELECT_ADDRESS = 1;




    /**
     * Returns the layout resource and logs the page entry each time it is asked for.
     */
    @Override
    protected int getLayoutId() {
        MyLogUtils.Log_e("0元购买-提交订单页面");

        return R.layout.activity_free_purchase_exchange;
    }

    @Override
    protected void initView() {
        mTxtDefaultTitle.setText("订单");

        // Both keys match those written by actionToActivity. A missing count reads as 0, so the
        // subtotal and total come out as 0.
        detail = (FreePurchaseGoodsDetail) getIntent().getSerializableExtra("detail");
        count = getIntent().getIntExtra("count",0);

        // Without detail no goods data is shown, but initEvent and loadAddress still run below.
        if (detail != null) {
            //列表
            List<String> photoUrls = new ArrayList<>();
            if (detail.photo != null) {
                for (FreePurchaseGoodsDetail.Photo photo : detail.photo) {
                    photoUrls.add(photo.image_url);
                }
            }
            //设置图片
            if (detail.photo != null && detail.photo.size() > 0) {
                ImageUtil.loadErrorImageView(mContext, detail.photo.get(0).image_url, mGoodsImage);
            } else {
                ImageUtil.loadErrorImageView(mContext, "", mGoodsImage);
            }
            //设置价格
            if (detail.type == 1) {
                //经验值
                mIvDiamond.setVisibility(View.GONE);
                mIvAllDiamond.setVisibility(View.GONE);
                ivLove.setVisibility(View.GONE);
                ivAllLove.setVisibility(View.GONE);

                mIvExperience.setVisibility(View.VISIBLE);
                mIvAllExperience.setVisibility(View.VISIBLE);

                mTvDiamond.setTextColor(Color.parseColor("#ff5c5a"));
                mTvAllDiamond.setTextColor(Color.parseColor("#ff5c5a"));

                mTvDiamond.setText(StringUtils.formatFloatNumber(detail.exp));
                // subtotalText is a formatted string that is parsed again below, so formatFloatNumber
                // must return text Double.parseDouble accepts.
                String subtotalText=StringUtils.formatFloatNumber(Double.valueOf(detail.exp) * count);
                double rate=Double.parseDouble(SharePreUtil.getStringData(mContext,"trade_rate","1"));

                mTvAllDiamond.setText(StringUtils.getTwoDecimal(""+Double.parseDouble(subtotalText)));
                String feeText = StringUtils.getTwoDecimal("" +  (Double.parseDouble(subtotalText) * Double.parseDouble(SharePreUtil.getStringData(mContext,"trade_rate","1"))));
                tvRate.setVisibility(View.GONE);
            } else if(detail.type == 2){

                // Type 2 shows only the diamond icons and draws both prices in blue.
                mIvDiamond.setVisibility(View.VISIBLE);
                mIvAllDiamond.setVisibility(View.VISIBLE);

                mIvExperience.setVisibility(View.GONE);
                mIvAllExperience.setVisibility(View.GONE);
                ivLove.setVisibility(View.GONE);
                ivAllLove.setVisibility(View.GONE);

                mTvDiamond.setTextColor(Color.parseColor("#2285F5"));
                mTvAllDiamond.setTextColor(Color.parseColor("#2285F5"));
                mTvDiamond.setText(StringUtils.formatFloatNumber(Double.valueOf(detail.diamond)));
                String subtotalText=StringUtils.formatFloatNumber(Double.valueOf(detail.diamond) * count);
                // Diamond orders add the fee on top. With diamond 10, count 3 and trade_rate
                // "0.05", subtotalText is 30, rate is 1.05 and the total is 31.5. An unset trade_rate
                // counts as no fee.
                double rate=1+Double.parseDouble(SharePreUtil.getStringData(mContext,"trade_rate","0"));
                mTvAllDiamond.setText(StringUtils.getTwoDecimal(""+(Double.parseDouble(subtotalText)*rate)));
                //计算手续费rate
                String feeText = StringUtils.getTwoDecimal("" +  (Double.parseDouble(subtotalText) * Double.parseDouble(SharePreUtil.getStringData(mContext,"trade_rate","0"))));
                // The fee is subtotalText * trade_rate, which is 1.5 in the example above, so total
                // minus fee equals subtotalText.
                tvRate.setText("(含"+feeText+"手续费)");
            } else if(detail.type == 3){
                // Type 3 prices in score with the love icons. Like type 1, it shows the plain
                // subtotal and hides the fee line.
                mIvDiamond.setVisibility(View.GONE);
                mIvAllDiamond.setVisibility(View.GONE);

                mIvExperience.setVisibility(View.GONE);
                mIvAllExperience.setVisibility(View.GONE);

                ivLove.setVisibility(View.VISIBLE);
                ivAllLove.setVisibility(View.VISIBLE);

                mTvDiamond.setTextColor(Color.parseColor("#F4605B"));
                mTvAllDiamond.setTextColor(Color.parseColor("#F4605B"));
                mTvDiamond.setText(StringUtils.formatFloatNumber(Double.valueOf(detail.score)));
                String subtotalText=StringUtils.formatFloatNumber(Double.valueOf(detail.score) * count);
                double rate=Double.parseDouble(SharePreUtil.getStringData(mContext,"trade_rate","1"));
                mTvAllDiamond.setText(StringUtils.getTwoDecimal(""+Double.parseDouble(subtotalText)));
                String feeText = StringUtils.getTwoDecimal("" +  (Double.parseDouble(subtotalText) * Double.parseDouble(SharePreUtil.getStringData(mContext,"trade_rate","1"))));
                tvRate.setVisibility(View.GONE);
            }
            mTvGoodsName.setText(detail.goods_name);
            // The quantity shown here is the same count that is sent as goods_num.
            mTvSpec.setText("数量:" + count);
        }
        initEvent();
        // The address request starts after the handlers are set, so the address rows can be tapped
        // while it loads.
        loadAddress();
    }

    private void initEvent(){
        mImgDefaultReturn.setOnClickListener(v -> onBackPressed());

        mLlAddress.setOnClickListener(view -> selectAddress());
        mLlNoAddress.setOnClickListener(view -> selectAddress());

        // Checks run in order: pay password flag first, then address. Each failed check returns
        // before the popup is built. An unset 'is_paypwd' reads as "0", which sends the user to
        // SetPasswordActivity.
        mTvSubmit.setOnClickListener(view -> {
            if("0".equals(SharePreUtil.getStringData(mContext,"is_paypwd","0"))){
                startActivity(SetPasswordActivity.class,null);
                ToastUtils.showShort("请先设置交易密码");
                return;
            }

            if(TextUtils.isEmpty(shippingAddressId)){
                showInfoWith("请选择收货地址");
                return;
            }

            //初始化弹窗
            PayPasswordPop payPasswordPop = new PayPasswordPop(FreePurchaseExchangeActivity.this);
            //显示窗口
            payPasswordPop.showAtLocation(mLlAddress, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            // Nothing is posted until the popup passes the entered password to submitExchange.
            payPasswordPop.setiListener(this::submitExchange);
        });
    }

    private void selectAddress(){
        Intent intent = new Intent(mContext, AddressListActivity.class);
        // The chosen address comes back through onActivityResult under REQUEST_SELECT_ADDRESS.
        intent.putExtra("type",1);
        startActivityForResult(intent, REQUEST_SELECT_ADDRESS);
    }

    private void loadAddress(){
        String url = "https://api.mall.example/api/Address/getAddressList";
        // The tag groups the request under this activity for OkGo's cancel-by-tag.
        OkGo.<LjbResponse<List<AddressListBean>>>get(url)
                .tag(this)
                .execute(new JsonCallback<LjbResponse<List<AddressListBean>>>() {

                    @Override
                    public void onSuccess(Response<LjbResponse<List<AddressListBean>>> response) {
                        // The response can arrive after the screen has started finishing;
                        // returning early keeps it from touching views. This relies on mContext
                        // being an Activity.
                        if(((Activity) mContext).isFinishing()){return;}
                        //显示默认
                        if (response.body().getData() != null && response.body().getData().size() > 0) {
                            refreshAddress(response.body().getData().get(0));
                        }
                    }

                    @Override
                    public void onError(Response<LjbResponse<List<AddressListBean>>> response) {
                        super.onError(response);
                    }
                });

    }

    //刷新地址
    private void refreshAddress(AddressListBean addressListBean){
        // A null address, as from a result without the extra, changes nothing. Otherwise the
        // filled row replaces the no-address row, and the id is kept as text, so id 42 becomes
        // "42".
        if(addressListBean != null) {
            mLlNoAddress.setVisibility(View.GONE);
            mLlAddress.setVisibility(View.VISIBLE);
            shippingAddressId = addressListBean.getAddress_id()+"";
            mTvName.setText(addressListBean.getConsignee() + "  " + addressListBean.getMobile());
            // Province, city, district and street are joined with no separator.
            mTvAddress.setText(addressListBean.getProvince() + addressListBean.getCity()
                    + addressListBean.getDistrict() + addressListBean.getAddress());
        }
    }

    //提交订单
    private void submitExchange(String password) {
        String url = "https://api.mall.example/api/exchange/addOrder";
        // Goods id, quantity, address id and the pay password are sent as request params.
        OkGo.<LjbResponse<Object>>post(url)
                .tag(this)
                .params("goods_id",detail.goods_id)
                .params("goods_num",count)
                .params("address_id",shippingAddressId)
                .params("password",password)
                .execute(new JsonCallback<LjbResponse<Object>>() {

                    @Override
                    public void onStart(Request<LjbResponse<Object>, ? extends Request> request) {
                        super.onStart(request);
                        // The dialog shown here is dismissed in onFinish, so it covers the request
                        // whether it succeeds or fails.
                        showProgressDialog();
                    }

                    @Override
                    public void onSuccess(Response<LjbResponse<Object>> response) {
                        // On success the screen shows a toast and closes, unless it is already
                        // finishing.
                        if(((Activity) mContext).isFinishing()){return;}
                            ToastUtils.showShort("兑换成功");
                            finish();
                    }

                    @Override
                    public void onError(Response<LjbResponse<Object>> response) {
                        super.onError(response);
                        // The exception message from the failed response is shown as a toast.
                        ToastUtils.showShort(response.getException().getMessage());
                    }
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dissmissProgressDialog();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result for the address request is handled, and data is read only in
        // that case.
        if (resultCode == RESULT_OK) {
            if(requestCode == REQUEST_SELECT_ADDRESS) {
                //地址
                AddressListBean item = (AddressListBean) data.getSerializableExtra("address");
                refreshAddress(item);
            }
        }
    }

    /**
     * Builds the launch intent. detail is read back with getSerializableExtra, and the key names
     * must match those in initView.
     */
    public static Intent actionToActivity(Context mContext, FreePurchaseGoodsDetail detail, int count) {
        Intent intent = new Intent(mContext,FreePurchaseExchangeActivity.class);
        intent.putExtra("detail",detail);
        intent.putExtra("count",count);
        return intent;
    }


}

/*
 * Shows the order confirmation screen for the goods and prices passed in as a CalculateBean, and
 * lets the user pick an address, a pay channel and whether to use diamonds before submitting the
 * order and starting payment. initView reads the intent, fills the list and price labels, and
 * starts the address and cart-count requests. getToTallPrice recomputes the shown total whenever
 * the diamond box changes. Submitting goes through submitOrder to MallPresenter.addOrder, and
 * addOrder(PayBean) then starts the payment path chosen by payType. Payment results come back
 * through mHandler or as an event in initEvent, and both open the order list and close this
 * screen.
 */
package com.zalronix.jnb.ui.mall;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.zalronix.jnb.R;
import com.zalronix.jnb.adapter.PlaceOrderListAdapter;
import com.zalronix.jnb.alipay.AilPay;
import com.zalronix.jnb.alipay.PayResult;
import com.zalronix.jnb.api.ConfigCode;
import com.zalronix.jnb.app.EventActivity;
import com.zalronix.jnb.bus.MessageEvent;
import com.zalronix.jnb.bus.RxBus;
import com.zalronix.jnb.entity.AddressListBean;
import com.zalronix.jnb.entity.CalculateBean;
import com.zalronix.jnb.entity.CartCountBean;
import com.zalronix.jnb.entity.Goods;
import com.zalronix.jnb.entity.GoodsCategoryBean;
import com.zalronix.jnb.entity.GoodsDetailsBean;
import com.zalronix.jnb.entity.PayBean;
import com.zalronix.jnb.http.JsonCallback;
import com.zalronix.jnb.http.LjbResponse;
import com.zalronix.jnb.ui.mall.address.AddressListActivity;
import com.zalronix.jnb.ui.mall.address.presenter.AddressPresenter;
import com.zalronix.jnb.ui.mall.address.view.AddressView;
import com.zalronix.jnb.ui.mall.presenter.MallPresenter;
import com.zalronix.jnb.ui.mall.view.MallView;
import com.zalronix.jnb.ui.set.SetPasswordActivity;
import com.zalronix.jnb.utils.CommonUtil;
import com.zalronix.jnb.utils.IntentUtils;
import com.zalronix.jnb.utils.MyLogUtils;
import com.zalronix.jnb.utils.SharePreUtil;
import com.zalronix.jnb.utils.StringUtils;
import com.zalronix.jnb.utils.ToastUtils;
import com.zalronix.jnb.view.PayPasswordPop;
import com.zalronix.jnb.wxapi.WXpayUtils;

import java.util.List;
import java.util.Map;

/**
 * Implements both presenter views, so it receives callbacks for many operations; only
 * getAddressList, addOrder and onErrorData act, and the rest are left empty.
 */
public class PlaceOrderActivity extends EventActivity implements AddressView.View, MallView.View {

    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.list_view)
    RecyclerView listView;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_diamond)
    TextView tvDiamond;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.cb_wx)
    CheckBox cbWx;
    @BindView(R.id.cb_ali)
    CheckBox cbAli;
    @BindView(R.id.ll_no_address)
    LinearLayout llNoAddress;
    @BindView(R.id.cb)
    CheckBox cb;
    @BindView(R.id.ll_diamond)
    LinearLayout llDiamond;
    @BindView(R.id.view_ky)
    View viewKy;
    @BindView(R.id.ll_ky)
    LinearLayout llKy;
    @BindView(R.id.tv_all_diamond)
    TextView tvAllDiamond;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.view_c)
    View viewC;
    @BindView(R.id.ll_c)
    LinearLayout llC;
    // 用户可用钻石
    private String allDiamond = "0";
    // 支付方式
    private String payType = "alipay";
    private PlaceOrderListAdapter adapter;
    private AddressPresenter presenter;
    private CalculateBean calculateBean;
    private MallPresenter mallPresenter;
    /**
     * Empty means no address has been chosen yet; submitOrder refuses to send until getAddressList
     * or onActivityResult fills it.
     */
    private String shippingaddressId = "";
    /**
     * A value of 1 means the intent carries goods_id, item_id and goods_num, which are sent with
     * the order; for any other value addOrder may post a cart count update.
     */
    private int type = 0;
    private String goodsId;
    private String itemId;
    private String goodsNum;
    private final int REQUEST_SELECT_ADDRESS = 1;  //选择地址的request code
    /**
     * Totals at or above this value hide the llC row and are shown unchanged; lower totals show
     * the row and display the total plus 8.
     */
    private int freeShippingThreshold = 68;
    /**
     * Stays -1 until the getCartSum response arrives; while it is -1 the cart count update after a
     * placed order is skipped.
     */
    private int cartSum = -1; // 购物车内商品数量
    private int shopGoodsNum = 0; // 订单内商品数量

    @Override
    protected int getLayoutId() {
        return R.layout.activity_place_order;
    }

    @Override
    protected void initView() {
        MyLogUtils.Log_e("提交订单页面");
        presenter = new AddressPresenter(this);
        mallPresenter = new MallPresenter(this);

        txtDefaultTitle.setText("订单");

        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            goodsId = getIntent().getStringExtra("goods_id");
            itemId = getIntent().getStringExtra("item_id");
            goodsNum = getIntent().getStringExtra("goods_num");
        }
        // The CalculateBean extra must be present, because it is dereferenced at once and the item
        // list and every shown price come from it.
        calculateBean = (CalculateBean) getIntent().getSerializableExtra("CalculateBean");
        // Kept as a string and parsed with Double.valueOf in each price comparison.
        allDiamond = calculateBean.getUser_diamond();
        adapter = new PlaceOrderListAdapter();
        listView.setLayoutManager(new LinearLayoutManager(mContext));
        listView.setAdapter(adapter);
        adapter.setNewData(calculateBean.getCartList());
        // The reply arrives in getAddressList, which preselects the first address.
        presenter.getAddressList();

        // initData reads calculateBean and allDiamond, so both must be set before this call.
        initData();

        // Only addOrder reads this sum, so computing it after initData does not affect the shown
        // prices; two cart lines of 2 and 1 items give 3.
        for (CalculateBean.CartListBean bean : calculateBean.getCartList()) {
            shopGoodsNum += bean.getGoods_num();
        }

    }

    // 展示商品内容
    private void initData() {
        tvIntegral.setText("" + calculateBean.getCartPriceInfo().getIntegral() + "点");
        tvDiamond.setText(allDiamond);
        // Starts the asynchronous cart count request; the price and checkbox setup below does not
        // wait for it.
        getCartSum();
        getToTallPrice();
        getPayCode();
    }

    // 获取支付code
    private void getPayCode() {
        // Only mirrors payType onto the two checkboxes so that exactly one is checked; any value
        // other than weixin checks the alipay box.
        if ("weixin".equals(payType)) {
            cbWx.setChecked(true);
            cbAli.setChecked(false);
        } else {
            cbWx.setChecked(false);
            cbAli.setChecked(true);
        }
    }

    @OnClick({R.id.img_default_return, R.id.ll_no_address, R.id.cb_ali,
            R.id.cb_wx, R.id.tv_submit, R.id.ll_address, R.id.cb})
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.img_default_return:
                finish();
                break;

            case R.id.ll_no_address:
            case R.id.ll_address:
                // Both address rows open the same picker, and its choice returns through
                // onActivityResult with REQUEST_SELECT_ADDRESS.
                startActivityForResult(new Intent(mContext, AddressListActivity.class), REQUEST_SELECT_ADDRESS);
                break;

            case R.id.cb_wx:
                // The tapped checkbox has already toggled itself, so getPayCode re-applies the
                // state from payType; tapping a box that is already checked leaves it checked.
                payType = "weixin";
                getPayCode();
                break;

            case R.id.cb_ali:
                payType = "alipay";
                getPayCode();
                break;

            case R.id.cb:
                // The box has already toggled when onClick runs, so the total is recomputed for
                // its new state.
                getToTallPrice();
                break;

            case R.id.tv_submit:
                // Returns early when CommonUtil.isFastClick reports true, so no request is sent
                // for that tap.
                if (CommonUtil.isFastClick()) {
                    return;
                }
                //  选择了钻石使用框
                if (cb.isChecked()) {
                    // A stored is_paypwd of "0", which is also the default when it is unset, sends
                    // the user to set a trading password instead of submitting.
                    if ("0".equals(SharePreUtil.getStringData(mContext, "is_paypwd", "0"))) {
                        startActivity(SetPasswordActivity.class, null);
                        ToastUtils.showShort("请先设置交易密码");
                        return;
                    }
                    PayPasswordPop pop = new PayPasswordPop(PlaceOrderActivity.this);
                    pop.showAtLocation(llAddress, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    // The order is sent only after the popup hands back the entered code, which
                    // submitOrder puts into the request as password.
                    pop.setiListener(code -> submitOrder(code));
                } else {
                    // Without diamond use no password is needed, so an empty code is passed and
                    // never added to the request.
                    submitOrder("");
                }
                break;

            default:
                break;
        }
    }

    // 提交订单
    public void submitOrder(String code) {
        // Without a CalculateBean the screen is closed, so the goods must be chosen again.
        if (null == calculateBean) {
            ToastUtils.showShort("请重新选取商品下单！");
            finish();
            return;
        }
        if (TextUtils.isEmpty(shippingaddressId)) {
            ToastUtils.showShort("请选择收货地址！");
            return;
        }
        // The progress dialog stays up until onErrorData, mHandler or initEvent dismisses it;
        // addOrder does not dismiss it.
        showProgressDialog();
        HttpParams params = new HttpParams();
        params.put("address_id", shippingaddressId);
        params.put("pay_code", payType);
        params.put("user_note", et.getText().toString().trim());
        // The box is read again here, so is_diamond follows its state at send time, and the
        // password is added only when diamonds are used.
        if (cb.isChecked()) {
            params.put("is_diamond", 1);
            params.put("password", code);
        } else {
            params.put("is_diamond", 0);
        }
        // A direct purchase sends the single goods item taken from the intent; otherwise no goods
        // fields are sent.
        if (type == 1) {
            params.put("goods_id", goodsId);
            params.put("item_id", itemId);
            params.put("goods_num", goodsNum);
        }
        // mallPresenter was built with this activity as its view, and addOrder(PayBean) below is
        // the view method that starts payment.
        mallPresenter.addOrder(params);
    }

    //对合计价格的计算
    private void getToTallPrice() {
        // Three cases: diamonds fully cover the diamond cost, so the total is goods_fee; the
        // balance is 0, so the whole diamond cost is converted at diamond2cny; or the balance
        // covers part of it, so only the shortfall is converted. For example, a cost of 10 with a
        // balance of 4, a rate of 0.5 and goods_fee 60 gives 60 + 6 × 0.5 = 63, which is below
        // freeShippingThreshold, so 71 is shown.
        if (cb.isChecked()) {

            // This first total ignores the diamond cost; it stays on screen when the balance
            // covers the cost or the cost is 0, and the branches below overwrite it otherwise.
            double menKanTotal = Double.valueOf(calculateBean.getCartPriceInfo().getGoods_fee());
            if (menKanTotal >= freeShippingThreshold) {
                llC.setVisibility(View.GONE);
                viewC.setVisibility(View.GONE);
                tvPrice.setText("" + StringUtils.formatFloatNumber(menKanTotal));
            } else {
                llC.setVisibility(View.VISIBLE);
                viewC.setVisibility(View.VISIBLE);
                tvPrice.setText("" + StringUtils.formatFloatNumber(menKanTotal + 8));
            }

            if (Double.valueOf(calculateBean.getCartPriceInfo().getDiamond()) > 0) {
                // Full cover: the label shows the cost itself, so a cost of 3 with a balance of 10
                // shows 3 diamonds used and a total of goods_fee alone.
                if (Double.valueOf(calculateBean.getCartPriceInfo().getDiamond()) <= Double.valueOf(allDiamond)) {
                    tvAllDiamond.setText(StringUtils.getEightDecimal("" + calculateBean.getCartPriceInfo().getDiamond()));
                    llDiamond.setVisibility(View.VISIBLE);
                    llKy.setVisibility(View.VISIBLE);
                    viewKy.setVisibility(View.VISIBLE);
                    //钻石抵扣
                } else {
                    // Compared as a double, so a balance string such as "0.00" also counts as no
                    // balance.
                    if (Double.valueOf(allDiamond) == 0) {
                        // No balance: the diamond row is hidden while llKy stays visible, and the
                        // whole cost is converted to money.
                        llDiamond.setVisibility(View.GONE);
                        llKy.setVisibility(View.VISIBLE);
                        viewKy.setVisibility(View.VISIBLE);
                        //货币抵扣
                        double diamondCost = Double.valueOf(calculateBean.getCartPriceInfo().getDiamond()) * Double.valueOf(calculateBean.getDiamond2cny());
                        double tatalPrice = Double.valueOf(calculateBean.getCartPriceInfo().getGoods_fee()) + diamondCost;

                        if (tatalPrice >= freeShippingThreshold) {
                            llC.setVisibility(View.GONE);
                            viewC.setVisibility(View.GONE);
                            tvPrice.setText("" + StringUtils.formatFloatNumber(tatalPrice));
                        } else {
                            llC.setVisibility(View.VISIBLE);
                            viewC.setVisibility(View.VISIBLE);
                            tvPrice.setText("" + StringUtils.formatFloatNumber(tatalPrice + 8));
                        }

                    } else {

                        // The shortfall still owed after the whole balance is spent; the label
                        // shows the balance as the amount used.
                        double diamond = Double.valueOf(calculateBean.getCartPriceInfo().getDiamond()) - Double.valueOf(allDiamond);
                        tvAllDiamond.setText(StringUtils.getEightDecimal("" + allDiamond));

                        llDiamond.setVisibility(View.VISIBLE);
                        llKy.setVisibility(View.VISIBLE);
                        viewKy.setVisibility(View.VISIBLE);

                        double diamondCost = diamond * Double.valueOf(calculateBean.getDiamond2cny());

                        double tatalPrice = Double.valueOf(calculateBean.getCartPriceInfo().getGoods_fee()) + diamondCost;

                        if (tatalPrice >= freeShippingThreshold) {
                            llC.setVisibility(View.GONE);
                            viewC.setVisibility(View.GONE);
                            tvPrice.setText("" + StringUtils.formatFloatNumber(tatalPrice));
                        } else {
                            llC.setVisibility(View.VISIBLE);
                            viewC.setVisibility(View.VISIBLE);
                            tvPrice.setText("" + StringUtils.formatFloatNumber(tatalPrice + 8));
                        }
                    }
                }
            } else {
                // An order with no diamond cost cannot use diamonds, so the rows are hidden and
                // the box is unchecked; setChecked does not call onClick, so the goods_fee total
                // set above stays.
                llDiamond.setVisibility(View.GONE);
                llKy.setVisibility(View.GONE);
                viewKy.setVisibility(View.GONE);
                cb.setChecked(false);
            }
        } else {
            // Unchecked: the whole diamond cost is converted at diamond2cny, so goods_fee 50, a
            // cost of 4 and a rate of 5 give 70, which meets the threshold and is shown without
            // the extra 8.
            llDiamond.setVisibility(View.GONE);
            //货币抵扣
            double total = Double.valueOf(calculateBean.getCartPriceInfo().getGoods_fee()) + Double.valueOf(calculateBean.getCartPriceInfo().getDiamond()) * Double.valueOf(calculateBean.getDiamond2cny());

            if (total >= freeShippingThreshold) {
                llC.setVisibility(View.GONE);
                viewC.setVisibility(View.GONE);
                tvPrice.setText("" + StringUtils.formatFloatNumber(total));
            } else {
                llC.setVisibility(View.VISIBLE);
                viewC.setVisibility(View.VISIBLE);
                tvPrice.setText("" + StringUtils.formatFloatNumber(total + 8));
            }
        }
    }

    // 设置收货地址接口回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled picks are ignored, and the current address is kept.
        if (Activity.RESULT_OK == resultCode && requestCode == REQUEST_SELECT_ADDRESS) {
            // A RESULT_OK reply must carry an Intent, since data is read here without a check; a
            // null address extra leaves the current choice.
            AddressListBean address = (AddressListBean) data.getSerializableExtra("address");
            if (address != null) {
                llNoAddress.setVisibility(View.GONE);
                llAddress.setVisibility(View.VISIBLE);
                // Fills the same fields as getAddressList, so a picked address replaces the
                // preselected first one.
                shippingaddressId = "" + address.getAddress_id();
                tvName.setText(address.getConsignee() + "  " + address.getMobile());
                tvAddress.setText(address.getProvince() + address.getCity() +
                        address.getDistrict() + address.getAddress());
            }

        }
    }

    @Override
    public void onAddCart() {
    }

    @Override
    public void onAddCart(HttpParams params, int position, int goods_num) {
    }

    @Override
    public void onEditAddress() {
    }

    @Override
    public void onAddAddress() {
    }

    @Override
    public void onSetDefault() {
    }

    @Override
    public void onDelAddress() {
    }

    @Override
    public void onErrorData(String msg) {
        // Skips the UI work once the screen is finishing, because the reply may arrive after
        // finish().
        if (((Activity) mContext).isFinishing())
            return;
        dissmissProgressDialog();
        ToastUtils.showShort(msg);
    }

    @Override
    public void addOrder(PayBean bean) {
        // 更新购物车中的商品数量
        if (type != 1 && cartSum >= 0) {
            // Posts the count that remains in the cart, so a cart of 5 with 3 items ordered posts
            // 2; direct purchases (type 1) leave the cart untouched and post nothing.
            RxBus.getDefault().post(new MessageEvent<>(ConfigCode.CART_COUNT, (cartSum - shopGoodsNum)));
        }
        switch (payType) {
            case "alipay":
                // mHandler is passed along, and its case 1 handles the result message.
                AilPay.aliPay(bean.getPay_str(), PlaceOrderActivity.this, mHandler);
                break;

            case "weixin":
                // Every PayReq field is copied from the server reply, and the result comes back
                // later as event 1013 in initEvent.
                PayReq req = new PayReq();
                req.appId = bean.getAppid();
                req.partnerId = bean.getPartnerid();
                req.prepayId = bean.getPrepayid();
                req.packageValue = bean.getPackageX();
                req.nonceStr = bean.getNoncestr();
                req.timeStamp = bean.getTimestamp();
                req.sign = bean.getPaySign();
                WXpayUtils.Pay(req);
                break;

            default:
                break;
        }
    }

    @Override
    public void getCartList(List<CalculateBean.CartListBean> cartListBeans) {

    }

    @Override
    public void getAddressList(List<AddressListBean> addressListBeans) {
        if (((Activity) mContext).isFinishing()) return;

        // An empty list leaves the rows unchanged and shippingaddressId empty, so a submit asks
        // for an address.
        if (addressListBeans.size() > 0) {
            // The first entry is taken as the preselected address.
            AddressListBean address = addressListBeans.get(0);
            llNoAddress.setVisibility(View.GONE);
            llAddress.setVisibility(View.VISIBLE);
            shippingaddressId = "" + address.getAddress_id();
            tvName.setText(address.getConsignee() + "  " + address.getMobile());
            tvAddress.setText(address.getProvince() + address.getCity() +
                    address.getDistrict() + address.getAddress());
        }
    }

    @Override
    public void onRemoveCart(int position) {

    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // 支付宝支付结果
                    dissmissProgressDialog();
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为 9000 则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                        // Both outcomes open the order list and close this screen; success passes
                        // 2 and failure passes 1 to startOrderListActivity.
                        IntentUtils.startOrderListActivity(mContext, 2);
                        finish();
                    } else {
                        Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
                        dissmissProgressDialog();
                        IntentUtils.startOrderListActivity(mContext, 1);
                        finish();
                    }
                    break;

                default:
                    break;
            }
        }
    };

    @Override
    public void buyNow(CalculateBean calculateBean) {

    }

    @Override
    public void calculate(CalculateBean calculateBean) {

    }

    @Override
    public void getGoodsInfo(GoodsDetailsBean goodsDetailsBean) {

    }

    @Override
    public void getGoodsList(List<Goods> goods) {

    }

    @Override
    public void getGoodsCategory(List<GoodsCategoryBean> categoryBean) {

    }

    @Override
    public void initEvent(MessageEvent messageEvent) {
        switch (messageEvent.getEventCode()) {
            // 微信支付结果
            case 1013:

                dissmissProgressDialog();

                // An unboxing cast, so the event must carry an Integer; 0 takes the success path
                // and any other value is treated as a failure.
                int isPay = (int) messageEvent.getData();
                if (isPay == 0) {
                    IntentUtils.startOrderListActivity(mContext, 2);
                    finish();
                } else {
                    Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
                    IntentUtils.startOrderListActivity(mContext, 1);
                    finish();
                }

                break;

            default:
                break;
        }

    }

    private void getCartSum() {
        // The request is tagged with this activity, and the count it returns lands in cartSum for
        // addOrder.
        GetRequest<LjbResponse<CartCountBean>> request = OkGo.<LjbResponse<CartCountBean>>get("https://api.shop.example/api/Cart/getCartSum").tag(this);
        // REQUEST_FAILED_READ_CACHE falls back to the cached count when the request fails, and
        // CACHE_NEVER_EXPIRE keeps that cached count usable with no expiry.
        request.cacheTime(CacheEntity.CACHE_NEVER_EXPIRE).cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE).execute(new JsonCallback<LjbResponse<CartCountBean>>() {
            @Override
            public void onSuccess(Response<LjbResponse<CartCountBean>> response) {
                CartCountBean data = response.body().getData();
                cartSum = data.getCount();
            }

            @Override
            public void onError(Response<LjbResponse<CartCountBean>> response) {
                super.onError(response);
            }
        });
    }

    @Override
    public void onGetCartSum(CartCountBean cartCountBean) {

    }
}

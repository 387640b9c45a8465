/*
 * Shows the user's cart in an expandable list grouped by shop. When the cart is empty, it shows a
 * two-column grid of recommended goods instead. The presenter fetches the cart on every resume and
 * answers through getCartList, which stores the list and switches between the cart views and the
 * empty-state scroll view. Delete, quantity-change and checkout actions from ShoppingCarAdapter
 * reach listeners set in initExpandableListView, and each one builds HttpParams and calls the
 * presenter. The presenter's callbacks then dismiss the progress dialog, refetch the cart after a
 * removal, or open PlaceOrderActivity with the checkout result.
 */
package com.zalronix.jnb.ui.mall;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.zalronix.jnb.R;
import com.zalronix.jnb.adapter.RecommendGoodsAdapter;
import com.zalronix.jnb.adapter.ShoppingCarAdapter;
import com.zalronix.jnb.app.BaseActivity;
import com.zalronix.jnb.bus.MessageEvent;
import com.zalronix.jnb.bus.RxBus;
import com.zalronix.jnb.entity.CalculateBean;
import com.zalronix.jnb.entity.CartCountBean;
import com.zalronix.jnb.entity.Goods;
import com.zalronix.jnb.entity.GoodsCategoryBean;
import com.zalronix.jnb.entity.GoodsDetailsBean;
import com.zalronix.jnb.entity.PayBean;
import com.zalronix.jnb.http.JsonCallback;
import com.zalronix.jnb.http.LjbResponse;
import com.zalronix.jnb.ui.mall.presenter.MallPresenter;
import com.zalronix.jnb.ui.mall.view.MallView;
import com.zalronix.jnb.utils.IntentUtils;
import com.zalronix.jnb.utils.MyLogUtils;
import com.zalronix.jnb.utils.ToastUtils;
import com.zalronix.jnb.view.BaseTitleDialog;
import com.zalronix.jnb.view.GridSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 购物车页面
 */
public class CartActivity extends BaseActivity implements MallView.View {

    @BindView(R.id.tv_titlebar_center)
    TextView tvTitlebarCenter;
    @BindView(R.id.tv_titlebar_right)
    TextView tvTitlebarRight;
    @BindView(R.id.elv_shopping_car)
    ExpandableListView elvShoppingCar;
    @BindView(R.id.iv_select_all)
    ImageView ivSelectAll;
    @BindView(R.id.ll_select_all)
    LinearLayout llSelectAll;
    @BindView(R.id.btn_order)
    Button btnOrder;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_diamond)
    TextView tvDiamond;
    @BindView(R.id.rl_total_price)
    RelativeLayout rlTotalPrice;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.iv_no_contant)
    ImageView ivNoContant;//没有内容的图片
    @BindView(R.id.scroll)
    NestedScrollView scrollView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;//猜你喜欢
    /**
     * Set to the activity itself in initView and handed to the cart adapter.
     */
    private Context context;
    private ShoppingCarAdapter shoppingCarAdapter;
    /**
     * The last cart list, grouped by shop; replaced on each getCartList and by a confirmed local
     * delete in showDeleteDialog.
     */
    private List<CalculateBean.CartListBean> datas;
    private MallPresenter presenter;
    private RecommendGoodsAdapter mAdapter;

    @Override
    public void onAddCart() {

    }


    @Override
    public void getGoodsCategory(List<GoodsCategoryBean> categoryBean) {

    }

    @Override
    public void getGoodsList(List<Goods> goods) {

    }

    @Override
    public void getGoodsInfo(GoodsDetailsBean goodsDetailsBean) {

    }

    @Override
    public void onGetCartSum(CartCountBean countBean) {

    }

    @Override
    public void addOrder(PayBean payBean) {

    }

    @Override
    public void buyNow(CalculateBean calculateBean) {

    }

    @Override
    public void onErrorData(String error) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cart;
    }

    @Override
    protected void initView() {
        MyLogUtils.Log_e("购物车页面");
        context = this;
        presenter = new MallPresenter(this);
        initExpandableListView();
        loadGoods();
    }

    //加载商品
    private void loadGoods() {
        // Two columns; the decoration adds 10dp and 6dp spacing, converted to pixels for the
        // current screen.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mAdapter = new RecommendGoodsAdapter();
        mRecyclerView.addItemDecoration(new GridSpaceItemDecoration(2, AutoSizeUtils.dp2px(mContext, 10), AutoSizeUtils.dp2px(mContext, 6)));
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Opens the details of the tapped item using the goods id from the adapter's current data
        // at that position.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            IntentUtils.startGoodsDetailsActivity(mContext, mAdapter.getData().get(position).getGoods_id());
        });
        mRecyclerView.setAdapter(mAdapter);
        // Asks for the first page of 10 goods, with type 2.
        HttpParams params = new HttpParams();
        params.put("page", 1);
        params.put("num", 10);
        params.put("type", 2);
        OkGo.<LjbResponse<List<Goods>>>get("https://api.shop.example/api/Goods/getGoodsList")
                .tag(this)
                .params(params)
                .cacheTime(CacheEntity.CACHE_NEVER_EXPIRE)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(new JsonCallback<LjbResponse<List<Goods>>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<List<Goods>>> response) {
                        // The reply can arrive after the activity has begun finishing; the adapter
                        // is left untouched then.
                        if (isFinishing()) return;
                        mAdapter.setNewData(response.body().getData());
                    }

                    @Override
                    public void onError(Response<LjbResponse<List<Goods>>> response) {
                        // BaseQuickAdapter treats null as an empty list, so a failed load leaves
                        // an empty grid.
                        mAdapter.setNewData(null);
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume makes a return from another screen show the server's current
        // cart.
        presenter.getCartList();
    }

    @OnClick({R.id.img_default_return, R.id.tv_titlebar_right, R.id.ll_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_default_return:
            case R.id.ll_finish:
                // Posts a bus event with code 100025 before closing.
                RxBus.getDefault().post(new MessageEvent<Object>(100025));
                finish();
                break;
            //编辑
            case R.id.tv_titlebar_right:
                // The right title text itself holds the mode: the edit label means normal mode, so
                // a tap enters edit mode (hides total and order button, shows delete); the other
                // label means edit mode, so a tap restores normal mode.
                String charSequence = tvTitlebarRight.getText().toString().trim();
                if (charSequence.equals("编辑")) {
                    tvTitlebarRight.setText("完成");
                    rlTotalPrice.setVisibility(View.GONE);
                    btnOrder.setVisibility(View.GONE);
                    btnDelete.setVisibility(View.VISIBLE);
                } else {
                    tvTitlebarRight.setText("编辑");
                    rlTotalPrice.setVisibility(View.VISIBLE);
                    btnOrder.setVisibility(View.VISIBLE);
                    btnDelete.setVisibility(View.GONE);
                }
                break;
        }
    }

    private void initExpandableListView() {
        // The adapter gets the footer views directly and updates the select-all icon, totals and
        // buttons on its own.
        shoppingCarAdapter = new ShoppingCarAdapter(context, llSelectAll, ivSelectAll, btnOrder, btnDelete,
                rlTotalPrice, tvTotalPrice, tvDiamond);
        elvShoppingCar.setAdapter(shoppingCarAdapter);

        shoppingCarAdapter.setOnDeleteListener(new ShoppingCarAdapter.OnDeleteListener() {
            @Override
            public void onDelete(final String cart_ids) {
                // With no selected cart ids, a toast is shown and no dialog or request follows.
                if (TextUtils.isEmpty(cart_ids)) {
                    ToastUtils.showShort("请选择要删除的商品");
                    return;
                }
                BaseTitleDialog dialog2 = new BaseTitleDialog(mContext, R.style.SubmitDialog, "确定要删除商品吗?");
                dialog2.show();
                dialog2.setiDialogListenter(new BaseTitleDialog.IDialogListenter() {
                    @Override
                    public void onSuccess() {
                        dialog2.dismiss();
                        showProgressDialog();
                        HttpParams params = new HttpParams();
                        params.put("cart_ids", cart_ids);
                        // The -1 position does not matter, since onRemoveCart ignores it and
                        // refetches the whole cart.
                        presenter.removeCart(params, -1);
                    }

                    @Override
                    public void onFail() {
                        dialog2.dismiss();
                    }
                });
            }
        });
        shoppingCarAdapter.setOnChangeCountListener(new ShoppingCarAdapter.OnChangeCountListener() {
            @Override
            public void onChangeCount(String goods_id, String item_id, int goods_num) {
                // Dismissed in onAddCart(HttpParams, int, int) when the presenter answers.
                showProgressDialog();
                HttpParams params = new HttpParams();
                params.put("goods_id", goods_id);
                params.put("item_id", item_id);
                params.put("goods_num", goods_num);
                // A quantity change reuses the add-to-cart request, sending the new goods_num for
                // that goods and item id.
                presenter.addCart(params, -1, goods_num);
            }
        });
        shoppingCarAdapter.setOnCalculateListener(new ShoppingCarAdapter.OnCalculateListener() {
            @Override
            public void onCalculate(String cart_ids) {
                // Sends the selected cart ids for checkout; the result arrives in calculate.
                showProgressDialog("结算中...");
                HttpParams params = new HttpParams();
                params.put("cart_ids", cart_ids);
                presenter.calculate(params);
            }
        });
    }

    private void initExpandableListViewData(List<CalculateBean.CartListBean> datas) {
        // Cart replies may land while the activity is finishing; no views are touched then.
        if (isFinishing()) return;
        if (datas != null && datas.size() > 0) {
            shoppingCarAdapter.setData(datas);
            // Every group is expanded, and the click listener below returns true so tapping a shop
            // header never collapses it.
            for (int i = 0; i < shoppingCarAdapter.getGroupCount(); i++) {
                elvShoppingCar.expandGroup(i);
            }
            elvShoppingCar.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                    return true;
                }
            });
            // A non-empty cart always resets the screen to normal mode, so any edit mode left from
            // before is cleared.
            tvTitlebarRight.setVisibility(View.VISIBLE);
            tvTitlebarRight.setText("编辑");
            scrollView.setVisibility(View.GONE);
            elvShoppingCar.setVisibility(View.VISIBLE);
            rl.setVisibility(View.VISIBLE);
            rlTotalPrice.setVisibility(View.VISIBLE);
            btnOrder.setVisibility(View.VISIBLE);
            btnDelete.setVisibility(View.GONE);
        } else {
            // Empty or null cart: the edit action is hidden, the recommendation scroll view is
            // shown, and the list and footer are hidden.
            tvTitlebarRight.setVisibility(View.GONE);//右标题
            scrollView.setVisibility(View.VISIBLE);
            elvShoppingCar.setVisibility(View.GONE);
            rl.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a local copy of the cart without the selected entries. A selected shop is dropped
     * whole; any other shop is cloned and keeps only its unselected goods. Example: shop A
     * selected, shop B with b1 selected and b2 not, gives a copy holding B with [b2] and isDelete
     * true.
     */
    private void initDelete() {
        List<CalculateBean.CartListBean> datasTemp = new ArrayList<>();
        boolean isDelete = false;
        for (int i = 0; i < datas.size(); i++) {
            List<CalculateBean.CartListBean.GoodsBean> goods = datas.get(i).getGoods();
            if (datas.get(i).isSelect_shop()) {
                isDelete = true;
            } else {
                datasTemp.add(datas.get(i).clone());
                // Gives the copy a fresh goods list before unselected goods are added, so
                // additions never go into a list carried over by the clone.
                datasTemp.get(datasTemp.size() - 1).setGoods(new ArrayList<CalculateBean.CartListBean.GoodsBean>());
                for (int j = 0; j < goods.size(); j++) {
                    //遍历商品集合
                    CalculateBean.CartListBean.GoodsBean goodsBean = goods.get(j);
                    if (goodsBean.isSelect()) {
                        isDelete = true;
                    } else {
                        datasTemp.get(datasTemp.size() - 1).getGoods().add(goodsBean);
                    }
                }
            }
        }
        // isDelete is true only if a shop or at least one item was selected.
        if (isDelete) {
            showDeleteDialog(datasTemp);
        } else {
            ToastUtils.showShort("请选择要删除的商品");
        }

    }

    private void showDeleteDialog(final List<CalculateBean.CartListBean> datasTemp) {
        BaseTitleDialog dialog2 = new BaseTitleDialog(mContext, R.style.SubmitDialog, "确定要删除商品吗?");
        dialog2.show();
        dialog2.setiDialogListenter(new BaseTitleDialog.IDialogListenter() {
            @Override
            public void onSuccess() {
                dialog2.dismiss();
                // Confirming replaces the cart in memory and redraws it; nothing is sent to the
                // server here.
                datas = datasTemp;
                initExpandableListViewData(datas);
            }

            @Override
            public void onFail() {
                dialog2.dismiss();
            }
        });
    }

    /**
     * Consumes back-key events whose repeat count is zero, so a dialog using this listener is not
     * closed by back; all other keys pass through.
     */
    DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                return true;
            } else {
                return false; // 默认返回 false
            }
        }
    };

    @Override
    public void onAddCart(HttpParams params, int position, int goods_num) {
        // Only dismisses the dialog shown by onChangeCount; the cart list is not refetched.
        dissmissProgressDialog();
    }

    @Override
    public void getCartList(List<CalculateBean.CartListBean> carts) {
        if (isFinishing()) return;
        // Kept so the local delete path in initDelete works on the latest server list.
        this.datas = carts;
        initExpandableListViewData(carts);
    }

    @Override
    public void onRemoveCart(int position) {
        if (isFinishing()) return;
        dissmissProgressDialog();
        // Refetching runs getCartList again, which redraws the list or switches to the empty
        // state.
        presenter.getCartList();
    }

    /*
       结算成功
     */
    @Override
    public void calculate(CalculateBean calculateBean) {
        if (isFinishing()) return;
        dissmissProgressDialog();
        //确认订单页面
        Bundle bundle = new Bundle();
        // The checkout result goes to PlaceOrderActivity as a Serializable under the key
        // "CalculateBean".
        bundle.putSerializable("CalculateBean", calculateBean);
        startActivity(PlaceOrderActivity.class, bundle);
    }
}

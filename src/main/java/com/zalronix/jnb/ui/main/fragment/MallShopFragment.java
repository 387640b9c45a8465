/*
 * Shows one mall category as a paged two-column goods grid. initView creates a MallPresenter with
 * this fragment as its view, then getData asks for page 1 with the category id and a page size of
 * 10; the presenter answers through getGoodsList or onErrorData. The pageIndex field is shared by
 * load-more, the refresh event and both callbacks. It is raised before each next-page request,
 * lowered again on failure, and checked on success to choose between replacing and appending. The
 * adapter's empty view moves from the loading view to the error or empty view as requests finish.
 */
package com.zalronix.jnb.ui.main.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.HttpParams;
import com.zalronix.jnb.R;
import com.zalronix.jnb.adapter.MallGoodsAdapter;
import com.zalronix.jnb.api.ConfigCode;
import com.zalronix.jnb.app.StatedFragment;
import com.zalronix.jnb.bus.MessageEvent;
import com.zalronix.jnb.entity.CalculateBean;
import com.zalronix.jnb.entity.CartCountBean;
import com.zalronix.jnb.entity.Goods;
import com.zalronix.jnb.entity.GoodsCategoryBean;
import com.zalronix.jnb.entity.GoodsDetailsBean;
import com.zalronix.jnb.entity.PayBean;
import com.zalronix.jnb.ui.mall.GoodsDetailsActivity;
import com.zalronix.jnb.ui.mall.presenter.MallPresenter;
import com.zalronix.jnb.ui.mall.view.MallView;
import com.zalronix.jnb.utils.ToastUtils;

import java.util.List;

public class MallShopFragment extends StatedFragment implements BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener, MallView.View {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll)
    LinearLayout ll;
    private MallGoodsAdapter mallGoodsAdapter;
    private LinearLayout errorView, emptyView, loadView;
    private MallPresenter presenter;
    /**
     * Category id, sent as cat_id with every request; set only by getInstance or by restored
     * state.
     */
    private String status = "";
    /**
     * Page of the most recent request, starting at 1; getGoodsList and onErrorData read it to
     * merge results or roll back.
     */
    private int pageIndex = 1;
    /**
     * Compared with the data of a refresh event so that only the targeted tab reloads.
     */
    private int type = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance across configuration changes, so the status and type set by
        // getInstance survive when the activity is recreated.
        setRetainInstance(true);
    }

    /**
     * Sets the fields directly instead of through arguments; onSaveState and onRestoreState carry
     * them instead.
     */
    public static MallShopFragment getInstance(String status, int type) {
        MallShopFragment mallGoodsFragment = new MallShopFragment();
        mallGoodsFragment.status = status;
        mallGoodsFragment.type = type;
        return mallGoodsFragment;
    }

    @Override
    protected void initView() {
        presenter = new MallPresenter(this);
        initData();
    }


    private void initData() {
        // The three state views take layout params from ll but are not attached to it; the adapter
        // hosts whichever one is currently set as its empty view.
        loadView = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.loading_view_mall, ll, false);
        emptyView = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.empty_view_mall, ll, false);
        errorView = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.error_view_mall, ll, false);
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mallGoodsAdapter = new MallGoodsAdapter();
        mallGoodsAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mallGoodsAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mallGoodsAdapter.setOnItemClickListener(this);
        // Both retry views request page 1 again.
        errorView.setOnClickListener(v -> {
            getData(1);
        });
        emptyView.setOnClickListener(v -> {
            getData(1);
        });

        mRecyclerView.setAdapter(mallGoodsAdapter);
        getData(1);
    }

    /**
     * The argument only chooses the requested page; the pageIndex field, not this parameter,
     * decides in getGoodsList whether the result replaces or extends the list.
     */
    public void getData(int pageIndex) {
        // Shows the loading view until a callback swaps in the empty or error view.
        mallGoodsAdapter.setEmptyView(loadView);
        HttpParams httpParams = new HttpParams();
        httpParams.put("cat_id", status);
        httpParams.put("page", pageIndex);
        // Page size 10 must match the full-page check in getGoodsList.
        httpParams.put("num", 10);
        presenter.getGoodsList(httpParams);
    }


    @Override
    public void onLoadMoreRequested() {
        // The pre-increment makes the field hold the page now in flight: 1 becomes 2 before page 2
        // is requested.
        getData(++pageIndex);
    }


    @Override
    public void initEvent(MessageEvent messageEvent) {
        // reload from the first page when the event targets this tab's type
        if (messageEvent.getEventCode() == ConfigCode.MALL_SHOP_FRAGMENT_REFRESH && (int) messageEvent.getData() == type) {
            // Resetting before the request makes the response replace the grid rather than append
            // to it. The event data must be an Integer, because the cast above unboxes it.
            pageIndex = 1;
            getData(1);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // position indexes the adapter's current data list.
        bundle.putString("goodsId", mallGoodsAdapter.getData().get(position).getGoods_id());
        startActivity(GoodsDetailsActivity.class, bundle);
    }

    @Override
    public void onErrorData(String msg) {
        // mContext is cast to Activity, so this fragment must be hosted by one; a finishing
        // activity gets no UI updates.
        if (((Activity) mContext).isFinishing()) {
            return;
        }
        dismissProgressDialog();
        // A failed next page rolls the counter back. If page 3 fails, the field returns to 2, so
        // the next load-more asks for 3 again. A failed first page keeps 1.
        if (pageIndex > 1) {
            pageIndex--;
            mallGoodsAdapter.loadMoreFail();
        }
        mallGoodsAdapter.setEmptyView(errorView);
        ToastUtils.showShort(msg);
    }

    @Override
    public void getGoodsList(List<Goods> goodsList) {
        if (((Activity) mContext).isFinishing()) {
            return;
        }
        // Swaps the loading view for the empty view.
        mallGoodsAdapter.setEmptyView(emptyView);
        // Page 1 replaces the grid; later pages append to it.
        if (pageIndex == 1) {
            mallGoodsAdapter.replaceData(goodsList);
        } else {
            mallGoodsAdapter.addData(goodsList);
        }
        // A full page of 10 keeps load-more open. A page of 7 items, or an empty one, means the
        // last page was reached, so paging ends.
        if (!goodsList.isEmpty() && goodsList.size() >= 10) {
            mallGoodsAdapter.loadMoreComplete();
        } else {
            mallGoodsAdapter.loadMoreEnd(false);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_mall;
    }

    /**
     * These MallView.View callbacks have no body here, because this fragment only calls
     * getGoodsList on the presenter.
     */
    @Override
    public void getCartList(List<CalculateBean.CartListBean> beans) {

    }

    @Override
    public void onAddCart() {

    }

    @Override
    public void onAddCart(HttpParams httpParams, int pos, int actionType) {

    }

    @Override
    public void getGoodsInfo(GoodsDetailsBean bean) {

    }

    @Override
    public void onGetCartSum(CartCountBean countBean) {

    }

    @Override
    public void onRemoveCart(int position) {

    }

    @Override
    public void getGoodsCategory(List<GoodsCategoryBean> beans) {

    }

    @Override
    public void calculate(CalculateBean bean) {

    }

    @Override
    public void buyNow(CalculateBean bean) {

    }

    @Override
    public void addOrder(PayBean payBean) {

    }

    @Override
    public void onRestoreState(Bundle savedInstanceState) {
        // A null bundle keeps the values from getInstance; missing keys fall back to an empty
        // category, page 1 and type 0.
        if (savedInstanceState != null) {
            status = savedInstanceState.getString("status", "");
            pageIndex = savedInstanceState.getInt("pageIndex", 1);
            type = savedInstanceState.getInt("type", 0);
        }
    }

    @Override
    public void onSaveState(Bundle outState) {
        // The keys must match those read in onRestoreState.
        outState.putInt("type", type);
        outState.putInt("pageIndex", pageIndex);
        outState.putString("status", status);
    }
}

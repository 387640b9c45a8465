/*
 * Shows exchange goods requested with type 3 from a remote list endpoint in a two-column grid,
 * with an ad banner, and a tap on an item opens FreePurchaseDetailsActivity for its goods_id.
 * initView wires the adapter and inflates the loading, empty and error views before loadList runs,
 * since loadList installs them as the adapter's empty view. The request swaps that view from
 * loading to empty on success or to error on failure, and success replaces the adapter data with
 * copies of the first data entry's goods.
 */
package com.zalronix.jnb.ui.we;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.zalronix.jnb.R;
import com.zalronix.jnb.adapter.PublicGoodsAdapter;
import com.zalronix.jnb.app.BaseActivity;
import com.zalronix.jnb.entity.PublicGoodsBean;
import com.zalronix.jnb.http.JsonCallback;
import com.zalronix.jnb.http.LjbResponse;
import com.zalronix.jnb.ui.freepurchase.FreePurchaseDetailsActivity;
import com.zalronix.jnb.utils.MyLogUtils;
import com.zalronix.jnb.widget.ADUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 爱心兑换商品列表页面
 */
public class PublicGoodsActivity extends BaseActivity {
    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.cv_ads_banner)
    ViewGroup cvAdsBanner;
    private PublicGoodsAdapter mAdapter;
    /**
     * Placeholder views, each inflated once in initView and reused as the adapter's empty view.
     */
    private LinearLayout loadView;
    private LinearLayout emptyView;
    private LinearLayout errorView;
    
    
    @OnClick({R.id.img_default_return})
    public void onClick(View mView) {
        switch (mView.getId()) {
            case R.id.img_default_return:
                finish();
                break;
            default:

        }
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_public_goods;
    }
    
    @Override
    protected void initView() {
        MyLogUtils.Log_e("爱心兑换商品");
        txtDefaultTitle.setText("爱心兑换");
        mRecycler.setLayoutManager(new GridLayoutManager(mContext, 2));
        mAdapter = new PublicGoodsAdapter();
        mRecycler.setAdapter(mAdapter);
        // Inflated with attachToRoot false so the recycler's layout params apply without adding
        // the view to it; the adapter decides where it appears.
        loadView = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.loading_view_mall, mRecycler, false);
        emptyView = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.empty_view_mall, mRecycler, false);
        errorView = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.error_view_mall, mRecycler, false);
        // Must follow the three inflations, otherwise loadList would receive a null loading view.
        loadList();
        initAd();
        // The goods id becomes a string by concatenation; the position indexes the adapter's
        // current data.
        mAdapter.setOnItemClickListener((adapter, view, position) -> startActivity(FreePurchaseDetailsActivity.actionToActivity(mContext, "" + mAdapter.getItem(position).goods_id)));
    }
    
    
    public void loadList() {
        mAdapter.setEmptyView(loadView);
        //上传参数
        HttpParams params = new HttpParams();
        //只取type==3
        params.put("type", 3);
        // Tagged with this activity; the callback is typed to receive an LjbResponse wrapping a
        // list of PublicGoodsBean.
        OkGo.<LjbResponse<List<PublicGoodsBean>>>get("https://api.mall.example/api/exchange/getList")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<List<PublicGoodsBean>>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<List<PublicGoodsBean>>> response) {
                        // Set before the data so that, when the copied list ends up empty, the
                        // empty view rather than the loading view shows.
                        mAdapter.setEmptyView(emptyView);
                        List<PublicGoodsBean.GoodsListBean> mGoods = new ArrayList<>();
                        // Only the first entry of data is read; when data or its goods are missing
                        // the empty list is shown. Each of its goods is copied field by field into a new bean.
                        List<PublicGoodsBean> data = response.body().getData();
                        if (data == null || data.isEmpty() || data.get(0).getGoodsList() == null) {
                            mAdapter.setNewData(mGoods);
                            return;
                        }
                        List<PublicGoodsBean.GoodsListBean> list = data.get(0).getGoodsList();
                        // Example: data holding entry A with three goods and entry B with two
                        // gives three grid items, all from A.
                        for (int i = 0; i < list.size(); i++) {
                            PublicGoodsBean.GoodsListBean bean = new PublicGoodsBean.GoodsListBean();
                            bean.setGoods_id(list.get(i).getGoods_id());
                            bean.setGoods_name(list.get(i).getGoods_name());
                            bean.setMarket_price(list.get(i).getMarket_price());
                            bean.setDiamond(list.get(i).getDiamond());
                            bean.setExp(list.get(i).getExp());
                            bean.setScore(list.get(i).getScore());
                            bean.setStore_count(list.get(i).getStore_count());
                            bean.setOriginal_img(list.get(i).getOriginal_img());
                            bean.setSupplier(list.get(i).getSupplier());
                            bean.setVirtual_sales_sum(list.get(i).getVirtual_sales_sum());
                            mGoods.add(bean);
                        }
                        
                        mAdapter.setNewData(mGoods);
                    }
                    
                    @Override
                    public void onError(Response<LjbResponse<List<PublicGoodsBean>>> response) {
                        super.onError(response);
                        // super.onError runs first, then the error view replaces the loading view.
                        mAdapter.setEmptyView(errorView);
                    }
                });
        
    }
    
    
    private void initAd() {
        // Of the four callbacks only onRewardView acts, passing the delivered ad view to
        // loadFeedSuccess.
        ADUtils.loadExpressAdvertAd(mContext, new ADUtils.CallBack() {
            @Override
            public void onADLoadingEnd() {
            }
            
            @Override
            public void onError(String msg) {
            }
            
            @Override
            public void onRewardView(View view) {
                loadFeedSuccess(view);
            }
            
            @Override
            public void onSuccess() {
            }
        });
        
    }
    
    private void loadFeedSuccess(View view) {
        // Clearing first keeps the banner to a single ad view when a later callback delivers
        // another.
        if (cvAdsBanner.getChildCount() > 0) {
            cvAdsBanner.removeAllViews();
        }
        cvAdsBanner.addView(view);
    }
    
    
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    
}

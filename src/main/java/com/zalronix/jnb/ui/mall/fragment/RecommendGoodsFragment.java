/*
 * Shows the home page's three goods lists in a two-column grid, one list at a time. The data comes
 * only from getInstance. initView sets up the grid and opens tab 0. Each label tap calls showTab,
 * which marks that label as selected and gives the adapter the matching list.
 */
package com.zalronix.jnb.ui.mall.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalronix.jnb.R;
import com.zalronix.jnb.adapter.RecommendGoodsAdapter;
import com.zalronix.jnb.app.BaseFragment;
import com.zalronix.jnb.entity.Goods;
import com.zalronix.jnb.entity.HomeIndexBean;
import com.zalronix.jnb.utils.IntentUtils;
import com.zalronix.jnb.view.GridSpaceItemDecoration;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 精选 block of the mall home page: the home config's recommended, new and hot goods, one list at a
 * time, switched by the three labels above the grid. Nothing is requested here.
 */
public class RecommendGoodsFragment extends BaseFragment {

    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.tv_new)
    TextView tvNew;
    @BindView(R.id.tv_hot)
    TextView tvHot;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Set only by getInstance; may be null when the home config has no goods block.
     */
    private HomeIndexBean.GoodsBeans goods;
    private RecommendGoodsAdapter mAdapter;

    public static RecommendGoodsFragment getInstance(HomeIndexBean.GoodsBeans goods) {
        RecommendGoodsFragment fragment = new RecommendGoodsFragment();
        fragment.goods = goods;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recommend_goods;
    }

    @Override
    protected void initView() {
        // A two-column grid with spacing set by GridSpaceItemDecoration in dp converted to pixels.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mRecyclerView.addItemDecoration(new GridSpaceItemDecoration(2, AutoSizeUtils.dp2px(mContext, 10), AutoSizeUtils.dp2px(mContext, 6)));
        // Lets the grid scroll along with the surrounding page instead of scrolling on its own.
        mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter = new RecommendGoodsAdapter();
        mAdapter.setOnItemClickListener((adapter, view, position) ->
                IntentUtils.startGoodsDetailsActivity(mContext, mAdapter.getData().get(position).getGoods_id()));
        mRecyclerView.setAdapter(mAdapter);
        // Recommended is the tab shown first.
        showTab(0);
    }

    @OnClick({R.id.tv_recommend, R.id.tv_new, R.id.tv_hot})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_recommend:
                showTab(0);
                break;
            case R.id.tv_new:
                showTab(1);
                break;
            case R.id.tv_hot:
                showTab(2);
                break;
        }
    }

    /**
     * 0 recommended, 1 new, 2 hot. A missing list shows as empty.
     */
    private void showTab(int tab) {
        // Exactly one label is marked selected, matching the list shown.
        tvRecommend.setSelected(tab == 0);
        tvNew.setSelected(tab == 1);
        tvHot.setSelected(tab == 2);
        List<Goods> list = null;
        if (goods != null) {
            if (tab == 0) {
                list = goods.getIs_recommend();
            } else if (tab == 1) {
                list = goods.getIs_new();
            } else {
                list = goods.getIs_hot();
            }
        }
        mAdapter.setNewData(list);
    }
}

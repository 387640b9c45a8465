/*
 * Lists store notices passed in as a JSON array string under the "bean" extra, and opens
 * NoticeDetailsActivity with a notice's title and content when a row is tapped. initView decodes
 * the list before initData builds the adapter, and getData hands the decoded list to the adapter.
 * Tapping the empty or error view calls getData again, which re-shows the same decoded list
 * without fetching anything.
 */
package com.zalronix.jnb.ui.we;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalronix.jnb.R;
import com.zalronix.jnb.adapter.NoticeAdapter;
import com.zalronix.jnb.app.BaseActivity;
import com.zalronix.jnb.entity.StoreNoticeBean;
import com.zalronix.jnb.utils.DensityUtil;
import com.zalronix.jnb.utils.MyLogUtils;

import java.util.ArrayList;
import java.util.List;

public class NoticeListActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.txt_default_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Replaced by the Gson result in initView; a missing "bean" extra makes Gson return null.
     */
    private List<StoreNoticeBean> beanList = new ArrayList<>();

    private NoticeAdapter noticeAdapter;
    private LinearLayout errorView;
    private LinearLayout noDataView;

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
        return R.layout.activity_notice_list;
    }

    @Override
    protected void initView() {
        MyLogUtils.Log_e("公告列表");
        tvTitle.setText("公告");
        String jsonArr=getIntent().getStringExtra("bean");
        Gson gson=new Gson();
        beanList=gson.fromJson(jsonArr,new TypeToken<ArrayList<StoreNoticeBean>>(){}.getType());
        initData();
    }

    private void initData() {
        // The adapter starts with this empty list; getData later supplies beanList as its data.
        List<StoreNoticeBean> notices = new ArrayList<>();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        noticeAdapter = new NoticeAdapter(R.layout.item_news_list, notices, DensityUtil.getWidth(mContext));
        noticeAdapter.openLoadAnimation(1);
        noticeAdapter.setOnItemClickListener(this);
        errorView = getErrorView(mRecyclerView);
        errorView.setOnClickListener(v -> getData());
        noDataView = getEmptyView(mRecyclerView);
        noDataView.setOnClickListener(v -> getData());
        mRecyclerView.setAdapter(noticeAdapter);
        getData();
    }

    public void getData() {
        // The last empty view set, noDataView, is the one left in place when the list has no
        // items.
        noticeAdapter.setEmptyView(getLoadView(mRecyclerView));
        noticeAdapter.setEmptyView(noDataView);
        noticeAdapter.setNewData(beanList);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        Bundle mBundle = new Bundle();
        // Concatenation turns a null title or content into the text "null", so the details screen
        // never receives a null extra.
        mBundle.putString("title", "" + noticeAdapter.getData().get(i).getTitle());
        mBundle.putString("content", "" + noticeAdapter.getData().get(i).getContent());
        startActivity(NoticeDetailsActivity.class, mBundle);
    }
}

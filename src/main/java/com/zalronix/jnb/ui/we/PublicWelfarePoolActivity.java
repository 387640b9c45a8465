/*
 * Shows a list of welfare activities loaded from a remote endpoint. initView builds an empty list
 * and adapter, starts the request and sets the title; the response's activity list then replaces
 * the adapter contents, either from the network or, when the request fails, from a stored copy
 * that never expires. Tapping a row opens its url in a web view page, and the back button closes
 * the screen.
 */
package com.zalronix.jnb.ui.we;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.zalronix.jnb.R;
import com.zalronix.jnb.adapter.PublicWelfarePoolAdapter;
import com.zalronix.jnb.app.BaseActivity;
import com.zalronix.jnb.entity.BenefitIndexBean;
import com.zalronix.jnb.http.JsonCallback;
import com.zalronix.jnb.http.LjbResponse;
import com.zalronix.jnb.utils.IntentUtils;
import com.zalronix.jnb.utils.MyLogUtils;
import com.zalronix.jnb.utils.StringUtils;
import com.zalronix.jnb.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 公益活动
 */
public class PublicWelfarePoolActivity extends BaseActivity {
    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.re_layout)
    RelativeLayout reLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    private List<BenefitIndexBean.ActivityBean> mList;
    private PublicWelfarePoolAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_public_welfare_pool;
    }

    @Override
    protected void initView() {
        MyLogUtils.Log_e("公益池页面");
        // initList runs before getData so that mAdapter exists before any response callback calls
        // setNewData on it.
        initList();
        getData();
        txtDefaultTitle.setText("公益活动");
    }

    @OnClick(R.id.img_default_return)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_default_return:
                finish();
                break;
            default:
                break;
        }
    }

    private void initList() {
        mList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts with the empty mList; later data arrives through setNewData rather
        // than by adding to mList.
        mAdapter = new PublicWelfarePoolAdapter(R.layout.item_public_welfare, mList);
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            BenefitIndexBean.ActivityBean mActivityBean = mAdapter.getItem(position);
            String url = mActivityBean.getUrl();
            // A row with a null or empty url ignores the tap.
            if (!TextUtils.isEmpty(url)) {
                IntentUtils.startWebViewActivity(mContext, "活动详情", url, "url");
            }
        });
    }

    public void getData() {

        String url = "https://api.mall.example/api/Benefit/index";
        // Tagged with this activity. REQUEST_FAILED_READ_CACHE tries the network first and falls
        // back to the stored response only when that fails, and CACHE_NEVER_EXPIRE keeps any
        // stored copy usable however old it is.
        final GetRequest<LjbResponse<BenefitIndexBean>> request = OkGo.
                <LjbResponse<BenefitIndexBean>>get(url)
                .tag(this)
                .cacheTime(CacheEntity.CACHE_NEVER_EXPIRE)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE);

        request.execute(new JsonCallback<LjbResponse<BenefitIndexBean>>() {
            @Override
            public void onSuccess(Response<LjbResponse<BenefitIndexBean>> response) {
                // A response that arrives after the screen has started closing is dropped instead
                // of updating the list.
                if (((Activity) mContext).isFinishing()) {
                    return;
                }
                BenefitIndexBean mBody = response.body().getData();
                mAdapter.setNewData(mBody.getActivity());
            }

            @Override
            public void onError(Response<LjbResponse<BenefitIndexBean>> response) {
                super.onError(response);
                ToastUtils.showShort(StringUtils.isContainChinese(response.getException().getMessage()));
            }


            @Override
            public void onCacheSuccess(Response<LjbResponse<BenefitIndexBean>> response) {
                // Applies the same update as onSuccess, but with the response read from the cache.
                super.onCacheSuccess(response);
                BenefitIndexBean mBody = response.body().getData();
                mAdapter.setNewData(mBody.getActivity());
            }
        });

    }
}

/*
 * Shows a paged list of bid records for one auction, loaded from the server ten at a time and
 * appended as the user scrolls. initView sets up the list and three placeholder views, then asks
 * for page one. The adapter's load-more hook, the retry clicks and refresh all go through getData,
 * which keeps the pageIndex field matched to the page in flight. Each response either replaces the
 * rows (page one) or appends to them, and its size decides whether further pages are offered.
 */
package com.zalronix.jnb.ui.auction.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.zalronix.jnb.R;
import com.zalronix.jnb.adapter.BidRecordAdapter;
import com.zalronix.jnb.app.BaseFragment;
import com.zalronix.jnb.entity.BidRecord;
import com.zalronix.jnb.http.JsonCallback;
import com.zalronix.jnb.http.LjbResponse;
import com.zalronix.jnb.utils.ToastUtils;

import java.util.List;

public class AuctionBidRecordFragment extends BaseFragment {

    private RecyclerView mRecycler;
    private BidRecordAdapter mAdapter;
    private String auctionId;
    /**
     * Last page requested; it is raised before each load-more request and lowered again if that
     * request fails.
     */
    private int pageIndex = 1;

    private LinearLayout emptyView;
    private LinearLayout errorView;
    private LinearLayout loadView;

    public static AuctionBidRecordFragment getInstance(String auctionId) {
        AuctionBidRecordFragment auctionBidRecordFragment = new AuctionBidRecordFragment();
        // Stored directly and also in the arguments bundle; initView reads it back from the
        // arguments, which the system keeps when it recreates the fragment.
        auctionBidRecordFragment.auctionId = auctionId;
        Bundle args = new Bundle();
        args.putString("auction_id", auctionId);
        auctionBidRecordFragment.setArguments(args);
        return auctionBidRecordFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_auction_bid_record;
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            auctionId = getArguments().getString("auction_id");
        }
        mRecycler = mView.findViewById(R.id.recycler);
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new BidRecordAdapter();
        mRecycler.setAdapter(mAdapter);

        // Inflated against the list only to get fitting layout params, not attached; the adapter
        // shows whichever of these three was last set as its empty view while it has no rows.
        loadView = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.loading_view_mall, mRecycler, false);
        emptyView = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.empty_view_mall, mRecycler, false);
        errorView = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.error_view_mall, mRecycler, false);
        initEvent();
        getData(1);
    }

    private void initEvent() {
        // The prefix increment moves the field forward before the call, so after page 2 the next
        // load asks for page 3.
        mAdapter.setOnLoadMoreListener(() -> getData(++pageIndex));
        errorView.setOnClickListener(v -> getData(1));
        emptyView.setOnClickListener(v -> getData(1));
    }

    public void getData(int pageIndex) {
        // keep the paging counter in step with the requested page
        this.pageIndex = pageIndex;
        // The loading placeholder stays until the response swaps in the empty or error view.
        mAdapter.setEmptyView(loadView);
        OkGo.<LjbResponse<List<BidRecord>>>get("https://api.mall.example/api/Auction/getDidList")
                .tag(this)
                .params("page", pageIndex)
                .params("num", 10)
                .params("auction_id", auctionId)
                .execute(new JsonCallback<LjbResponse<List<BidRecord>>>() {

                    @Override
                    public void onSuccess(Response<LjbResponse<List<BidRecord>>> response) {
                        mAdapter.setEmptyView(emptyView);
                        if (pageIndex == 1) {
                            mAdapter.setNewData(response.body().getData());
                        } else {
                            mAdapter.addData(response.body().getData());
                        }
                        // A full page of 10, the num sent, means more rows may exist; a short
                        // page, e.g. 7 rows, or an empty one ends paging.
                        if (!response.body().getData().isEmpty() && response.body().getData().size() >= 10) {
                            mAdapter.loadMoreComplete();
                        } else {
                            mAdapter.loadMoreEnd(false);
                        }
                    }

                    @Override
                    public void onError(Response<LjbResponse<List<BidRecord>>> response) {
                        super.onError(response);
                        mAdapter.setEmptyView(errorView);
                        // Uses the parameter, not the field: a failed page 3 sets the field back
                        // to 2, so the next load-more asks for page 3 again, while a failed page
                        // one leaves it at 1.
                        if (pageIndex > 1) {
                            AuctionBidRecordFragment.this.pageIndex = pageIndex - 1;
                            mAdapter.loadMoreFail();
                        }
                        ToastUtils.showShort(response.getException().getMessage());
                    }
                });
    }

    public void refresh() {
        getData(1);
    }
}

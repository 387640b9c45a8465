/*
 * Shows a team-member list fetched through MyTeamPresenter, ten rows per page. initView creates
 * the presenter and then the adapter, and getData puts a loading view in place, builds the request
 * from type and page, and hands it to the presenter. The presenter answers through referralsTeam
 * or onErrorData, which swap the placeholder view and either replace or append rows depending on
 * pageIndex. Scrolling to the end calls onLoadMoreRequested, while bus events reset pageIndex to 1
 * and may change type before reloading.
 */
package com.zalronix.jnb.ui.we.fragment;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.HttpParams;
import com.zalronix.jnb.R;
import com.zalronix.jnb.adapter.MyTeamAdapter;
import com.zalronix.jnb.api.ConfigCode;
import com.zalronix.jnb.app.EventFragment;
import com.zalronix.jnb.bus.MessageEvent;
import com.zalronix.jnb.entity.PowerTeamBean;
import com.zalronix.jnb.entity.TeamBean;
import com.zalronix.jnb.ui.we.presenter.MyTeamPresenter;
import com.zalronix.jnb.ui.we.view.MyTeamView;
import com.zalronix.jnb.utils.MyLogUtils;
import com.zalronix.jnb.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MyTeamFragment extends EventFragment implements BaseQuickAdapter.RequestLoadMoreListener, MyTeamView.View {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll)
    LinearLayout ll;

    /**
     * Created in initView before initData runs, because getData calls it straight away.
     */
    private MyTeamPresenter presenter;

    /**
     * Placeholder views are inflated with ll as parent only for layout params and are not
     * attached; the adapter shows whichever one is currently set as its empty view.
     */
    private LinearLayout loadView;
    private LinearLayout emptyView;
    private MyTeamAdapter myTeamAdapter;
    private LinearLayout errorView;

    /**
     * Page of the latest request; 1 means the next result replaces the list, and anything higher
     * appends to it.
     */
    private int pageIndex = 1;


    /**
     * Chooses the shape of the query in getData; set by getInstance and replaced by the
     * TEAM_REFRESH_ORDERBY event.
     */
    private int type = 0;


    public static MyTeamFragment getInstance(int type) {
        MyTeamFragment fragment = new MyTeamFragment();
        fragment.type = type;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_team;
    }

    @Override
    protected void initView() {
        MyLogUtils.Log_e("我的-团队-列表");
        presenter = new MyTeamPresenter(this);
        initData();
    }

    private void initData() {
        loadView = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.loading_view_mall, ll, false);
        emptyView = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.empty_view_mall, ll, false);
        errorView = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.error_view_mall, ll, false);
        ArrayList<TeamBean> teamBeans = new ArrayList<>();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        myTeamAdapter = new MyTeamAdapter(R.layout.item_my_team, teamBeans);
        myTeamAdapter.setOnLoadMoreListener(this, mRecyclerView);
        myTeamAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);

        // Tapping the error or empty view asks for page 1 again.
        errorView.setOnClickListener(v -> getData(1));

        emptyView.setOnClickListener(v -> getData(1));

        mRecyclerView.setAdapter(myTeamAdapter);

        getData(1);
    }


    public void getData(int page) {
        myTeamAdapter.setEmptyView(loadView);
        HttpParams httpParams = new HttpParams();
        // Types above 7 filter by is_auth, with even types sending 2 and odd types 1 (type 8 gives
        // 2, type 9 gives 1). Lower types pick a field and a direction instead: type 5 gives field
        // 3 with desc 1, and type 0 gives field 1 with desc 2.
        if (7 < type) {
            httpParams.put("desc", 2);
            httpParams.put("page", page);//当前页码
            httpParams.put("num", 10);//每页条数
            httpParams.put("is_auth", type % 2 == 0 ? 2 : 1);
        } else {
            httpParams.put("is_auth", 0);
            httpParams.put("field", type / 2 + 1);
            httpParams.put("page", page);//当前页码
            httpParams.put("num", 10);//每页条数
            httpParams.put("desc", type % 2 == 0 ? 2 : 1);
        }

        MyLogUtils.Log_e("type:" + type + "入参：" + httpParams.toString());
        presenter.referralsTeam(httpParams);
    }


    @Override
    public void onLoadMoreRequested() {
        pageIndex++;
        getData(pageIndex);
    }

    @Override
    public void initEvent(MessageEvent messageEvent) {
        // TEAM_REFRESH reloads from page 1 with the same type; TEAM_REFRESH_ORDERBY first takes
        // the event's data as the new type.
        if (messageEvent.getEventCode() == ConfigCode.TEAM_REFRESH) {
            pageIndex = 1;
            getData(pageIndex);
        } else if (messageEvent.getEventCode() == ConfigCode.TEAM_REFRESH_ORDERBY) {
            type = (int) messageEvent.getData();
            pageIndex = 1;
            getData(pageIndex);
        }
    }

    @Override
    public void onErrorData(String msg) {
        // Replies that arrive after the host activity starts finishing are dropped; mContext is
        // cast to Activity for this check.
        if (((Activity) mContext).isFinishing()) {
            return;
        }
        dismissProgressDialog();
        // A failed load-more rolls pageIndex back so the next attempt asks for the same page
        // again: a failure at page 3 leaves 2, and the next scroll requests 3.
        if (pageIndex > 1) {
            pageIndex--;
            myTeamAdapter.loadMoreFail();
        }
        myTeamAdapter.setEmptyView(errorView);
        ToastUtils.showShort(msg);
    }

    @Override
    public void referralsTeam(List<TeamBean> data) {
        if (((Activity) mContext).isFinishing()) {
            return;
        }
        // The empty view is set before the data, so an empty first page shows the tappable empty
        // view instead of the loading view.
        myTeamAdapter.setEmptyView(emptyView);
        if (pageIndex == 1) {
            myTeamAdapter.replaceData(data);
        } else {
            myTeamAdapter.addData(data);
        }
        // Fewer than 10 rows, the page size sent as num, marks the last page: 7 rows ends paging,
        // while 10 rows lets the adapter ask for the next page.
        if (data.isEmpty() || data.size() < 10) {
            myTeamAdapter.loadMoreEnd(false);
        } else {
            myTeamAdapter.loadMoreComplete();
        }
    }

    @Override
    public void powerTeam(PowerTeamBean data) {


    }

}

/*
 * Shows a task screen whose header displays the first task from the task-list endpoint, while the
 * list below, filled through TaskPresenter, shows the remaining tasks. The header button lets the
 * user watch ads toward a free task. A finished ad sets isUpdate, and the next onResume calls
 * doGive to report it; doGive clears the flag and reloads the list and config. getExp runs on
 * every resume and refreshes two values: booksNum, which picks the ad path on the next click, and
 * strLookNum, which doGive compares against. Claiming a task asks for a pay password and sends it
 * through the presenter, whose results return through the TaskView.View callbacks.
 */
package com.zalronix.jnb.ui.we.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.zalronix.jnb.R;
import com.zalronix.jnb.adapter.TaskAdapter;
import com.zalronix.jnb.api.ConfigCode;
import com.zalronix.jnb.app.EventFragment;
import com.zalronix.jnb.bus.MessageEvent;
import com.zalronix.jnb.bus.RxBus;
import com.zalronix.jnb.entity.BoxAwardBean;
import com.zalronix.jnb.entity.ExpConfigBean;
import com.zalronix.jnb.entity.MyTaskListBean;
import com.zalronix.jnb.entity.SyncStepsByAdsBean;
import com.zalronix.jnb.entity.Task;
import com.zalronix.jnb.http.JsonCallback;
import com.zalronix.jnb.http.LjbResponse;
import com.zalronix.jnb.ui.set.SetPasswordActivity;
import com.zalronix.jnb.ui.we.presenter.TaskPresenter;
import com.zalronix.jnb.ui.we.view.TaskView;
import com.zalronix.jnb.utils.CommonUtil;
import com.zalronix.jnb.utils.MyLogUtils;
import com.zalronix.jnb.utils.SharePreUtil;
import com.zalronix.jnb.utils.StringUtils;
import com.zalronix.jnb.utils.ToastUtils;
import com.zalronix.jnb.utils.YmConfigUtils;
import com.zalronix.jnb.view.BaseResultDialog;
import com.zalronix.jnb.view.PayPasswordPop;
import com.zalronix.jnb.widget.ADUtils;

import java.util.ArrayList;
import java.util.List;

public class TaskListFragment extends EventFragment implements SwipeRefreshLayout.OnRefreshListener, TaskView.View {
    //只需要在类中声明需要绑定的View、并声明注解，注解的值必须是View对应的id值
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    /**
     * These are inflated in initData and handed to the adapter as its empty view: loadView while a
     * request is pending, errorView after a failure; emptyView is given a reload click.
     */
    private LinearLayout loadView;
    private LinearLayout errorView;
    private LinearLayout emptyView;
    private TaskAdapter taskAdapter;
    private TaskPresenter presenter;
    /**
     * Set when a reward ad reports success and cleared by doGive whether it succeeds or fails;
     * onResume calls doGive while it is set.
     */
    private boolean isUpdate = false;
    /**
     * Read from the exp config in getExp and 0 until the first response. Below 2, the look button
     * tries YmConfigUtils first; otherwise it goes straight to the video ad.
     */
    private int booksNum = 0;
    /**
     * Number of videos to watch, taken from the task-list response; doGive treats a finish count
     * equal to it as completion.
     */
    private int strLookNum = 0;
    private BaseResultDialog dialog;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_power)
    TextView tvPower;
    @BindView(R.id.tv_need)
    TextView tvNeed;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_task_num)
    TextView tvTaskNum;
    @BindView(R.id.tv_look_btn)
    TextView tvLookBtn;

    @OnClick({R.id.tv_look_btn, R.id.image_ad})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_look_btn:
                // Example: a booksNum of 0 or 1 opens the YmConfig flow, and a booksNum of 2 or
                // more loads the video ad directly.
                if (booksNum < 2) {
                    YmConfigUtils.OpenYmConfig(mContext, new YmConfigUtils.CallBack() {
                        @Override
                        public void onError(String msg) {
                            dismissProgressDialog();
                            // A failed YmConfig attempt falls back to the regular video ad, so the
                            // user still gets an ad to watch.
                            requestVideoAd();
                        }

                        @Override
                        public void onSuccess() {
                            dismissProgressDialog();
                            // Requests the box award and marks the ad as done, so the next
                            // onResume reports it through doGive.
                            doOpenBoxYmConfig();
                            isUpdate = true;
                        }

                        @Override
                        public void onADLoadingEnd() {
                            dismissProgressDialog();
                        }

                        @Override
                        public void onRewardView(View adView) {
                            dismissProgressDialog();
                        }
                    });
                } else {
                    requestVideoAd();
                }
                break;
        }
    }

    public static TaskListFragment getInstance() {
        return new TaskListFragment();
    }

    @Override
    protected void initView() {
        // The presenter has to exist before initData runs, because initData calls getData, which
        // uses it.
        presenter = new TaskPresenter(this);
        initData();
        swipeLayout.setOnRefreshListener(this);
    }

    @Override
    public void initEvent(MessageEvent messageEvent) {

    }


    /**
     * Sends two independent requests: the exp config, which sets booksNum, and the task list,
     * which fills the header from index 0. If the network fails, the config request falls back to
     * the cached response, and that cache never expires, so a config seen once can still supply
     * booksNum offline.
     */
    private void getExp() {
        GetRequest<LjbResponse<ExpConfigBean>> getRequest = OkGo.<LjbResponse<ExpConfigBean>>get("https://api.taskapp.example/api/Exp/config")
                .tag(this)
                .cacheTime(CacheEntity.CACHE_NEVER_EXPIRE)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE);
        getRequest.execute(new JsonCallback<LjbResponse<ExpConfigBean>>() {
            @Override
            public void onSuccess(Response<LjbResponse<ExpConfigBean>> response) {
                booksNum = response.body().getData().getBooks_num();
            }

            @Override
            public void onError(Response<LjbResponse<ExpConfigBean>> response) {
                super.onError(response);
                MyLogUtils.Log_e(StringUtils.isContainChinese(response.getException().getMessage()));
            }
        });
        OkGo.<LjbResponse<Task>>get("https://api.taskapp.example/api/TaskNew/list")
                .tag(this)
                .execute(new JsonCallback<LjbResponse<Task>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<Task>> response) {
                        // The header reads index 0; an empty list leaves the header as it is.
                        List<Task.TaskBean> task = response.body().getData().getTask();
                        // Stored before the empty check, so doGive has a count to compare against
                        // even when no header task is shown.
                        strLookNum = response.body().getData().getGive_look_num();
                        if (task.isEmpty()) return;
                        tvName.setText(task.get(0).getName());
                        tvPower.setText("贡献值:" + task.get(0).getPower() + "  周期:" + task.get(0).getPeriod() + "天");
                        tvNeed.setText(Html.fromHtml("兑换所需积分:<font color='#2285F5'>" + task.get(0).getCost_diamond() + "</font>"));
                        tvAll.setText(Html.fromHtml("可获得积分:<font color='#2285F5'>" + task.get(0).getOutput_diamond() + "</font>"));
                        tvTaskNum.setText("观看" + response.body().getData().getGive_look_num() + "个视频获得");
                        // When finished views reach the required count, the button turns grey and
                        // stops taking clicks; otherwise it shows progress. Example: finish 1 of
                        // look 3 gives the label 看视频1/3, while finish 3 of look 3 disables the
                        // button.
                        if (response.body().getData().getGive_finish_num() >= response.body().getData().getGive_look_num()) {
                            tvLookBtn.setText("已领取");
                            tvLookBtn.setBackgroundResource(R.drawable.solid_f4f4f4_50_bg);
                            tvLookBtn.setTextColor(Color.parseColor("#999999"));
                            tvLookBtn.setClickable(false);
                        } else {
                            tvLookBtn.setText("看视频" + response.body().getData().getGive_finish_num() + "/" + response.body().getData().getGive_look_num());
                            tvLookBtn.setBackgroundResource(R.drawable.order_submit_btn);
                            tvLookBtn.setTextColor(Color.parseColor("#ffffff"));
                            tvLookBtn.setClickable(true);
                        }
                    }

                    @Override
                    public void onError(Response<LjbResponse<Task>> response) {
                        super.onError(response);
                        MyLogUtils.Log_e(StringUtils.isContainChinese(response.getException().getMessage()));
                    }
                });
    }

    private void initData() {

        // Passing ll with attachToRoot false gives these views layout params from ll without
        // adding them to it, so the adapter can place them.
        loadView = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.loading_view_mall,
                ll, false);
        emptyView = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.empty_view_mall,
                ll, false);
        errorView = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.error_view_mall,
                ll, false);
        List<Task.TaskBean> list = new ArrayList<>();
        //设置显示布局
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        taskAdapter = new TaskAdapter(R.layout.item_task_list, list);
        //设置动画
        taskAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        //点击空视图、错误视图重新加载
        errorView.setOnClickListener(v -> getData());
        emptyView.setOnClickListener(v -> getData());
        //设置适配器
        mRecyclerView.setAdapter(taskAdapter);
        //初始化数据
        getData();
        // Taps on a task's action in the list are routed to onTask.
        taskAdapter.setiTask(item -> onTask(item));
    }

    /**
     * Guards against repeated taps, then requires a pay password; is_paypwd defaults to "0", which
     * sends the user to SetPasswordActivity instead. Otherwise a bottom popup collects the
     * password, and the entered code goes to presenter.receiveTask with the task id. The answer
     * returns in receiveTask() or onErrorData, and both dismiss the progress dialog shown here.
     */
    private void onTask(Task.TaskBean item) {
        if (CommonUtil.isFastClick()) {
            return;
        }
        String strIsPaypwd = SharePreUtil.getStringData(mContext, "is_paypwd", "0");
        if ("0".equals(strIsPaypwd)) {
            startActivity(SetPasswordActivity.class, null);
            ToastUtils.showShort("请先设置交易密码");
            return;
        }
        PayPasswordPop pop = new PayPasswordPop(getActivity());
        pop.showAtLocation(swipeLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        pop.setiListener(code -> {
            showProgressDialog("兑换中...");
            HttpParams params = new HttpParams();
            params.put("password", code);
            params.put("task_id", item.getTask_id());
            presenter.receiveTask(params);
        });
    }

    /**
     * Requests the box award after a YmConfig ad. On failure, the error message, passed through
     * StringUtils.isContainChinese, is shown as a toast.
     */
    private void doOpenBoxYmConfig() {
        OkGo.<LjbResponse<BoxAwardBean>>get("https://api.taskapp.example/api/Activity/booksAward")
                .tag(this)
                .execute(new JsonCallback<LjbResponse<BoxAwardBean>>() {

                    @Override
                    public void onError(Response<LjbResponse<BoxAwardBean>> response) {
                        super.onError(response);
                        ToastUtils.showShort(StringUtils.isContainChinese(response.getException().getMessage()));
                    }

                    @Override
                    public void onSuccess(Response<LjbResponse<BoxAwardBean>> response) {

                    }
                });
    }

    /**
     * Reports a watched ad. When the returned finish count equals strLookNum and is_finish is 1,
     * the task is earned: a result dialog names the header task and REFRESH_TASK_LIST is posted on
     * RxBus. Example: with strLookNum 3, a finish count of 3 shows the dialog, while 2 only
     * refreshes. Either way the list and header reload, and isUpdate is cleared so the same ad is
     * not reported again.
     */
    private void doGive() {
        OkGo.<LjbResponse<SyncStepsByAdsBean>>get("https://api.taskapp.example/api/TaskNew/give")
                .tag(this)
                .execute(new JsonCallback<LjbResponse<SyncStepsByAdsBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<SyncStepsByAdsBean>> response) {
                        SyncStepsByAdsBean data = response.body().getData();
                        if (data.getFinsh_num() == strLookNum && data.getIs_finish() == 1) {
                            dialog = new BaseResultDialog(getActivity(), R.style.SubmitDialog, R.mipmap.cart_yes, "领取成功", "#2285F5", "已成功领取" + tvName.getText());
                            dialog.show();
                            RxBus.getDefault().post(new MessageEvent<>(ConfigCode.REFRESH_TASK_LIST));
                        }
                        getData();
                        getExp();
                        isUpdate = false;
                    }

                    @Override
                    public void onError(Response<LjbResponse<SyncStepsByAdsBean>> response) {
                        super.onError(response);
                        isUpdate = false;
                        MyLogUtils.Log_e("失败" + StringUtils.isContainChinese(response.getException().getMessage()));
                    }
                });
    }

    /**
     * Shows the loading view until the presenter answers through getListTask or onErrorData.
     */
    public void getData() {
        taskAdapter.setEmptyView(loadView);
        presenter.getListTask();
    }

    /**
     * The progress dialog is dismissed on error, success and loading end. Only onSuccess sets
     * isUpdate, so a failed ad triggers no give request on resume.
     */
    public void requestVideoAd() {
        showProgressDialog("视频加载中");
        ADUtils.loadVideoAd(mContext, new ADUtils.CallBack() {
            @Override
            public void onError(String msg) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess() {
                dismissProgressDialog();
                isUpdate = true;
            }

            @Override
            public void onADLoadingEnd() {
                dismissProgressDialog();
            }

            @Override
            public void onRewardView(View adView) {

            }
        });
    }

    @Override
    public void onErrorData(String error) {
        // Casts mContext to Activity, so it has to be one; a finishing Activity skips all UI work.
        if (((Activity) mContext).isFinishing()) return;
        dismissProgressDialog();
        taskAdapter.setEmptyView(errorView);
        ToastUtils.showShort(error);
    }

    @Override
    public void receiveTask() {
        if (getActivity().isFinishing()) {
            return;
        }
        ToastUtils.showShort("兑换成功！");
        RxBus.getDefault().post(new MessageEvent<>(ConfigCode.REFRESH_TASK_LIST));
        dismissProgressDialog();
        getData();
    }

    @Override
    public void getListTask(List<Task.TaskBean> taskBeans) {
        if (getActivity().isFinishing()) return;
        List<Task.TaskBean> list = new ArrayList<>();
        // Index 0 belongs to the header filled by getExp, so the list starts at index 1. Example:
        // four tasks give a three-row list, and one or zero tasks give an empty list.
        for (int i = 1; i < taskBeans.size(); i++) {
            list.add(taskBeans.get(i));
        }
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(false);
        }
        taskAdapter.replaceData(list);
    }

    @Override
    public void getMyTaskList(List<MyTaskListBean> myTaskListBeans) {

    }

    @Override
    public void onRefresh() {
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(false);
        }
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // After a completed ad, this resume sends the give request. getExp runs on every resume,
        // so the header and booksNum stay current, and a successful doGive calls getExp again.
        super.onResume();
        MyLogUtils.Log_e("isUpdate:" + isUpdate);
        if (isUpdate) {
            doGive();
        }
        getExp();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_task_list;
    }

}

/*
 * Shows the member-level screen: it fetches the level list and shows its first nine entries in a
 * list. It then reads the saved level and experience to show the current level, the next level and
 * how far away it is. initView sets the title and starts the request. initList runs only from the
 * success callback, so every view filled there waits on the network reply. The click handler
 * closes the screen or opens a content page.
 */
package com.zalronix.jnb.ui.set;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.zalronix.jnb.R;
import com.zalronix.jnb.adapter.RankMembershipAdapter;
import com.zalronix.jnb.app.BaseActivity;
import com.zalronix.jnb.entity.MemberBean;
import com.zalronix.jnb.entity.UserLevelListBean;
import com.zalronix.jnb.http.JsonCallback;
import com.zalronix.jnb.http.LjbResponse;
import com.zalronix.jnb.utils.IntentUtils;
import com.zalronix.jnb.utils.MyLogUtils;
import com.zalronix.jnb.utils.SharePreUtil;
import com.zalronix.jnb.utils.StringUtils;
import com.zalronix.jnb.widget.ListViewHeight;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员等级经验值
 */
public class MembershipRankActivity extends BaseActivity {
    @BindView(R.id.list_view)
    ListViewHeight listView;
    @BindView(R.id.tv_next_grade)
    TextView tvNextGrade;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.tv_exp)
    TextView tvExp;
    @BindView(R.id.tv_next_exp)
    TextView tvNextExp;
    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.next_dot)
    View nextDot;

    /**
     * Created anew on each successful load and set on the list.
     */
    private RankMembershipAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_membership_rank;
    }

    @Override
    protected void initView() {
        MyLogUtils.Log_e("会员等级页面");
        txtDefaultTitle.setText("等级");
        // The level text and the progress hint are filled only after the request succeeds; if it
        // fails they keep their layout text.
        doLoad();
    }

    private void doLoad() {
        OkGo.<LjbResponse<UserLevelListBean>>get("https://api.mall.example/api/User/getLevelList")
                .tag(this)
                .execute(new JsonCallback<LjbResponse<UserLevelListBean>>() {

                    @Override
                    public void onSuccess(Response<LjbResponse<UserLevelListBean>> response) {
                        // Views are left alone if the reply lands after the activity has begun
                        // finishing.
                        if (isFinishing()) {
                            return;
                        }
                        UserLevelListBean bean = response.body().getData();
                        initList(bean);

                    }

                    @Override
                    public void onError(Response<LjbResponse<UserLevelListBean>> response) {
                        super.onError(response);
                    }


                });
    }

    /**
     * Reads exactly nine entries by index, so the server list must hold at least nine, or get(i)
     * throws.
     */
    private void initList(UserLevelListBean bean) {
        List<MemberBean> list = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            MemberBean memberBean = new MemberBean();
            memberBean.setTitle(bean.getList().get(i).getName());
            memberBean.setContent(bean.getList().get(i).getTitle());
            memberBean.setBtnDes(bean.getList().get(i).getRatio());
            list.add(memberBean);
        }
        adapter = new RankMembershipAdapter(mContext, list,R.layout.item_rank_membership_list);
        listView.setAdapter(adapter);

        // The level defaults to "1" when nothing is saved.
        String tempLevel = SharePreUtil.getStringData(mContext, "level", "1");
        // "1" through "8" map to LV1 to LV8; any other value, such as "0" or "9", shows LV0.
        tvGrade.setText("当前等级：" + ("1".equals(tempLevel) ? "LV1" :
                "2".equals(tempLevel) ? "LV2" : "3".equals(tempLevel) ? "LV3"
                        : "4".equals(tempLevel) ? "LV4" : "5".equals(tempLevel) ? "LV5"
                        : "6".equals(tempLevel) ? "LV6" : "7".equals(tempLevel) ? "LV7"
                        : "8".equals(tempLevel) ? "LV8" : "LV0"));
        // Level "8" has no next level and shows an empty string; any value outside "1" to "8"
        // shows LV1 as next.
        tvNextGrade.setText("1".equals(tempLevel) ? "LV2会员" :
                "2".equals(tempLevel) ? "LV3会员" : "3".equals(tempLevel) ? "LV4会员"
                        : "4".equals(tempLevel) ? "LV5会员" : "5".equals(tempLevel) ? "LV6会员"
                        : "6".equals(tempLevel) ? "LV7会员" : "7".equals(tempLevel) ? "LV8会员"
                        : "8".equals(tempLevel) ? "" : "LV1会员");
        // INVISIBLE rather than GONE keeps the dot's space at the top level, so the layout does
        // not shift.
        nextDot.setVisibility("8".equals(tempLevel)?View.INVISIBLE:View.VISIBLE);

        // Experience is kept as a string and defaults to "1" when absent.
        String exp = SharePreUtil.getStringData(mContext, "exp", "1");
        tvExp.setText("当前经验值：" + exp);

        // Threshold per level, for example level "3" gives "2000"; level "8" and unknown levels
        // keep "0".
        String level = "0";
        if ("1".equals(tempLevel)) {
            level = "100";
        } else if ("2".equals(tempLevel)) {
            level = "200";
        }else if ("3".equals(tempLevel)) {
            level = "2000";
        }else if ("4".equals(tempLevel)) {
            level = "5000";
        }else if ("5".equals(tempLevel)) {
            level = "10000";
        }else if ("6".equals(tempLevel)) {
            level = "20000";
        }else if ("7".equals(tempLevel)) {
            level = "50000";
        }else if ("8".equals(tempLevel)) {
        }
        // The result of StringUtils.sub on the threshold and the experience decides the hint: a
        // negative result hides it, otherwise it is floored to whole points, so 37.6 shows 37.
        double sub = StringUtils.sub(level, exp);
        if (sub<0){
            tvNextExp.setVisibility(View.GONE);
        }else {
            tvNextExp.setText("距离下一等级还需要" + (int) Math.floor(sub) + "经验值");
        }
    }

    /**
     * Both bound views share this handler, which branches on the clicked view's id.
     */
    @OnClick({R.id.img_default_return,R.id.image_pw})
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.img_default_return) {
            finish();
        }
        if (i == R.id.image_pw) {
            // Opens the shared content page, passing the page key "6".
            IntentUtils.startContentPageActivity(mContext, "6");
        }
    }
}

/*
 * Shows a scrollable city list indexed by letter and returns the city the user taps to the
 * activity that started this one. The adapter builds its rows from GetAllCitys.getAllCities().
 * Tapping a city puts its name and code into the result intent. The side letter bar scrolls the
 * shared layout manager to the matching header row. Pressing the return image finishes without
 * setting a result, so the caller receives RESULT_CANCELED.
 */
package com.zalronix.jnb.ui.mall.address;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalronix.jnb.R;
import com.zalronix.jnb.app.BaseActivity;
import com.zalronix.jnb.ui.mall.address.myfriendview.City;
import com.zalronix.jnb.ui.mall.address.myfriendview.ContactAdapter;
import com.zalronix.jnb.ui.mall.address.myfriendview.GetAllCitys;
import com.zalronix.jnb.ui.mall.address.myfriendview.LetterView;
import com.zalronix.jnb.utils.MyLogUtils;

import java.util.List;

public class CityListActivity extends BaseActivity {

    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    /**
     * 联系人列表
     */

    @BindView(R.id.contact_list)
    RecyclerView contactList;

    /**
     * 侧边栏
     */

    @BindView(R.id.letter_view)
    LetterView letterView;
    private List<City> mAllCities;
    /**
     * The layout manager and adapter are kept as fields because the letter-bar listener still uses
     * both after initCity returns.
     */
    private LinearLayoutManager layoutManager;
    private ContactAdapter adapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_city_list;
    }

    @Override
    protected void initView() {
        MyLogUtils.Log_e("地址选择");
        txtDefaultTitle.setText("地址选择");
        initCity();
    }

    private void initCity() {
        mAllCities = GetAllCitys.getAllCities();
        layoutManager = new LinearLayoutManager(mContext);
        adapter = new ContactAdapter(mContext, mAllCities, new ContactAdapter.Callback() {
            @Override
            public void onSelected(City bean) {
                MyLogUtils.Log_e(bean.getName()+"   "+bean.getCode());


                // The caller reads the choice back under the extra keys "name" and "code", so
                // these keys must match on both sides. RESULT_OK followed by finish hands this
                // intent to the caller.
                Intent intent = new Intent();
                intent.putExtra("name", bean.getName());
                intent.putExtra("code", bean.getCode());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        contactList.setLayoutManager(layoutManager);
        contactList.setAdapter(adapter);

        letterView.setCharacterListener(new LetterView.CharacterClickListener() {
            @Override
            public void clickCharacter(String character) {
                // getScrollPosition gives the index of the header row for the letter, and offset 0
                // puts that row at the top of the list. A letter with no header row makes the
                // adapter return -1.
                layoutManager.scrollToPositionWithOffset(adapter.getScrollPosition(character), 0);
            }

            @Override
            public void clickArrow() {
                // The arrow jumps back to the very first row, which is the first header.
                layoutManager.scrollToPositionWithOffset(0, 0);
            }
        });


    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * The generated view binding routes clicks on the return image here through a debouncing
     * listener.
     */
    @OnClick({R.id.img_default_return})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_default_return:
                finish();
                break;

        }
    }


}

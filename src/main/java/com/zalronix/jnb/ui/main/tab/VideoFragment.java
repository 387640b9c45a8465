/*
 * Home tab that shows a title and embeds the KsAdSDK content page fragment into the fl_content
 * container when the view is set up.
 */
package com.zalronix.jnb.ui.main.tab;

import android.widget.TextView;

import butterknife.BindView;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsContentPage;
import com.kwad.sdk.api.KsScene;
import com.zalronix.jnb.R;
import com.zalronix.jnb.app.BaseFragment;
import com.zalronix.jnb.utils.KSAdvertManager;

/**
 * 视频 tab of the home screen: the Kuaishou content page, placed in fl_content the way
 * VideoListActivity shows it, under a title.
 */
public class VideoFragment extends BaseFragment {

    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video;
    }

    @Override
    protected void initView() {
        txtDefaultTitle.setText("视频");
        // The ad manager is initialised with the context and an app id before the SDK's load
        // manager is asked for the page.
        KSAdvertManager.getInstance().init(mContext, "YOUR_KS_APP_ID");
        KsScene contentPageScene = new KsScene.Builder(0L).build();
        KsContentPage contentPage = KsAdSDK.getLoadManager().loadContentPage(contentPageScene);
        // The child fragment manager ties the embedded page to this fragment's lifecycle; replace
        // removes whatever fl_content held before.
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_content, contentPage.getFragment())
                .commit();
    }
}

/*
 * More tab: a menu whose items open app screens or library actions, with a privacy marker, an
 * update marker and a closable banner. onResume refreshes the markers from stored preferences,
 * BFYConfig and the app-wide update flag. It also shows the banner unless it was closed and
 * requests more-app pictures when none are cached. All taps go through one handler that drops fast
 * repeat taps and then branches on the view id.
 */
package com.rensafen.srdh.fjb78.fragment.tab;

import static com.bafenyi.zh.bafenyilib.util.Enum.UrlType.UrlTypeFeedBack;
import static com.bafenyi.zh.bafenyilib.util.Enum.UrlType.UrlTypeMoreApp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.request.BFYRequest;
import com.rensafen.srdh.fjb78.R;
import com.rensafen.srdh.fjb78.activity.collection.CollectionActivity;
import com.rensafen.srdh.fjb78.activity.collection.ExcerptActivity;
import com.rensafen.srdh.fjb78.activity.more.AboutActivity;
import com.rensafen.srdh.fjb78.activity.more.ReadSettingActivity;
import com.rensafen.srdh.fjb78.application.app;

import com.blankj.utilcode.util.SPUtils;
import com.rensafen.srdh.fjb78.core.BaseFragment;

public class MoreFragment extends BaseFragment {
    @BindView(R.id.iv_red)
    public ImageView iv_red;
    @BindView(R.id.iv_new_update)
    public ImageView iv_new_update;
    @BindView(R.id.push_collect)
    public LinearLayout ll_Collect;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_more;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The red marker is hidden only when the stored PrivacyPolicy value equals the value that
        // BFYConfig holds under the same key.
        iv_red.setVisibility(SPUtils.getInstance().getString("PrivacyPolicy","").equals(BFYConfig.getOtherParamsForKey("PrivacyPolicy","")) ? View.INVISIBLE : View.VISIBLE);
        // The update marker is shown while app.hasNewVersion is true.
        iv_new_update.setVisibility(!app.hasNewVersion ? View.INVISIBLE : View.VISIBLE);
        // The banner flag defaults to true, so the banner shows until the close button stores
        // false.
        getView().findViewById(R.id.clMoreApp).setVisibility(SPUtils.getInstance().getBoolean("isShowBanner", true) ? View.VISIBLE : View.GONE);
        // The pictures are requested only when the cached list is null or has no entries.
        if (null == BFYConfig.getMoreAppPics() || BFYConfig.getMoreAppPics().size() <= 0) {
            BFYRequest.getMoreAppPic((code, msg) -> {
                if (null != BFYConfig.getMoreAppPics()) {
                    BFYConfig.getMoreAppPics().size();
                }
            });
        }
    }

    @OnClick({R.id.push_excerpts, R.id.push_about, R.id.push_feedback, R.id.push_praise, R.id.push_share,
            R.id.clMoreApp, R.id.push_read, R.id.push_collect, R.id.iv_close_banner})
    public void onViewClicked(View view) {
        // BaseFragment.isFastClick decides whether this tap came too soon after the previous one.
        if (BaseFragment.isFastClick()) return;
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_close_banner:
                // The choice is saved so that onResume keeps the banner hidden on later visits.
                SPUtils.getInstance().put("isShowBanner", false);
                getView().findViewById(R.id.clMoreApp).setVisibility(View.GONE);
                break;
            case R.id.push_read:
                intent = new Intent(requireActivity(), ReadSettingActivity.class);
                startActivity(intent);
                break;
            case R.id.push_collect:
                intent = new Intent(requireActivity(), CollectionActivity.class);
                startActivity(intent);
                break;
            case R.id.push_excerpts:
                intent = new Intent(requireActivity(), ExcerptActivity.class);
                startActivity(intent);
                break;
            case R.id.push_about:
                intent = new Intent(getActivity(), AboutActivity.class);
                startActivity(intent);
                break;
            case R.id.push_feedback:
                // These library calls cast the host activity to BFYBaseActivity, so the host must
                // be one.
                BFYMethod.openUrl((BFYBaseActivity) requireActivity(), UrlTypeFeedBack);
                break;
            case R.id.push_praise:
                BFYMethod.score((BFYBaseActivity) requireActivity());
                break;
            case R.id.push_share:
                BFYMethod.share((BFYBaseActivity) requireActivity());
                break;
            case R.id.clMoreApp:
                BFYMethod.openUrl((BFYBaseActivity) requireActivity(), UrlTypeMoreApp);
                break;
        }
    }
}

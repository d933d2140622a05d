package app.media.cache;

import android.view.View;

import com.mitario.translationtool.R;
import com.mitario.translationtool.activity.LocalLoginActivity;

// 用户协议勾选点击
public final class AgreementCheckListener implements View.OnClickListener {
    public final LocalLoginActivity activity;

    public AgreementCheckListener(LocalLoginActivity activity) {this.activity = activity;}

    /**
     * The icon is chosen from the flipped value, so it matches what LoginClickListener checks.
     */
    @Override
    public final void onClick(View view) {
        // 点击切换同意状态。
        activity.agreed = !activity.agreed;

        // 显示对应的勾选图标。
        activity.binding.checkImage.setImageResource(activity.agreed ? R.mipmap.ic_check_true : R.mipmap.ic_check_false);
    }
}

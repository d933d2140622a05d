/*
 * Shows the user's nickname on the profile screen, creating and saving a random one in shared
 * preferences the first time none is stored. onCreate binds the layout, reads "userName", fills it
 * in when blank, then reads it again so the text view always shows the stored value.
 */
package com.mitario.translationtool.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import app.base.AppUtils;
import app.base.BaseActivity;
import util.CommonUtils;
import util.PrefsHelper;
import app.util.strings.StringUtils;
import app.ui.databinding.MineBindingBase;
import com.mitario.translationtool.R;

import java.util.Random;

/**
 * 个人信息页面
 */
@Route(path = "/app/mine_activity")
public class MineActivity extends BaseActivity {

    public MineBindingBase binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mine);
        binding.setHandler(new MineActivityListener());
        AppUtils.setStatusBarStyle(this, true);
        TextView nameText = binding.nameText;
        String myNickName = PrefsHelper.getInstance().preferences.getString("userName", "");
        if (CommonUtils.isBlank(myNickName)) {
            // 没有昵称时生成一个随机的用户名
            Random random = new Random();
            // nextInt(5000) yields 0 to 4999, so the number falls between 100000 and 104999; a
            // draw of 42 gives the name "用户:100042".
            int num = random.nextInt(5000) + 100000;
            String nickName = StringUtils.newBuilder("用户:").append(num).toString();
            PrefsHelper prefsHelper = PrefsHelper.getInstance();
            prefsHelper.editor.putString("userName", nickName);
            // The new name is committed before the read below, so the text view shows it on this
            // first launch.
            prefsHelper.editor.commit();
        }
        // Reading the preference again, rather than reusing nickName, lets both the new and the
        // existing name take the same path.
        nameText.setText(PrefsHelper.getInstance().preferences.getString("userName", ""));
    }

    public class MineActivityListener {
        public final MineActivity activity = MineActivity.this;

    }
}

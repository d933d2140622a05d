/*
 * Base for the app's activities. It locks each one to portrait and keeps the shared ActivityStack
 * list in step with the lifecycle: the activity is added on create and removed on destroy. It
 * hides the soft keyboard when a touch lands outside the focused EditText. It also shows a custom
 * full-width toast through the single Toast kept in AppUtils.
 */
package app.base;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.mitario.translationtool.R;

import androidx.appcompat.app.AppCompatActivity;

import util.ActivityStack;

public abstract class  BaseActivity  extends AppCompatActivity {

        /**
         * 点击输入框以外的区域时收起键盘
         */
        @Override
        public boolean dispatchTouchEvent(MotionEvent ev) {
            // Only ACTION_DOWN is tested, so each tap is checked once. Every event is still passed
            // to super, so the touched view receives it as usual.
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                View v = getCurrentFocus();
                if (isShouldHideKeyboard(v, ev)) {
                    // 收起键盘
                    closeKeyboard(v.getWindowToken());

                }
            }
            return super.dispatchTouchEvent(ev);
        }


    // 收起键盘
    private void closeKeyboard(IBinder token) {

        if (token != null) {

            InputMethodManager imm = (InputMethodManager) getSystemService( Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    //判断是否应该隐藏键盘
    private boolean isShouldHideKeyboard(View v, MotionEvent ev) {
        // The focused EditText's bounds come from its window location and are compared with the
        // event's x and y. For example, a 200 by 50 field at left 10 and top 100 covers x 10 to
        // 210 and y 100 to 150, so a tap at (50, 300) hides the keyboard. The comparisons are
        // strict, so a tap exactly on an edge counts as outside.
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0];
            int top = l[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();

            return !(ev.getX() > left && ev.getX() < right
                    && ev.getY() > top && ev.getY() < bottom);
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        ActivityStack activityStack = ActivityStack.getInstance();
        // The contains check keeps the same instance from appearing twice in the shared list.
        if (!activityStack.activities.contains(this)) {
            activityStack.activities.add(this);
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityStack activityStack = ActivityStack.getInstance();
        if(activityStack.activities.contains(this)){
            activityStack.activities.remove(this);

            if(!isDestroyed()){
                finish();
            }
        }
    }


    public void showToast(String text){
        Context context = getBaseContext();
        if (AppUtils.toast == null) {
            AppUtils.toast = new Toast(context);
        }

        AppUtils.toast.setGravity(Gravity.CENTER_VERTICAL | Gravity.FILL_HORIZONTAL, 0, 0);

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // A new view is inflated on each call and set on the shared toast, replacing its previous
        // content before it is shown.
        View view = layoutInflater.inflate(R.layout.custom_toast, null, false);
        view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        TextView toastTextView = view.findViewById(R.id.tv_content);
        toastTextView.setText(text);
        AppUtils.toast.setView(view);
        AppUtils.toast.setDuration(Toast.LENGTH_SHORT);
        AppUtils.toast.show();
    }
}

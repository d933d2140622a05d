/*
 * Click handler that picks one toast message from the two feedback form fields and shows it on
 * FeedBackActivity.
 */
package app.media.cache;

import android.view.View;

import com.mitario.translationtool.activity.FeedBackActivity;

import util.CommonUtils;

// 检查反馈输入并提示结果
public final class FeedBackSubmitListener implements View.OnClickListener {
    public final FeedBackActivity activity;

    public FeedBackSubmitListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The success text is the default; the content check runs first, so with both fields blank
        // only the empty-content message is shown.
        String message = "反馈成功，我们将会跟进处理。";
        // 反馈内容不能为空。
        if (CommonUtils.isBlank(activity.binding.feedbackContentEdit.getText().toString()))
            message = "反馈内容不能为空哦。";
        // 联系方式不能为空。
        else if (CommonUtils.isBlank(activity.binding.contactEdit.getText().toString()))
            message = "联系方式不能为空哦。";

        activity.showToast(message);
    }
}

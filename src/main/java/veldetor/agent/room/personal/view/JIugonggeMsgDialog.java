package veldetor.agent.room.personal.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import veldetor.agent.room.personal.R;

import java.util.List;

/**
 * Tells how the nine-grid save went: a hint, how many pictures were saved (one 1 or 0 per picture
 * in setImgSuccess) and how the text copy went. 知道了 closes it. builder() must run before the
 * setters and show().
 */
public class JIugonggeMsgDialog {

    private final Activity activity;
    private Dialog dialog;
    private TextView tvTitle;
    private TextView tvImgSuccess;
    private TextView tvTextSuccess;

    public JIugonggeMsgDialog(Activity activity) {
        this.activity = activity;
    }

    public JIugonggeMsgDialog builder() {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_jiugongge_msg, null);
        tvTitle = view.findViewById(R.id.tv_title);
        tvImgSuccess = view.findViewById(R.id.tv_img_success);
        tvTextSuccess = view.findViewById(R.id.tv_text_success);
        dialog = new Dialog(activity, R.style.QrDialog);
        dialog.setContentView(view);
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> dialog.dismiss());
        return this;
    }

    public JIugonggeMsgDialog setTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    /**
     * One entry per picture: 1 saved, 0 failed. Shown as "图片保存成功8张" with "，失败1张" when any
     * failed.
     */
    public JIugonggeMsgDialog setImgSuccess(List<Integer> imgSuccess) {
        int saved = 0;
        for (Integer result : imgSuccess) {
            if (result == 1) {
                saved++;
            }
        }
        int failed = imgSuccess.size() - saved;
        tvImgSuccess.setText("图片保存成功" + saved + "张" + (failed > 0 ? "，失败" + failed + "张" : ""));
        return this;
    }

    public JIugonggeMsgDialog setTextSuccess(String textSuccess) {
        tvTextSuccess.setText("文字复制" + textSuccess);
        return this;
    }

    public void show() {
        if (!activity.isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }
    }
}

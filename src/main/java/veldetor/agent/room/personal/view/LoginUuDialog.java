package veldetor.agent.room.personal.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import veldetor.agent.room.personal.R;

/**
 * Prompt shown when the service is not opened. The buttons do nothing but report to the
 * callback; callers dismiss the dialog themselves.
 */
public class LoginUuDialog extends Dialog {

    private TextView tvTitle;
    private CallBack callBack;

    public LoginUuDialog(Context context) {
        super(context, R.style.QrDialog);
        setContentView(R.layout.dialog_login_uu);
        tvTitle = findViewById(R.id.tv_title);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            if (callBack != null) {
                callBack.cancel();
            }
        });
        findViewById(R.id.tv_define).setOnClickListener(v -> {
            if (callBack != null) {
                callBack.define();
            }
        });
    }

    /**
     * Replaces the layout's default title; works before or after show().
     */
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void cancel();

        void define();
    }
}

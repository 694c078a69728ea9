package veldetor.agent.room.personal.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import veldetor.agent.room.personal.R;

/**
 * Centred prompt with a title, a message and two buttons whose texts the caller sets. The buttons
 * only report to the callback; callers dismiss the dialog themselves.
 */
public class FlowMatrixAuthorizationDialog extends Dialog {

    private TextView tvTitle;
    private TextView tvMsg;
    private TextView tvCancel;
    private TextView tvDefine;
    private CallBack callBack;

    public FlowMatrixAuthorizationDialog(Context context) {
        super(context, R.style.QrDialog);
        setContentView(R.layout.dialog_flow_matrix_authorization);
        tvTitle = findViewById(R.id.tv_title);
        tvMsg = findViewById(R.id.tv_msg);
        tvCancel = findViewById(R.id.tv_cancel);
        tvDefine = findViewById(R.id.tv_define);
        tvCancel.setOnClickListener(v -> {
            if (callBack != null) {
                callBack.cancel();
            }
        });
        tvDefine.setOnClickListener(v -> {
            if (callBack != null) {
                callBack.define();
            }
        });
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * A null message leaves the message line empty.
     */
    public void setMsg(String msg) {
        tvMsg.setText(msg);
    }

    public void setCancel(String cancel) {
        tvCancel.setText(cancel);
    }

    public void setDefine(String define) {
        tvDefine.setText(define);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void cancel();

        void define();
    }
}

/*
 * Builds a modal dialog that collects one line of account text and hands it to a caller-supplied
 * Order callback. builder() must be called first, since it inflates the layout and creates the
 * Dialog that setPositiveButton, setNegativeButton and show then use. The positive button fires
 * the callback and closes only when the input is non-empty, otherwise it toasts the field's hint;
 * tapping the hint label opens a help screen.
 */
package veldetor.agent.room.personal.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.flow.ui.BindMpAccountHelpActivity;

/**
 * 绑定账号的输入对话框
 */
public class BindMpAccountDialog {

    private Context context;
    private Dialog dialog;
    private RelativeLayout lLayout_bg;
    private TextView txt_title;
    private TextView txt_hint;
    private EditText txt_msg;
    private TextView btn_neg;
    private TextView btn_pos;
    /**
     * Default display, read once in the constructor; builder() sizes the dialog card to 80% of its
     * width, e.g. 1080px wide gives 864px.
     */
    private Display display;

    public BindMpAccountDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public BindMpAccountDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_bind_mp_account, null);

        // 获取自定义Dialog布局中的控件
        lLayout_bg = (RelativeLayout) view.findViewById(R.id.lLayout_bg);
        txt_title = (TextView) view.findViewById(R.id.txt_title);
        txt_hint = (TextView) view.findViewById(R.id.txt_hint);
        txt_msg = (EditText) view.findViewById(R.id.txt_msg);
        btn_neg = (TextView) view.findViewById(R.id.btn_neg);
        btn_pos = (TextView) view.findViewById(R.id.btn_pos);

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.QrDialog);
        dialog.setContentView(view);

        // 调整dialog背景大小
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.8), FrameLayout.LayoutParams.WRAP_CONTENT));
        // Tapping the hint label starts BindMpAccountHelpActivity from the dialog's context.
        txt_hint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, BindMpAccountHelpActivity.class));
            }
        });
        return this;
    }

    public boolean isShowing() {
        // Before builder() there is no dialog, so it reports not showing.
        if(dialog != null){
            return dialog.isShowing();
        }
        return false;
    }

    public BindMpAccountDialog setPositiveButton(String text, final Order order) {
        // Only an exactly empty string falls back to the default label; any other value is used as
        // given.
        if ("".equals(text)) {
            btn_pos.setText("确定");
        } else {
            btn_pos.setText(text);
        }
        btn_pos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(TextUtils.isEmpty(txt_msg.getText().toString())){
                    // Empty input keeps the dialog open and shows the EditText's hint as the
                    // prompt.
                    ToastUtils.show(txt_msg.getHint().toString());
                }else {
                    // The callback runs before dismissal and receives the untrimmed text.
                    order.rigth(txt_msg.getText().toString());
                    dialog.dismiss();
                }
            }
        });
        return this;
    }

    public BindMpAccountDialog setNegativeButton(String text, final View.OnClickListener listener) {
        if ("".equals(text)) {
            btn_neg.setText("取消");
        } else {
            btn_neg.setText(text);
        }

        btn_neg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must not be null; it runs first and the dialog is then dismissed.
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    public void show() {
        if(!dialog.isShowing()){
            dialog.show();
        }
    }

    /**
     * Callback receiving the entered text once the positive button accepts it.
     */
    public interface Order {
        void rigth(String msg);
    }
}

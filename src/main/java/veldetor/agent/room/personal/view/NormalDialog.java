/*
 * Builds a centred two-button prompt in steps: the constructor reads the display, builder()
 * inflates the layout and creates the Dialog, the chained setters fill it and show() opens it.
 * Unlike HintDialog, the buttons get no handler in builder(). A button whose setter was never
 * called therefore does nothing on tap and does not close the dialog.
 */
package veldetor.agent.room.personal.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import veldetor.agent.room.personal.R;

/**
 * Centred prompt with a title, a message and two buttons. Each button runs its listener and
 * closes the dialog.
 */
public class NormalDialog {

    private Context context;
    private Dialog dialog;
    private LinearLayout lLayout_bg;
    private TextView txt_title;
    private TextView txt_msg;
    private TextView btn_neg;
    private TextView btn_pos;
    /**
     * Used only in builder(), to size the card from the screen width.
     */
    private Display display;

    public NormalDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Must run before any setter or show(), since it creates the dialog and its views.
     */
    public NormalDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_normal, null);

        // 获取自定义Dialog布局中的控件
        lLayout_bg = (LinearLayout) view.findViewById(R.id.lLayout_bg);
        txt_title = (TextView) view.findViewById(R.id.txt_title);
        txt_msg = (TextView) view.findViewById(R.id.txt_msg);
        btn_neg = (TextView) view.findViewById(R.id.btn_neg);
        btn_pos = (TextView) view.findViewById(R.id.btn_pos);

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.QrDialog);
        // The card is then sized to 80% of the display width, truncated to int, with its height
        // wrapping the content; for example, 720 px gives 576 px.
        dialog.setContentView(view);

        // 调整dialog背景大小
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.8), FrameLayout.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public NormalDialog setTitle(String title) {
        txt_title.setText(title);
        return this;
    }

    public NormalDialog setMsg(String msg) {
        txt_msg.setText(msg);
        return this;
    }

    /**
     * Until this is called, the positive button has no click handler at all.
     */
    public NormalDialog setPositiveButton(String text, final View.OnClickListener listener) {
        btn_pos.setText(text);
        // The listener is called without a null check and runs while the dialog is still open; the
        // dialog closes only after it returns.
        btn_pos.setOnClickListener(v -> {
            listener.onClick(v);
            dialog.dismiss();
        });
        return this;
    }

    public NormalDialog setNegativeButton(String text, final View.OnClickListener listener) {
        btn_neg.setText(text);
        btn_neg.setOnClickListener(v -> {
            listener.onClick(v);
            dialog.dismiss();
        });
        return this;
    }

    public void show() {
        // The isShowing check makes repeated show() calls do nothing.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }
}

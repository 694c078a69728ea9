/*
 * Builds a centred dialog for entering a number, in steps. The constructor reads the default
 * display, and builder() inflates the layout, creates the Dialog and sizes the card. The chained
 * setters fill in the title, hint, pre-filled text and buttons, and show() opens the dialog. The
 * positive button trims the input and hands it on only when it is non-empty.
 */
package veldetor.agent.room.personal.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;

import veldetor.agent.room.personal.R;

/**
 * 居中的数字输入框：标题、一个只收数字的输入框（setMsg 预填、setHint 提示）和两个按钮。
 * 确定时输入为空只提示不关闭，否则把输入交给 OnPositiveListener 并关闭。
 */
public class EditNumberDialog {

    private Context context;
    private Dialog dialog;
    private LinearLayout lLayout_bg;
    private TextView txt_title;
    private EditText et_number;
    private TextView btn_neg;
    private TextView btn_pos;
    /**
     * Used only in builder(), to size the card from the screen width.
     */
    private Display display;

    public EditNumberDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Must run before any setter or show(), since it creates the dialog and its views.
     */
    public EditNumberDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_edit_number, null);
        lLayout_bg = view.findViewById(R.id.lLayout_bg);
        txt_title = view.findViewById(R.id.txt_title);
        et_number = view.findViewById(R.id.et_number);
        btn_neg = view.findViewById(R.id.btn_neg);
        btn_pos = view.findViewById(R.id.btn_pos);
        dialog = new Dialog(context, R.style.QrDialog);
        dialog.setContentView(view);
        // The card is 80% of the display width, truncated by the int cast; for example, 1081 px
        // gives 864 px. Its height wraps the content.
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.8), FrameLayout.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public EditNumberDialog setTitle(String title) {
        txt_title.setText(title);
        return this;
    }

    public EditNumberDialog setHint(String hint) {
        et_number.setHint(hint);
        return this;
    }

    public EditNumberDialog setMsg(String msg) {
        et_number.setText(msg);
        // The cursor is moved to the end of the pre-filled text, so typing appends to it.
        et_number.setSelection(et_number.getText().length());
        return this;
    }

    public EditNumberDialog setNegativeButton(String text, final View.OnClickListener listener) {
        btn_neg.setText(text);
        // The listener runs before the dialog closes and is called without a null check, so it
        // must not be null.
        btn_neg.setOnClickListener(v -> {
            listener.onClick(v);
            dialog.dismiss();
        });
        return this;
    }

    public EditNumberDialog setPositiveButton(String text, final OnPositiveListener listener) {
        btn_pos.setText(text);
        btn_pos.setOnClickListener(v -> {
            // After trimming, input made only of spaces counts as empty.
            String number = et_number.getText().toString().trim();
            if (TextUtils.isEmpty(number)) {
                // The toast repeats the hint, for example "请输入价格"; with no hint set it shows
                // "请输入数字". The dialog stays open.
                ToastUtils.show(et_number.getHint() == null ? "请输入数字" : et_number.getHint().toString());
                return;
            }
            // The listener gets the trimmed text as a String; parsing it is left to the listener.
            listener.onPositive(number);
            dialog.dismiss();
        });
        return this;
    }

    public void show() {
        // The isShowing check makes a second show() call do nothing.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Called only with non-empty, trimmed input, just before the dialog closes.
     */
    public interface OnPositiveListener {
        void onPositive(String number);
    }
}

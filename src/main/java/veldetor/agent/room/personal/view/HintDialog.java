/*
 * Builds a centred notice in steps: the constructor reads the display, builder() inflates the
 * layout and creates the Dialog, the setters chain and show() opens it. builder() gives both
 * buttons a handler that only dismisses, so the dialog closes even if no button setter is called.
 * Calling setNegativeButton or setPositiveButton replaces that handler. The card is 80% of the
 * screen width.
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
 * Centred notice with a title, a message and one or two buttons. Each button runs its listener,
 * if any, and closes the dialog.
 */
public class HintDialog {

    private final Context context;
    private final Display display;
    private Dialog dialog;
    private LinearLayout lLayout_bg;
    private TextView txt_title;
    private TextView txt_msg;
    private TextView btn_neg;
    private TextView btn_pos;
    /**
     * The divider beside the negative button, hidden together with that button.
     */
    private View img_line;

    public HintDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Must run before any setter or show(), since it creates the dialog and its views.
     */
    public HintDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_hint, null);
        lLayout_bg = view.findViewById(R.id.lLayout_bg);
        txt_title = view.findViewById(R.id.txt_title);
        txt_msg = view.findViewById(R.id.txt_msg);
        btn_neg = view.findViewById(R.id.btn_neg);
        btn_pos = view.findViewById(R.id.btn_pos);
        img_line = view.findViewById(R.id.img_line);
        // The lambdas use dialog before it is assigned two lines below. This works because they
        // run only on a click, after builder() has finished.
        btn_neg.setOnClickListener(v -> dialog.dismiss());
        btn_pos.setOnClickListener(v -> dialog.dismiss());
        dialog = new Dialog(context, R.style.QrDialog);
        dialog.setContentView(view);
        // 80% of the display width, truncated; for example, 720 px gives 576 px.
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.8), FrameLayout.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public HintDialog setTitle(String title) {
        txt_title.setText(title);
        return this;
    }

    public HintDialog setMsg(String msg) {
        txt_msg.setText(msg);
        return this;
    }

    /**
     * Leaves the positive button alone on the dialog.
     */
    public HintDialog setNegativeButtonGone() {
        btn_neg.setVisibility(View.GONE);
        // The divider is hidden too, so no stray line is left next to the lone positive button.
        img_line.setVisibility(View.GONE);
        return this;
    }

    public HintDialog setNegativeButton(String text, final View.OnClickListener listener) {
        btn_neg.setText(text);
        // Replaces the default dismiss-only handler. The listener is called without a null check
        // and runs before the dialog closes.
        btn_neg.setOnClickListener(v -> {
            listener.onClick(v);
            dialog.dismiss();
        });
        return this;
    }

    public HintDialog setPositiveButton(String text, final View.OnClickListener listener) {
        btn_pos.setText(text);
        btn_pos.setOnClickListener(v -> {
            listener.onClick(v);
            dialog.dismiss();
        });
        return this;
    }

    public void show() {
        // Calling show() on a dialog that is already visible does nothing.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }
}

/*
 * Two-button prompt whose content view and click handlers are set up in the constructor, so the
 * setters can be called right after construction with no builder step. Both buttons only forward
 * to DialogCallback and neither closes the dialog, so the caller must dismiss it. With no callback
 * set, taps do nothing.
 */
package veldetor.agent.room.personal.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import veldetor.agent.room.personal.R;

/**
 * Centred prompt with a title, a message and two buttons whose texts the caller sets. The buttons
 * only report to the callback; callers dismiss the dialog themselves.
 */
public class LogoutDialog extends Dialog {

    private TextView tvDialogTitle;
    private TextView tvDialogContent;
    private TextView tvDialogCancel;
    private TextView tvDialogConfirm;
    /**
     * Read at the moment of the click, so it can be set before or after show().
     */
    private DialogCallback dialogCallback;

    public LogoutDialog(Context context) {
        super(context, R.style.QrDialog);
        setContentView(R.layout.dialog_logout);
        tvDialogTitle = findViewById(R.id.tv_dialog_title);
        tvDialogContent = findViewById(R.id.tv_dialog_content);
        tvDialogCancel = findViewById(R.id.tv_dialog_cancel);
        tvDialogConfirm = findViewById(R.id.tv_dialog_confirm);
        // Nothing in either handler dismisses the dialog.
        tvDialogCancel.setOnClickListener(v -> {
            if (dialogCallback != null) {
                dialogCallback.cancel();
            }
        });
        tvDialogConfirm.setOnClickListener(v -> {
            if (dialogCallback != null) {
                dialogCallback.confirm();
            }
        });
    }

    public void setDialogTitle(String title) {
        tvDialogTitle.setText(title);
    }

    public void setDialogContentMsg(String msg) {
        tvDialogContent.setText(msg);
    }

    public void setDialogCancel(String cancel) {
        tvDialogCancel.setText(cancel);
    }

    public void setDialogConfirm(String confirm) {
        tvDialogConfirm.setText(confirm);
    }

    public void setDialogCallback(DialogCallback dialogCallback) {
        this.dialogCallback = dialogCallback;
    }

    public interface DialogCallback {
        void cancel();

        void confirm();
    }
}

package veldetor.agent.room.personal.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import veldetor.agent.room.personal.R;

/**
 * Bottom sheet for picking a photo source: two buttons whose texts and actions the caller sets
 * (拍照 / 相册), an optional collected-images button, and 取消. Every button closes the sheet
 * before running its action.
 */
public class PhotographDialog extends Dialog {

    private TextView tvCollect;
    private TextView tvFirst;
    private TextView tvSecond;

    public PhotographDialog(Context context) {
        super(context, R.style.QrDialog);
        setContentView(R.layout.dialog_photograph);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.share_animation);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvCollect = findViewById(R.id.tv_collect);
        tvFirst = findViewById(R.id.tv_first);
        tvSecond = findViewById(R.id.tv_second);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    public void setFirstButton(String text, final View.OnClickListener listener) {
        tvFirst.setText(text);
        tvFirst.setOnClickListener(v -> {
            dismiss();
            listener.onClick(v);
        });
    }

    public void setSecondButton(String text, final View.OnClickListener listener) {
        tvSecond.setText(text);
        tvSecond.setOnClickListener(v -> {
            dismiss();
            listener.onClick(v);
        });
    }

    /**
     * The collected-images button stays hidden until this is called, and stays shown after.
     */
    public void setCollectButton(final View.OnClickListener listener) {
        tvCollect.setVisibility(View.VISIBLE);
        tvCollect.setOnClickListener(v -> {
            dismiss();
            listener.onClick(v);
        });
    }
}

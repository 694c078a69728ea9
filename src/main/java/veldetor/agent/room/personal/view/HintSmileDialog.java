package veldetor.agent.room.personal.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import veldetor.agent.room.personal.R;

/**
 * Centred notice with a smiling face, a message and two buttons. Each button runs its listener
 * and closes the dialog.
 */
public class HintSmileDialog extends Dialog {

    private TextView txt_msg;
    private TextView btn_neg;
    private TextView btn_pos;

    public HintSmileDialog(Context context) {
        super(context, R.style.QrDialog);
    }

    /**
     * Must run before any setter or show(), since it sets the content and finds its views.
     */
    public HintSmileDialog builder() {
        setContentView(R.layout.dialog_hint_smile);
        txt_msg = findViewById(R.id.txt_msg);
        btn_neg = findViewById(R.id.btn_neg);
        btn_pos = findViewById(R.id.btn_pos);
        return this;
    }

    public HintSmileDialog setMsg(String msg) {
        txt_msg.setText(msg);
        return this;
    }

    public HintSmileDialog setNegativeButton(String text, final View.OnClickListener listener) {
        btn_neg.setText(text);
        btn_neg.setOnClickListener(v -> {
            listener.onClick(v);
            dismiss();
        });
        return this;
    }

    public HintSmileDialog setPositiveButton(String text, final View.OnClickListener listener) {
        btn_pos.setText(text);
        btn_pos.setOnClickListener(v -> {
            listener.onClick(v);
            dismiss();
        });
        return this;
    }
}

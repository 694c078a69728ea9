package veldetor.agent.room.personal.view;

import android.app.Dialog;
import android.content.Context;

import veldetor.agent.room.personal.R;

/**
 * Small loading dialog: a spinning circle with "加载中...". Touching outside does not close it;
 * the back key does.
 */
public class CircleProgressDialog extends Dialog {

    /**
     * The app passes 1 everywhere; the value changes nothing.
     */
    public CircleProgressDialog(Context context, int type) {
        super(context, R.style.QrDialog);
        setContentView(R.layout.dialog_circle_progress);
        setCanceledOnTouchOutside(false);
    }
}

package veldetor.agent.room.personal.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.RatingBar;
import android.widget.TextView;

import veldetor.agent.room.personal.R;

/**
 * Shows the customer's rating of a finished viewing: the score as stars and as text, and the
 * customer's words. The close button or a tap outside dismisses it.
 */
public class CheckPingjiaDialog extends Dialog {

    /**
     * @param text  the customer's comment
     * @param score the score out of five, e.g. "4" or "4.5"; anything that is not a number shows
     *              no stars
     */
    public CheckPingjiaDialog(Context context, String text, String score) {
        super(context, R.style.QrDialog);
        setContentView(R.layout.dialog_check_pingjia);
        setCanceledOnTouchOutside(true);
        float stars = 0;
        try {
            stars = TextUtils.isEmpty(score) ? 0 : Float.parseFloat(score.trim());
        } catch (NumberFormatException e) {
            stars = 0;
        }
        ((RatingBar) findViewById(R.id.rb_pingjia_score)).setRating(stars);
        ((TextView) findViewById(R.id.tv_pingjia_score)).setText(TextUtils.isEmpty(score) ? "暂无评分" : score + "分");
        ((TextView) findViewById(R.id.tv_pingjia_text)).setText(text);
        findViewById(R.id.tv_close).setOnClickListener(v -> dismiss());
    }
}

package veldetor.agent.room.personal.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A bottom sheet on a white background with rounded top corners; while it shows, the screen
 * behind it is dimmed, and dismissing it (by code or by touching outside) brings the screen back.
 */
public class WhiteGradualPopupWindow extends PopupWindow {
    private final Context context;

    public WhiteGradualPopupWindow(Context context) {
        super(context);
        this.context = context;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setOnDismissListener(() -> dim(1f));
    }

    /**
     * Shows the sheet at the bottom of the anchor's window, its top corners rounded by radius dp,
     * shifted by x and y pixels.
     */
    public void show(View anchor, int radius, int x, int y) {
        float r = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radius, context.getResources().getDisplayMetrics());
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadii(new float[]{r, r, r, r, 0, 0, 0, 0});
        setBackgroundDrawable(background);
        showAtLocation(anchor, Gravity.BOTTOM, x, y);
        dim(0.5f);
    }

    private void dim(float alpha) {
        if (context instanceof Activity) {
            WindowManager.LayoutParams params = ((Activity) context).getWindow().getAttributes();
            params.alpha = alpha;
            ((Activity) context).getWindow().setAttributes(params);
        }
    }
}

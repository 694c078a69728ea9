/*
 * Fixed-width action menu with three visible actions whose codes go to the caller's Order; the
 * fourth label is hidden right after inflation. setTvXj rewrites tv_xj's label from a publish
 * value. No tap dismisses the menu, so the caller closes it.
 */
package veldetor.agent.room.personal.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import veldetor.agent.room.personal.R;

public class PupResidenceOperation extends PopupWindow {

    /**
     * Kept as a field so setTvXj can reach it after construction.
     */
    private final TextView tvXj;

    /**
     * Same layout and Order as the second-house menu. tv_bj sends 0, tv_xj sends 1 and tv_glry 2.
     */
    public PupResidenceOperation(Context context, PupSecondHouseOperation.Order order) {
        super(context);
        setWidth((int) context.getResources().getDimension(R.dimen.dp_102));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View contentView = LayoutInflater.from(context).inflate(R.layout.pup_second_house_operation, null, false);
        setContentView(contentView);
        TextView tvBj = contentView.findViewById(R.id.tv_bj);
        tvXj = contentView.findViewById(R.id.tv_xj);
        TextView tvYzxx = contentView.findViewById(R.id.tv_yzxx);
        contentView.findViewById(R.id.tv_glry).setOnClickListener(v -> order.order(2));
        // GONE removes tv_yzxx from the layout, so its listener below, which sends 3, fires only
        // if a caller shows the view again.
        tvYzxx.setVisibility(View.GONE);
        tvBj.setOnClickListener(v -> {
            order.order(0);
        });
        tvXj.setOnClickListener(v -> {
            order.order(1);
        });
        tvYzxx.setOnClickListener(v -> {
            order.order(3);
        });
    }

    public interface Order {
        void order(int pos);
    }
    /**
     * A value of 9 gives "确认上架"; anything else, for example 1, gives "确认下架". A tap still sends 1
     * either way.
     */
    public void setTvXj(int publishOn){
        if (publishOn == 9){
            tvXj.setText("确认上架");
        } else {
            tvXj.setText("确认下架");
        }
    }

}

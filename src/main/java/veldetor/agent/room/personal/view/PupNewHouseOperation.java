/*
 * Fixed-width action menu with four labels that each report a numeric code through Order: tv_hxgl
 * sends 0, tv_bj 1, tv_bcxx 2 and tv_xj 3. setTvXj changes tv_xj's text from a publish flag. No
 * tap dismisses the menu, so the caller must close it.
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

public class PupNewHouseOperation extends PopupWindow {

    private final TextView tvXj;
    private final TextView tvBj;
    private final TextView tvBcxx;
    private final TextView tvHxgl;

    public PupNewHouseOperation(Context context, Order order) {
        super(context);
        // Width comes from the dp_102 dimension, converted to pixels and truncated to int.
        setWidth((int) context.getResources().getDimension(R.dimen.dp_102));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View contentView = LayoutInflater.from(context).inflate(R.layout.pup_new_house_operation, null, false);
        setContentView(contentView);
        tvHxgl = contentView.findViewById(R.id.tv_hxgl);
        tvBj = contentView.findViewById(R.id.tv_bj);
        tvBcxx = contentView.findViewById(R.id.tv_bcxx);
        tvXj = contentView.findViewById(R.id.tv_xj);
        tvHxgl.setOnClickListener(v -> {
            order.order(0);
        });
        tvBj.setOnClickListener(v -> {
            order.order(1);
        });
        tvBcxx.setOnClickListener(v -> {
            order.order(2);
        });
        tvXj.setOnClickListener(v -> {
            order.order(3);
        });
    }

    public interface Order {
        void order(int pos);
    }

    /**
     * Only 0 gives "确认上架"; every other value, for example 1, gives "确认下架". The code sent on tap
     * stays 3 either way.
     */
    public void setTvXj(int publishOn){
        if (publishOn == 0){
            tvXj.setText("确认上架");
        } else {
            tvXj.setText("确认下架");
        }
    }

}

/*
 * Shows a dropdown popup with four text actions, 102 dp wide. Each tap passes an integer code to
 * the caller's Order callback and leaves the popup open. The caller decides what each code means.
 * setTvXj only changes the label on the tv_xj action and does not change the code it reports.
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

/**
 * Popup with four actions that each report a fixed type code through Order: 0, 1, 2 or 3.
 */
public class PupSecondHouseOperation extends PopupWindow {

    private final TextView tvXj;

    public PupSecondHouseOperation(Context context,Order order) {
        super(context);
        // getDimension has already converted the dp_102 resource to pixels. The cast drops the
        // fractional part.
        int width = (int) context.getResources().getDimension(R.dimen.dp_102);
        setWidth(width);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
        // A non-null background drawable lets taps outside the popup and the back key dismiss it
        // on older platform versions. Transparent keeps the layout's own look.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View view = LayoutInflater.from(context).inflate(R.layout.pup_second_house_operation, null, false);
        setContentView(view);
        TextView tvBj = view.findViewById(R.id.tv_bj);
        tvXj = view.findViewById(R.id.tv_xj);
        TextView tvYzxx = view.findViewById(R.id.tv_yzxx);
        // Codes do not follow on-screen order. tv_bj sends 0, tv_xj sends 1, tv_glry sends 2 and
        // tv_yzxx sends 3.
        view.findViewById(R.id.tv_glry).setOnClickListener(v -> order.order(2));
        tvBj.setOnClickListener(v->{
            order.order(0);
        });
        tvXj.setOnClickListener(v->{
            order.order(1);
        });
        tvYzxx.setOnClickListener(v->{
            order.order(3);
        });
    }
    public void setTvXj(int status){
        // A status of 9 picks the first label and any other value picks the second. The tap on
        // this view still reports code 1 either way.
        tvXj.setText(status==9?"确认上架":"确认下架");
    }
    public interface Order{
        void order(int type);
    }
}

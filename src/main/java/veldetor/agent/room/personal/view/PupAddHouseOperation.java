/*
 * Builds a full-screen popup offering up to four listing types, each shown or hidden by the module
 * switches in a UserBean. The constructor inflates the layout and sets each label's visibility
 * from the module_info entries. It then wires each of the four labels to CallBack with a fixed
 * label string, and wires the background view to close the popup. Results reach the caller only
 * through CallBack.result, and no label tap dismisses the popup itself.
 */
package veldetor.agent.room.personal.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.model.UserBean;

public class PupAddHouseOperation extends PopupWindow {

    private final TextView tvXf;
    private final TextView tvZf;
    private final TextView tvEsf;
    private final TextView tvXzl;
    private final View viewBg;

    /**
     * beanData must be non-null. Order receives exactly one of "新房", "二手房", "租房" or "写字楼" per tap.
     */
    public PupAddHouseOperation(Context context, UserBean beanData, CallBack Order) {
        super(context);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Outside touches, focus and a non-null transparent background together let a tap outside
        // the content or the back key dismiss the popup; PopupWindow needs the background drawable
        // for that on older Android versions.
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View contentView = LayoutInflater.from(context).inflate(R.layout.pup_add_house_operation, null, false);
        setContentView(contentView);
        viewBg = contentView.findViewById(R.id.view_bg);
        tvXf = contentView.findViewById(R.id.tv_xf);
        tvEsf = contentView.findViewById(R.id.tv_esf);
        tvZf = contentView.findViewById(R.id.tv_zf);
        tvXzl = contentView.findViewById(R.id.tv_xzl);
        // With no module list, every label keeps the visibility it got from the inflated layout,
        // and so does any label whose key never appears in the list.
        if (beanData.getModule_info() != null) {
            for (int i = 0; i < beanData.getModule_info().size(); i++) {
                // Each entry's value must be non-null, as switching on a null String throws
                // NullPointerException. Unknown values match no case and are ignored, and if a key
                // appears twice the later entry wins.
                switch (beanData.getModule_info().get(i).getValue()) {
                    case "zufang":
                        String displayZf = beanData.getModule_info().get(i).getDisplay();
                        // Only the exact string "on" shows the label. null, "off" or any other
                        // text hides it with GONE, so it takes no space.
                        if (TextUtils.equals(displayZf, "on")) {
                            tvZf.setVisibility(View.VISIBLE);
                        } else {
                            tvZf.setVisibility(View.GONE);
                        }
                        break;
                    case "ershoufang":
                        String displayESF = beanData.getModule_info().get(i).getDisplay();
                        if (TextUtils.equals(displayESF, "on")) {
                            tvEsf.setVisibility(View.VISIBLE);
                        } else {
                            tvEsf.setVisibility(View.GONE);
                        }
                        break;
                    case "xinfang":
                        String displayXF = beanData.getModule_info().get(i).getDisplay();
                        if (TextUtils.equals(displayXF, "on")) {
                            tvXf.setVisibility(View.VISIBLE);
                        } else {
                            tvXf.setVisibility(View.GONE);
                        }
                        break;
                    case "office_building":
                        String displayXZL = beanData.getModule_info().get(i).getDisplay();
                        if (TextUtils.equals(displayXZL, "on")) {
                            tvXzl.setVisibility(View.VISIBLE);
                        } else {
                            tvXzl.setVisibility(View.GONE);
                        }
                        break;
                }
            }
        }
        // Each tap passes a fixed label string and leaves the popup open until the caller
        // dismisses it or view_bg is tapped.
        tvXf.setOnClickListener(v -> {
            Order.result("新房");
        });
        tvEsf.setOnClickListener(v -> {
            Order.result("二手房");
        });
        tvZf.setOnClickListener(v -> {
            Order.result("租房");
        });
        tvXzl.setOnClickListener(v -> {
            Order.result("写字楼");
        });
        // Tapping view_bg closes the popup without calling Order.
        viewBg.setOnClickListener(v -> {
            dismiss();
        });
    }

    /**
     * Receives the chosen label text; the implementation decides whether to dismiss the popup.
     */
    public interface CallBack {
        void result(String type);
    }


}

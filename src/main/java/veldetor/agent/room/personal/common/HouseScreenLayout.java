/*
 * Fills its parent as a LinearLayout. It inflates house_screen_layout into itself, looks up three
 * RecyclerViews and two text views, and creates a RegionItemAdapter. setRegion parses a JSON
 * string into an AreaContentBean.DataBean.
 */
package veldetor.agent.room.personal.common;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.fragment.houselist.adapter.RegionItemAdapter;
import veldetor.agent.room.personal.ui.fragment.houselist.model.AreaContentBean;

public class HouseScreenLayout extends LinearLayout {
    private RecyclerView recycleArea1,recycleArea2,recycleArea3;
    private TextView cancleArea,determineArea;
    private Context context;
    private RegionItemAdapter regionItemAdapter;
    public HouseScreenLayout(Context context){
        super(context);
        init(context);
    }

    private void init(Context context) {
        // Sets match-parent in both directions on this view itself before the children are
        // inflated into it.
        this.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        ));
        // Attaching the inflated layout to this view is what lets initView find the children with
        // findViewById straight afterwards.
        inflate(context, R.layout.house_screen_layout, this);
        initView();

    }

    private void initView() {
        recycleArea1 = findViewById(R.id.id_recycle_area1);
        recycleArea2 = findViewById(R.id.id_recycle_area2);
        recycleArea3 = findViewById(R.id.id_recycle_area3);
        cancleArea = findViewById(R.id.id_cancle_area);
        determineArea = findViewById(R.id.id_true_area);

        regionItemAdapter = new RegionItemAdapter(context);
    }

    private void setRegion(String uuid){
        AreaContentBean.DataBean dataBean = new Gson().fromJson(uuid,AreaContentBean.DataBean.class);
    }
}

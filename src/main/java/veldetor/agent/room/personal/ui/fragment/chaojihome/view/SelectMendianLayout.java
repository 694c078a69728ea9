/*
 * Shows a wheel picker of store names with cancel and confirm buttons, and reports the choice
 * through CallBack. setData builds the wheel from the given stores plus an extra first entry
 * labelled 全部. The selection listener copies the picked store's serial number and name into
 * fields, and confirm passes those fields to onClick(String, String). Cancel calls the no-argument
 * onClick; both buttons do nothing while no callback is set.
 */
package veldetor.agent.room.personal.ui.fragment.chaojihome.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.data.model.MyDataInitializationBean;

import java.util.ArrayList;
import java.util.List;

public class SelectMendianLayout extends LinearLayout {
    private Context context;
    private WheelView wheelView;
    private TextView quxiao;
    private TextView queding;
    /**
     * Both start null and change only when the wheel's selection listener fires.
     */
    private String storeSerialNumber;
    private String name;
    public CallBack callBack;
    public SelectMendianLayout(Context context) {
        super(context);
        this.context=context;
        init();
    }

    private void init() {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        inflate(context, R.layout.select_mandian_layout, this);
        wheelView=(WheelView)findViewById(R.id.wheel_view);
        quxiao=(TextView)findViewById(R.id.quxiao);
        queding=(TextView)findViewById(R.id.queding);
        quxiao.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack!=null){
                    callBack.onClick();
                }
            }
        });
        queding.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack!=null){
                    callBack.onClick(storeSerialNumber,name);
                }
            }
        });
    }
    /**
     * A null list leaves the wheel untouched. The 全部 entry is inserted at index 0 of the caller's
     * own list, so wheel positions and list indexes line up: index 0 selects it, and index 1
     * selects the first original store.
     */
    public void setData(List<MyDataInitializationBean.DataBean.StoreBean> store){
       if (store==null)return;
       MyDataInitializationBean.DataBean.StoreBean storeBean=new MyDataInitializationBean.DataBean.StoreBean();
       storeBean.setStore_name("全部");
       store.add(0,storeBean);
        List<String> list=new ArrayList<>();
        for (int i = 0; i < store.size(); i++) {
            list.add(store.get(i).getStore_name());
        }
        // Non-cyclic, so scrolling stops at the first and last entries instead of wrapping.
        wheelView.setCyclic(false);
        wheelView.setAdapter(new ArrayWheelAdapter<String>(list));
        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                storeSerialNumber=store.get(index).getStore_serial_number();
                name=store.get(index).getStore_name();
            }
        });
    }
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * The no-argument overload serves cancel; the two-string overload serves confirm and receives
     * the serial number first, then the name.
     */
    public interface CallBack {
        void onClick();

        void onClick(String type, String name);

    }
}

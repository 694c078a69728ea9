/*
 * Builds a fixed-width dialog that lists rental houses fetched for a list of strings, and runs a
 * caller callback when the select button is tapped. The constructor only stores its arguments, and
 * builder() must run before show(), because builder() creates the Dialog, binds the RecyclerView
 * to houseList through RentHouseListAdapter and starts getData(). getData() clears houseList and
 * requests rentSelectedHouseList for the list as converted by Utils.getListToString. On the main
 * thread it refills houseList and gives it to the adapter, or on error shows a toast. Dismissal
 * disposes the pending request through mDisposable.
 */
package veldetor.agent.room.personal.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.ToastUtils;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.activity.rent_house.model.RentHouseListBean;
import veldetor.agent.room.personal.ui.fragment.houselist.adapter.RentHouseListAdapter;
import veldetor.agent.room.personal.utils.Utils;
import veldetor.agent.room.personal.utils.net.Api;
import veldetor.agent.room.personal.utils.net.ExceptionHelper;
import veldetor.agent.room.personal.utils.net.RxScheduler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SelectRentHouseDialog {

    Context mContext;

    /**
     * The adapter is built on this same instance, and getData clears it, refills it and passes it
     * back through setNewData.
     */
    private List<RentHouseListBean.DataBean.ListBean> houseList = new ArrayList<>();
    private RentHouseListAdapter houseListAdapter;

    private Dialog dialog;

    /**
     * Subscription of the latest getData call, kept so the dismiss listener can cancel it.
     */
    private Disposable mDisposable;

    Order.ReplaceOrder replaceOrder;

    private List<String> list;

    /**
     * Only stores arguments; dialog stays null until builder() runs, so builder() must come before
     * show().
     */
    public SelectRentHouseDialog(@NonNull Context context, List<String> list, Order.ReplaceOrder replaceOrder) {
        mContext = context;
        this.replaceOrder = replaceOrder;
        this.list = list;

    }

    public SelectRentHouseDialog builder() {

        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_select_house, null);
        dialog = new Dialog(mContext, R.style.QrDialog);
        dialog.setContentView(view);
        // Any dismissal cancels an in-flight request, so a late response cannot reach the adapter
        // of a closed dialog.
        dialog.setOnDismissListener(d -> {
            if (mDisposable != null && !mDisposable.isDisposed()) {
                mDisposable.dispose();
                mDisposable = null;
            }
        });

        LinearLayout lLayout = view.findViewById(R.id.lLayout_bg);
        // The dimension is read in pixels and the int cast truncates any fraction; the height
        // follows the content.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int) mContext.getResources().getDimension(R.dimen.dp_295), FrameLayout.LayoutParams.WRAP_CONTENT);
        lLayout.setLayoutParams(lp);

        RecyclerView recyclerView = view.findViewById(R.id.rv_house_lsit);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        houseListAdapter = new RentHouseListAdapter(R.layout.item_house_new, houseList, false);
        recyclerView.setAdapter(houseListAdapter);

        view.findViewById(R.id.tv_select_house).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs while the dialog is still showing; dismiss afterwards fires
                // the dispose listener.
                replaceOrder.replace();
                dialog.dismiss();
            }
        });
        getData();
        return this;
    }

    /**
     * 获取房间列表
     */
    public void getData() {
        // Cleared first so that calling getData again replaces the rows rather than adding to
        // them.
        houseList.clear();
        mDisposable = Api.getInstance()
                .rentSelectedHouseList(Utils.getListToString(list))
                .compose(RxScheduler.observableTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rentHouseListBean -> {
                    // A null or empty list falls to the else branch, which passes the cleared,
                    // empty houseList, so the dialog shows no rows; 4 items would give 4 rows.
                    if (rentHouseListBean.getData().getList() != null && rentHouseListBean.getData().getList().size() > 0) {
                        houseList.addAll(rentHouseListBean.getData().getList());

                        houseListAdapter.setNewData(houseList);
                    } else {
                        houseListAdapter.setNewData(houseList);
                    }
                }, (Throwable e)->{
                    // Errors only produce a toast from ExceptionHelper; the adapter keeps whatever
                    // it showed.
                    ToastUtils.show(ExceptionHelper.handleException(e));
                });

    }

    public void show() {
        // Avoids a second show() while visible; requires builder() to have created the dialog.
        if (!dialog.isShowing())
            dialog.show();
    }

    public interface Order {
        /**
         * Called with no arguments on the select button, before the dialog is dismissed.
         */
        interface ReplaceOrder {
            void replace();
        }
    }

}

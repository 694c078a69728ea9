/*
 * Builds a category picker with two vertical lists that are fed the same items, the second shown
 * only when the constructor flag is true. The adapters' tap callbacks only store the latest pick
 * and position of each list in this view's fields. Nothing reaches the caller until the confirm or
 * cancel button is pressed. Confirm hands the stored picks to the ItemCall and cancel hands it
 * nulls, so setItemCall must be called before either button can be clicked.
 */
package veldetor.agent.room.personal.ui.fragment.residence.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import veldetor.agent.room.personal.R;
import veldetor.agent.room.personal.ui.fragment.residence.adapter.ResidenceSelectCategoryLayoutAdapter;
import veldetor.agent.room.personal.ui.fragment.residence.adapter.ResidenceSelectCategoryLayoutTwoAdapter;
import veldetor.agent.room.personal.ui.fragment.residence.model.ResidenceSelectCategoryItem;

import java.util.List;

public class ResidenceSelectCategoryLayout extends LinearLayout {
    private RecyclerView recyclerView;
    private RecyclerView recyclerViewTwo;
    /**
     * Fixed at construction; it only decides whether the second list is visible.
     */
    private boolean isOpen;
    private ResidenceSelectCategoryLayoutAdapter residenceSelectCategoryLayoutAdapter;
    private ResidenceSelectCategoryLayoutTwoAdapter residenceSelectCategoryLayoutAdapterTwo;
    private TextView cancel, determine;

    public ItemCall itemCall;
    /**
     * Position last tapped in the first list; it starts at 0 and is the value the first adapter is
     * built with.
     */
    private int newPos;
    /**
     * Item last tapped in the first list, or null until the adapter reports a tap.
     */
    private ResidenceSelectCategoryItem residenceSelectCategoryItem;

    private int twoPos;
    private ResidenceSelectCategoryItem residenceSelectCategoryItemTwo;


    public ResidenceSelectCategoryLayout(Context context, boolean isOpen) {
        super(context);
        this.isOpen = isOpen;
        // initLayout reads isOpen, so the field has to be assigned before this call.
        initLayout(context);

    }

    private void initLayout(Context context) {
        this.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // Inflates the layout into this view itself, so the findViewById calls below search its
        // own children.
        inflate(context, R.layout.residence_select_category_layout, this);

        recyclerView = findViewById(R.id.recycler_view);
        recyclerViewTwo = findViewById(R.id.recycle_view_two);
        cancel = findViewById(R.id.cancel);
        determine = findViewById(R.id.determine);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerViewTwo.setLayoutManager(new LinearLayoutManager(context));
        // newPos and twoPos still hold their default 0 here, so both adapters start with position
        // 0.
        residenceSelectCategoryLayoutAdapter = new ResidenceSelectCategoryLayoutAdapter(context, newPos);
        residenceSelectCategoryLayoutAdapterTwo = new ResidenceSelectCategoryLayoutTwoAdapter(context, twoPos);
        recyclerView.setAdapter(residenceSelectCategoryLayoutAdapter);
        recyclerViewTwo.setAdapter(residenceSelectCategoryLayoutAdapterTwo);

        if (isOpen){
            recyclerViewTwo.setVisibility(VISIBLE);
        }else {
            recyclerViewTwo.setVisibility(GONE);
        }

        // A tap only updates the fields; itemCall is not told until a button is pressed.
        residenceSelectCategoryLayoutAdapter.setItemCall(new ResidenceSelectCategoryLayoutAdapter.ItemCall() {
            @Override
            public void onItem(ResidenceSelectCategoryItem residenceSelectCategoryItem, int pos) {
                newPos = pos;
                ResidenceSelectCategoryLayout.this.residenceSelectCategoryItem = residenceSelectCategoryItem;
            }
        });

        residenceSelectCategoryLayoutAdapterTwo.setItemCall(new ResidenceSelectCategoryLayoutTwoAdapter.ItemCall() {
            @Override
            public void onItem(ResidenceSelectCategoryItem residenceSelectCategoryItem, int pos) {
                twoPos = pos;
                ResidenceSelectCategoryLayout.this.residenceSelectCategoryItemTwo = residenceSelectCategoryItem;
            }
        });


        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel sends null through both callbacks, so the caller receives it as no
                // selection in either list.
                itemCall.onItem(null);
                itemCall.onItemTwo(null,null);
            }
        });

        determine.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first list's pick is sent even if no tap happened, in which case it is null;
                // onItemTwo fires only after the second list has had a tap.
                itemCall.onItem(residenceSelectCategoryItem);
                if(residenceSelectCategoryItemTwo!=null){
                    itemCall.onItemTwo(residenceSelectCategoryItem,residenceSelectCategoryItemTwo);
                }
            }
        });

    }

    /**
     * RecyclerView数据设置
     */
    public void setData(List<ResidenceSelectCategoryItem> residenceSelectCategoryItemList) {
        // A null or empty list is ignored, and both adapters keep whatever data they had before.
        if (residenceSelectCategoryItemList != null && residenceSelectCategoryItemList.size() > 0) {
            residenceSelectCategoryLayoutAdapter.setData(residenceSelectCategoryItemList);
            residenceSelectCategoryLayoutAdapter.notifyDataSetChanged();
            // The second list gets the same items as the first, not a separate level of data.
            residenceSelectCategoryLayoutAdapterTwo.setData(residenceSelectCategoryItemList);
            residenceSelectCategoryLayoutAdapterTwo.notifyDataSetChanged();
        }
    }

    /**
     * Called by the two buttons; onItemTwo receives the first list's pick together with the second
     * list's pick.
     */
    public interface ItemCall {
        void onItem(ResidenceSelectCategoryItem residenceSelectCategoryItem);
        void onItemTwo(ResidenceSelectCategoryItem residenceSelectCategoryItemOne,ResidenceSelectCategoryItem residenceSelectCategoryItemTwo);
    }

    public void setItemCall(ItemCall itemCall) {
        this.itemCall = itemCall;
    }
}

// Stand-in for Android-PickerView (com.bigkoo.pickerview), written for this app from its callers.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.List;

/**
 * Up to three independent wheels of options. Items show their IPickerViewData text, or toString.
 * Each setPicker/setNPicker puts the wheels back on the indexes last given to setSelectOptions
 * (0 by default).
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final WheelView wheel1;
    private final WheelView wheel2;
    private final WheelView wheel3;
    private boolean has2;
    private boolean has3;
    private int option1;
    private int option2;
    private int option3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel1 = new WheelView(context);
        wheel2 = new WheelView(context);
        wheel3 = new WheelView(context);
        wheel1.setCyclic(false);
        wheel2.setCyclic(false);
        wheel3.setCyclic(false);
        wheelsRow.addView(wheel1, wheelParams());
        wheelsRow.addView(wheel2, wheelParams());
        wheelsRow.addView(wheel3, wheelParams());
        wheel2.setVisibility(View.GONE);
        wheel3.setVisibility(View.GONE);
    }

    public void setPicker(List<T> optionsItems) {
        setNPicker(optionsItems, null, null);
    }

    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        has2 = options2Items != null;
        has3 = options3Items != null;
        wheel1.setAdapter(new ArrayWheelAdapter<T>(options1Items));
        wheel2.setAdapter(new ArrayWheelAdapter<T>(options2Items));
        wheel3.setAdapter(new ArrayWheelAdapter<T>(options3Items));
        wheel2.setVisibility(has2 ? View.VISIBLE : View.GONE);
        wheel3.setVisibility(has3 ? View.VISIBLE : View.GONE);
        applySelectOptions();
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        applySelectOptions();
    }

    private void applySelectOptions() {
        wheel1.setCurrentItem(option1);
        wheel2.setCurrentItem(option2);
        wheel3.setCurrentItem(option3);
    }

    @Override
    protected void returnData(View submitView) {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(wheel1.getCurrentItem(),
                    has2 ? wheel2.getCurrentItem() : 0,
                    has3 ? wheel3.getCurrentItem() : 0,
                    submitView);
        }
    }
}

// Stand-in for Android-PickerView's wheel module (com.contrarywind), written for this app from its callers.
package com.contrarywind.adapter;

/**
 * Supplies the items of a wheel.
 */
public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);
}

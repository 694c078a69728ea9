// Stand-in for Android-PickerView's wheel module (com.contrarywind), written for this app from its callers.
package com.contrarywind.listener;

/**
 * Told when the user settles a wheel on an item.
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}

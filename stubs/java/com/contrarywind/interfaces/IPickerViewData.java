// Stand-in for Android-PickerView's wheel module (com.contrarywind), written for this app from its callers.
package com.contrarywind.interfaces;

/**
 * An option that supplies its own text for a picker wheel.
 */
public interface IPickerViewData {
    String getPickerViewText();
}

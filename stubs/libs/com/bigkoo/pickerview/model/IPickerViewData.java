// Replacement for Android-PickerView's item text contract (com.bigkoo.pickerview): an item that
// implements it shows getPickerViewText(), any other item its toString().
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}

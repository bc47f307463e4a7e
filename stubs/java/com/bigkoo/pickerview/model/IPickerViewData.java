// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served by any registry): an option that gives
// the text the picker shows for it (other options show their toString()).
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}

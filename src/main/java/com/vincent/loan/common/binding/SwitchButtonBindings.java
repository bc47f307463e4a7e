/*
 * Provides two-way binding for a SwitchButton's isOpened state. The BindingMethods entry maps the
 * setter and the InverseBindingMethods entry maps the isOpened getter. The isOpenedAttrChanged
 * adapter tells the binding when the user toggles the switch, and the binding then reads the value
 * through that getter.
 */
package com.vincent.loan.common.binding;

import android.databinding.BindingAdapter;
import android.databinding.BindingMethod;
import android.databinding.BindingMethods;
import android.databinding.InverseBindingListener;
import android.databinding.InverseBindingMethod;
import android.databinding.InverseBindingMethods;

import com.vincent.loan.widget.SwitchButton;

@BindingMethods({@BindingMethod(type = SwitchButton.class, attribute = "isOpened", method = "setOpened")})
@InverseBindingMethods({@InverseBindingMethod(type = SwitchButton.class, attribute = "isOpened", method = "isOpened")})
public class SwitchButtonBindings {
    @BindingAdapter("isOpened")
    public static void bindOpened(SwitchButton view, boolean isOpened) {
        // Skipping unchanged values stops a value written back after onChange from calling
        // setOpened again on the same state.
        if (view.isOpened() != isOpened) {
            view.setOpened(isOpened);
        }
    }

    @BindingAdapter("isOpenedAttrChanged")
    public static void bindOpenedAttrChanged(final SwitchButton view, final InverseBindingListener attrChange) {
        // A null listener unregisters the state listener, so user toggles no longer reach the
        // binding.
        if (attrChange == null) {
            view.setOnStateChangedListener(null);
        } else {
            view.setOnStateChangedListener(new SwitchButton.OnStateChangedListener() {
                @Override
                public void onOpened(SwitchButton v) {
                    // The view's state is updated before onChange, so the binding reads the new
                    // value through isOpened.
                    v.setOpened(true);
                    attrChange.onChange();
                }

                @Override
                public void onClosed(SwitchButton v) {
                    v.setOpened(false);
                    attrChange.onChange();
                }
            });
        }
    }
}

// Stand-in for Android-PickerView 3.x (not served): lets the app wire up the views of its own picker layout.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}

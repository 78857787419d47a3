// Stand-in for Android-PickerView 3.x (not served): a date picker dialog under the app's own layout; returnData() reports the chosen date.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.listener.CustomListener;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    private final Builder builder;
    private final Dialog dialog;
    private final DatePicker datePicker;

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private int layoutRes;
        private CustomListener customListener;
        private boolean cancelable = true;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setLayoutRes(int res, CustomListener customListener) {
            layoutRes = res;
            this.customListener = customListener;
            return this;
        }

        /** The platform date picker shows its own field labels. */
        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            return this;
        }

        /**
         * This setter and the title size, cyclic, divider colour and centre-label setters below
         * are ignored in this stub, while the library applies them to its wheel views.
         */
        public Builder setContentSize(int size) {
            return this;
        }

        public Builder setTitleSize(int size) {
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder isCyclic(boolean cyclic) {
            return this;
        }

        public Builder setDividerColor(int color) {
            return this;
        }

        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        /** The stand-in always shows as a dialog. */
        public Builder isDialog(boolean dialog) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }

    private TimePickerView(Builder builder) {
        this.builder = builder;
        LinearLayout root = new LinearLayout(builder.context);
        root.setOrientation(LinearLayout.VERTICAL);
        datePicker = new DatePicker(builder.context);
        root.addView(datePicker);
        // In this stub the custom layout sits above a platform DatePicker, whereas in the library
        // the custom layout itself holds the picker wheels.
        if (builder.layoutRes != 0) {
            View custom = LayoutInflater.from(builder.context).inflate(builder.layoutRes, root, false);
            root.addView(custom, 0);
            if (builder.customListener != null) {
                builder.customListener.customLayout(custom);
            }
        }
        dialog = new Dialog(builder.context);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(builder.cancelable);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** Reports the picked date to the OnTimeSelectListener and closes the dialog. */
    public void returnData() {
        Calendar c = Calendar.getInstance();
        // The time fields are cleared, so the reported date is always midnight of the picked day
        // in this stub.
        c.clear();
        c.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        if (builder.listener != null) {
            builder.listener.onTimeSelect(c.getTime(), datePicker);
        }
        dismiss();
    }
}

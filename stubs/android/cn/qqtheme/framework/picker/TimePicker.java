// Stand-in for AndroidPicker's TimePicker: a dialog with hour and minute wheels (24-hour).
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Locale;

public class TimePicker {
    private Activity activity;
    private boolean useWeight = true;
    private boolean cycleDisable = true;
    private boolean topLineVisible = true;
    private int textPadding;
    private int startHour = 0;
    private int startMinute = 0;
    private int endHour = 23;
    private int endMinute = 59;
    private int selectedHour;
    private int selectedMinute;
    private OnTimePickListener onTimePickListener;

    /** mode: the app passes 3, the 24-hour mode, the only one this stand-in has. */
    public TimePicker(Activity activity, int mode) {
        this.activity = activity;
    }

    public void setUseWeight(boolean useWeight) {
        this.useWeight = useWeight;
    }

    public void setCycleDisable(boolean cycleDisable) {
        this.cycleDisable = cycleDisable;
    }

    public void setRangeStart(int startHour, int startMinute) {
        this.startHour = startHour;
        this.startMinute = startMinute;
    }

    public void setRangeEnd(int endHour, int endMinute) {
        this.endHour = endHour;
        this.endMinute = endMinute;
    }

    public void setSelectedItem(int hour, int minute) {
        selectedHour = hour;
        selectedMinute = minute;
    }

    public void setTopLineVisible(boolean topLineVisible) {
        this.topLineVisible = topLineVisible;
    }

    public void setTextPadding(int textPadding) {
        this.textPadding = textPadding;
    }

    public void setOnTimePickListener(OnTimePickListener onTimePickListener) {
        this.onTimePickListener = onTimePickListener;
    }

    public void show() {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        if (topLineVisible) {
            View line = new View(activity);
            line.setBackgroundColor(Color.LTGRAY);
            root.addView(line, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        LinearLayout wheels = new LinearLayout(activity);
        wheels.setGravity(Gravity.CENTER);
        root.addView(wheels);
        final NumberPicker hourView = new NumberPicker(activity);
        final NumberPicker minuteView = new NumberPicker(activity);
        NumberPicker.Formatter twoDigits = new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return String.format(Locale.CHINA, "%02d", value);
            }
        };
        hourView.setFormatter(twoDigits);
        minuteView.setFormatter(twoDigits);
        hourView.setMinValue(startHour);
        hourView.setMaxValue(endHour);
        hourView.setValue(Math.min(Math.max(selectedHour, startHour), endHour));
        updateMinuteRange(hourView.getValue(), minuteView);
        minuteView.setValue(selectedMinute);
        hourView.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateMinuteRange(newVal, minuteView);
            }
        });
        addWheel(wheels, hourView, "时");
        addWheel(wheels, minuteView, "分");
        new AlertDialog.Builder(activity)
                .setView(root)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        selectedHour = hourView.getValue();
                        selectedMinute = minuteView.getValue();
                        onTimePickListener.onTimePicked(String.format(Locale.CHINA, "%02d", selectedHour),
                                String.format(Locale.CHINA, "%02d", selectedMinute));
                    }
                })
                .show();
    }

    private void updateMinuteRange(int hour, NumberPicker minuteView) {
        minuteView.setMinValue(hour == startHour ? startMinute : 0);
        minuteView.setMaxValue(hour == endHour ? endMinute : 59);
    }

    private void addWheel(LinearLayout wheels, NumberPicker wheel, String unit) {
        wheel.setWrapSelectorWheel(!cycleDisable);
        wheel.setPadding(textPadding, 0, textPadding, 0);
        LinearLayout.LayoutParams lp = useWeight
                ? new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1)
                : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        wheels.addView(wheel, lp);
        TextView label = new TextView(activity);
        label.setText(unit);
        wheels.addView(label);
    }

    public interface OnTimePickListener {
        void onTimePicked(String hour, String minute);
    }
}

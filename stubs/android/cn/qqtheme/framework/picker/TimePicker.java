// Stand-in for AndroidPicker's TimePicker: a dialog with hour and minute columns to tap (24-hour).
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.Locale;

/**
 * Shows hours and minutes as columns of labels to tap in an AlertDialog, where the library uses
 * scrolling wheel views.
 */
public class TimePicker {
    private Activity activity;
    private boolean useWeight = true;
    private boolean topLineVisible = true;
    private int textPadding;
    private int startHour = 0;
    private int startMinute = 0;
    private int endHour = 23;
    private int endMinute = 59;
    private int selectedHour;
    private int selectedMinute;
    private OnTimePickListener onTimePickListener;
    private AlertDialog dialog;
    private LinearLayout hourColumn, minuteColumn;

    /** mode: the app passes 3, the 24-hour mode, the only one this stand-in has. */
    public TimePicker(Activity activity, int mode) {
        this.activity = activity;
    }

    public void setUseWeight(boolean useWeight) {
        this.useWeight = useWeight;
    }

    /** Columns to tap do not cycle. */
    public void setCycleDisable(boolean cycleDisable) {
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

    /** The hours and the minutes as two columns to tap; the dialog's title shows the chosen time. */
    public void show() {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        if (topLineVisible) {
            View line = new View(activity);
            line.setBackgroundColor(Color.LTGRAY);
            root.addView(line, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        LinearLayout columns = new LinearLayout(activity);
        columns.setGravity(Gravity.CENTER);
        root.addView(columns);
        hourColumn = addColumn(columns);
        minuteColumn = addColumn(columns);
        selectedHour = Math.min(Math.max(selectedHour, startHour), endHour);
        dialog = new AlertDialog.Builder(activity)
                .setTitle("选择时间")
                .setView(root)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onTimePickListener.onTimePicked(String.format(Locale.CHINA, "%02d", selectedHour),
                                String.format(Locale.CHINA, "%02d", selectedMinute));
                    }
                })
                .create();
        fill();
        dialog.show();
    }

    private LinearLayout addColumn(LinearLayout columns) {
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(activity);
        scroll.addView(column);
        columns.addView(scroll, useWeight
                ? new LinearLayout.LayoutParams(0, 600, 1)
                : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 600));
        return column;
    }

    private void fill() {
        int fromMinute = selectedHour == startHour ? startMinute : 0;
        int toMinute = selectedHour == endHour ? endMinute : 59;
        selectedMinute = Math.min(Math.max(selectedMinute, fromMinute), toMinute);
        fill(hourColumn, startHour, endHour, selectedHour, "时", true);
        fill(minuteColumn, fromMinute, toMinute, selectedMinute, "分", false);
        dialog.setTitle(String.format(Locale.CHINA, "%02d:%02d", selectedHour, selectedMinute));
    }

    private void fill(LinearLayout column, int from, int to, int selected, String unit, final boolean hour) {
        column.removeAllViews();
        for (int i = from; i <= to; i++) {
            final int value = i;
            TextView item = new TextView(activity);
            item.setText(String.format(Locale.CHINA, "%02d", i) + unit);
            item.setPadding(textPadding, 12, textPadding, 12);
            item.setTextColor(i == selected ? 0xFFE09A00 : Color.DKGRAY);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (hour) {
                        selectedHour = value;
                    } else {
                        selectedMinute = value;
                    }
                    fill();
                }
            });
            column.addView(item);
        }
    }

    public interface OnTimePickListener {
        void onTimePicked(String hour, String minute);
    }
}

// Stand-in for ElegantNumberButton (com.cepheuen.elegant-number-button, not on Maven Central):
// a "−  value  +" control that keeps its value within a range and reports each change.
package com.cepheuen.elegantnumberbutton.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ElegantNumberButton extends LinearLayout {
    public interface OnValueChangeListener {
        void onValueChange(ElegantNumberButton view, int oldValue, int newValue);
    }

    final TextView subtract, value, add;
    int min = 0, max = Integer.MAX_VALUE, current;
    OnValueChangeListener listener;

    public ElegantNumberButton(Context context) {
        this(context, null);
    }

    public ElegantNumberButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        subtract = button(context, "−");
        value = button(context, "0");
        add = button(context, "+");
        subtract.setOnClickListener(v -> change(current - 1));
        add.setOnClickListener(v -> change(current + 1));
    }

    TextView button(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setPadding(24, 8, 24, 8);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        return view;
    }

    void change(int next) {
        next = Math.max(min, Math.min(max, next));
        if (next == current) return;
        int old = current;
        current = next;
        value.setText(String.valueOf(current));
        if (listener != null) listener.onValueChange(this, old, current);
    }

    public void setRange(Integer min, Integer max) {
        this.min = min;
        this.max = max;
        current = Math.max(min, Math.min(max, current));
        value.setText(String.valueOf(current));
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        this.listener = listener;
    }
}

// Stand-in for CodeEditText (com.lwjfork.code): an EditText for a six-digit code.
package com.lwjfork.code;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.EditText;

public class CodeEditText extends EditText {

    public CodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
    }
}

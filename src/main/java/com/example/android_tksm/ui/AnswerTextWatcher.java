/*
 * Three empty TextWatcher callbacks that hold a reference to AnswerActivity; attaching the watcher
 * changes nothing on input, since no method reads the text or the activity.
 */
package com.example.android_tksm.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the test-name field of AnswerActivity; the name is read when the test is saved.
 */
class AnswerTextWatcher implements TextWatcher
{
    final AnswerActivity activity;

    AnswerTextWatcher(final AnswerActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s)
    {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
    }
}

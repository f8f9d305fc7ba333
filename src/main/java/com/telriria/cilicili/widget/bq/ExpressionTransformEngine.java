/*
 * Helpers for an EditText used for expression input. Text goes in at the cursor or over the
 * selection, deletion is sent as a key event, and a fixed-length recent-expressions array from
 * ExpressionCache is kept most-recent-first. addRecentExpression picks the slot to vacate, and
 * moveToFront shifts the earlier entries down one before writing slot 0. transformExoression
 * returns its text as given.
 */
package com.telriria.cilicili.widget.bq;

import android.content.Context;
import android.text.Spannable;
import android.view.KeyEvent;
import android.widget.EditText;

import java.util.Objects;

public class ExpressionTransformEngine {

    /**
     * Returns the spannable it received; context, align, start and end are not read.
     */
    public static Spannable transformExoression(Context context, Spannable text, int align, int start, int end){
        return text;
    }

    public static void input(EditText editText, String value) {
        if (editText == null || value == null) return;
        String str = editText.getText().toString();
        int start = editText.getSelectionStart(), end = editText.getSelectionEnd();
        // A negative selection start means there is no cursor, so the value is appended. Otherwise
        // min and max order the bounds, because the selection start can lie after its end, and the
        // value replaces the selected range.
        if (start < 0) {
            editText.append(value);
        } else {
            editText.getText().replace(Math.min(start, end), Math.max(start, end), value, 0, value.length());
        }
    }

    public static void delete(EditText editText) {
        // A key-down for delete, so the field removes text as a backspace would.
        KeyEvent k = new KeyEvent(0L, 0L, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0,
                KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
        editText.dispatchKeyEvent(k);
    }

    /**
     * Moves the string to slot 0 and drops the last slot if the list is full. Matching uses
     * string equality, so an equal string built elsewhere is moved, not added again.
     */
    public static void addRecentExpression(String expression) {
        int k = getEndIndex();
        // With [a, b, c], adding b stops at slot 1 and gives [b, a, c]. Adding d matches nothing,
        // stops at the last slot and gives [d, a, b], dropping c.
        for (int i = 0; i < ExpressionCache.getRecentExpression().length; i++) {
            if (Objects.equals(ExpressionCache.getRecentExpression()[i], expression)
                    || i == ExpressionCache.getRecentExpression().length - 1) {
                moveToFront(i, expression);
                return;
            }

        }
        moveToFront(k, expression);
    }

    /**
     * Copies slots 0..k-1 down by one, which overwrites slot k, then writes the expression into
     * slot 0.
     */
    private static void moveToFront(int k, String expression) {
        for (int i = k; i > 0; i--) {
            ExpressionCache.getRecentExpression()[i] =  ExpressionCache.getRecentExpression()[i - 1];
        }
        ExpressionCache.getRecentExpression()[0] = expression;
    }

    /**
     * Index of the first null slot, or the last index when every slot is filled.
     */
    private static int getEndIndex() {
        int index = 0;
        for (int i = 0; i < ExpressionCache.getRecentExpression().length; i++) {
            if (ExpressionCache.getRecentExpression()[i] == null
                    || i == ExpressionCache.getRecentExpression().length - 1) {
                index = i;
                break;
            }
        }
        return index;
    }

}

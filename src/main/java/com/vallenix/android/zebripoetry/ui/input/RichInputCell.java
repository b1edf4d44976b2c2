/*
 * Linear layout that creates its own EditText in initView and hands a RichInputCellFocusListener a
 * reference to the cell. The static setState is the single place where the state field and the
 * view's selected flag change together. The static accessors let other classes read the states and
 * the delegate without reaching into private fields.
 */
package com.vallenix.android.zebripoetry.ui.input;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;

import com.zensazo.android.common.layout.YtkLinearLayout;

import unnamed.RichInputCellFocusListener;

/**
 * A text input cell; it shows itself selected while its field has the focus.
 */
public class RichInputCell extends YtkLinearLayout {
    /**
     * Two states only; FOCUSED is the one that turns the view's selected flag on.
     */
    public enum State {
        NORMAL, FOCUSED
    }

    /**
     * Has no methods.
     */
    public interface Delegate {
    }

    private EditText inputView;
    /**
     * Starts NORMAL, which matches the view's initial unselected look.
     */
    private State state = State.NORMAL;
    private Delegate delegate;

    public RichInputCell(Context context) {
        super(context);
    }

    public RichInputCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initView(Context context, LayoutInflater inflater, AttributeSet attrs) {
        // The parent setup runs first; the input is then appended as a child, full width and wrap
        // height.
        super.initView(context, inflater, attrs);
        inputView = new EditText(context);
        addView(inputView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The listener receives the cell itself, so it can drive setState on it.
        inputView.setOnFocusChangeListener(new RichInputCellFocusListener(this));
    }

    public EditText getInputView() {
        return inputView;
    }

    /**
     * Static and given the cell, so code outside the class can change the private state. Selected
     * is true only for FOCUSED; NORMAL clears it.
     */
    public static void setState(RichInputCell cell, State state) {
        cell.state = state;
        cell.setSelected(state == State.FOCUSED);
    }

    /**
     * Exposes the enum constants through methods, mirroring the static setState and getDelegate.
     */
    public static State getFocusedState() {
        return State.FOCUSED;
    }

    public static State getNormalState() {
        return State.NORMAL;
    }

    /**
     * Returns the private delegate field as it stands, which may be null.
     */
    public static Delegate getDelegate(RichInputCell cell) {
        return cell.delegate;
    }
}

/*
 * Subclasses pass their fixed texts through the constructor and their button actions through
 * setActions. init writes the stored texts into the views of the layout that getLayoutResource
 * names and wires each button to close. A dialog shows one button or two, depending on whether a
 * negative text id is given.
 */
package com.talratra.guang.pack.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.syvetor.basis.base.dialog.AnimationDialog;
import com.syvetor.drama.R;

/**
 * The privacy dialogs' common form: a title, a text and one or two buttons; a button closes the
 * dialog, then runs its action.
 */
abstract class PrivacyBaseDialog extends AnimationDialog {

    /**
     * These are string resource ids; a negativeRes of 0 marks a dialog with a single button (see
     * init).
     */
    private final int titleRes;
    private final CharSequence content;
    private final int negativeRes;
    private final int positiveRes;
    /**
     * These are not final because setActions sets them after construction; a null action makes its
     * button only close the dialog.
     */
    private Runnable onNegative;
    private Runnable onPositive;

    PrivacyBaseDialog(Context context, int titleRes, CharSequence content, int negativeRes, int positiveRes) {
        super(context);
        this.titleRes = titleRes;
        this.content = content;
        this.negativeRes = negativeRes;
        this.positiveRes = positiveRes;
    }

    void setActions(Runnable onNegative, Runnable onPositive) {
        this.onNegative = onNegative;
        this.onPositive = onPositive;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.sdk_privacy_dialog;
    }

    @Override
    protected void init() {
        ((TextView) findViewById(R.id.privacy_title_tv)).setText(titleRes);
        TextView contentTv = findViewById(R.id.privacy_content_tv);
        contentTv.setText(content);
        // Null or empty content hides the text view, so a dialog with no text leaves no gap for
        // it.
        contentTv.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        TextView negative = findViewById(R.id.privacy_negative_tv);
        // 0 is never a valid resource id, so it serves as the single-button flag; calling
        // setText(0) would throw instead.
        if (negativeRes == 0) {
            negative.setVisibility(View.GONE);
        } else {
            negative.setText(negativeRes);
            // The lambda reads onNegative when the button is clicked, not when init runs, so an
            // action set later still takes effect.
            negative.setOnClickListener(v -> close(onNegative));
        }
        TextView positive = findViewById(R.id.privacy_positive_tv);
        positive.setText(positiveRes);
        positive.setOnClickListener(v -> close(onPositive));
    }

    /**
     * Dismisses before running the action, so an action that opens another dialog or finishes the
     * activity runs once this one is gone.
     */
    private void close(Runnable action) {
        dismiss();
        if (action != null) {
            action.run();
        }
    }
}

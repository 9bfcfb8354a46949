/*
 * Binds two ImageViews of QurakaInterActivity, qurakainter and close, to its fields and routes
 * clicks on either to the same onViewClicked(View) method. The constructor looks up each view
 * (findRequiredView fails if a view is missing), casts it to ImageView, stores it on the target,
 * and keeps the raw view so unbind can remove its listener. unbind clears the target's fields,
 * both listeners and the target reference.
 */
package com.albenor.gujarativartaforkids.Activities;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.albenor.gujarativartaforkids.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class QurakaInterActivity_ViewBinding implements Unbinder {
    public QurakaInterActivity target;
    public View qurakaInterView;
    public View closeView;

    public QurakaInterActivity_ViewBinding(final QurakaInterActivity target, View view) {
        this.target = target;
        View view2 = Utils.findRequiredView(view, R.id.qurakainter, "field 'qurakainter' and method 'onViewClicked'");
        target.qurakainter = Utils.castView(view2, R.id.qurakainter, "field 'qurakainter'", ImageView.class);
        qurakaInterView = view2;
        // ButterKnife's debouncing listener drops a tap that comes while an earlier one is still
        // being handled, so rapid taps call onViewClicked only once.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View view3 = Utils.findRequiredView(view, R.id.close, "field 'close' and method 'onViewClicked'");
        target.close = Utils.castView(view3, R.id.close, "field 'close'", ImageView.class);
        closeView = view3;
        // Same handler as qurakainter; onViewClicked receives the tapped view itself.
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        // Clears the target's view fields and detaches both listeners, so the views no longer call
        // back into the target after unbinding.
        target.qurakainter = null;
        target.close = null;
        qurakaInterView.setOnClickListener(null);
        closeView.setOnClickListener(null);
        target = null;
    }
}

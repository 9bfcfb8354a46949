package com.albenor.gujarativartaforkids.Activities;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.albenor.gujarativartaforkids.R;

import d.b.b_2;
import d.b.c_2;

/**
 * Binds the qurakainter and close image views on the target and sends clicks on both to
 * target.onViewClicked. That method has to tell the two apart by the view it is passed.
 */
public class QurakaInterActivity_ViewBinding implements Unbinder {
    public QurakaInterActivity target;
    public View qurakaInterView;
    public View closeView;

    public QurakaInterActivity_ViewBinding(final QurakaInterActivity target, View view) {
        this.target = target;
        View view2 = c_2.b(view, R.id.qurakainter, "field 'qurakainter' and method 'onViewClicked'");
        target.qurakainter = (ImageView) c_2.a(view2, R.id.qurakainter, "field 'qurakainter'", ImageView.class);
        qurakaInterView = view2;
        view2.setOnClickListener(new b_2() {
            @Override
            public void a(View view) {
                target.onViewClicked(view);
            }
        });
        View view3 = c_2.b(view, R.id.close, "field 'close' and method 'onViewClicked'");
        target.close = (ImageView) c_2.a(view3, R.id.close, "field 'close'", ImageView.class);
        closeView = view3;
        view3.setOnClickListener(new b_2() {
            @Override
            public void a(View view) {
                target.onViewClicked(view);
            }
        });
    }
}

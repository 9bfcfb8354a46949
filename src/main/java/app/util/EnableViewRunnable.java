/*
 * A Runnable that sets its view, fixed at construction, enabled each time it runs.
 */
package app.util;

import android.view.View;

public final class EnableViewRunnable implements Runnable {
    public final View view;

    public EnableViewRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.setEnabled(true);
    }
}

package c.y.r.r;

import androidx.work.impl.workers.ConstraintTrackingWorker;

public class a implements Runnable {
  public final ConstraintTrackingWorker d;
  public final e.e.c.a.a.a c;

  public a(ConstraintTrackingWorker worker, e.e.c.a.a.a future) {
    d = worker;
    c = future;
  }

  @Override
  public void run() {
    // Reads d.i and acts on it while holding d.h_2, so no other holder of that lock can change it
    // in between.
    synchronized (d.h_2) {
      if (d.i) {
        d.b();
      } else {
        d.j_2.n(c);
      }
    }
  }
}

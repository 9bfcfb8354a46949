package e.e.a.d;

import com.google.ads.mediation.AbstractAdViewAdapter;

import e.e.b.a.e.a.n30;

/**
 * Relays a() and c() to the listener, each with the adapter. Both casts assume the listener is an
 * n30.
 */
public final class k extends e.e.b.a.a.l {
    public final AbstractAdViewAdapter a;
    public final e.e.b.a.a.b0.k b;

    public k(AbstractAdViewAdapter abstractAdViewAdapter, e.e.b.a.a.b0.k listener) {
        this.a = abstractAdViewAdapter;
        this.b = listener;
    }

    @Override
    public final void a() {
        ((n30) this.b).a(this.a);
    }

    @Override
    public final void c() {
        ((n30) this.b).g(this.a);
    }
}

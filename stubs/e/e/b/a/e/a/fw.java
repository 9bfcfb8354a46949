/* Stand-in for an internal class of the Google Mobile Ads SDK (no public name), which no registry serves: only the members this app calls. */
package e.e.b.a.e.a;

import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

import e.e.b.a.a.r;
import e.e.b.a.a.v.b_2;
import e.e.b.a.a.v.f_2;

import java.util.List;

/** The SDK's native ad: a is its remote side, b its images, c its icon, d its video controller. */
public class fw extends f_2 {
    public final Remote a;
    public final List<b_2> b;
    public final b_2 c;
    public final r d = new r();

    public fw(Remote remote, List<b_2> images, b_2 icon) {
        this.a = remote;
        this.b = images;
        this.c = icon;
    }

    /** Remote side of a native ad; each call may fail across the process boundary. */
    public interface Remote {
        String b() throws RemoteException;

        String e() throws RemoteException;

        String k() throws RemoteException;

        String g() throws RemoteException;

        double h() throws RemoteException;

        String j() throws RemoteException;

        String l() throws RemoteException;

        IObjectWrapper M() throws RemoteException;

        Object o() throws RemoteException;
    }
}

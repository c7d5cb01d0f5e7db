// Stand-in for the ironSource ad SDK: its offerwall listener, under the name the code calls.
package com.ironsource.d.g;

import com.ironsource.d.d.c;

public interface k {
    void b(boolean available);

    void x(); // opened

    void e(c error); // show failed

    boolean a(int credits, int totalCredits, boolean flag); // credited

    void f(c error); // credits failed

    void y(); // closed
}

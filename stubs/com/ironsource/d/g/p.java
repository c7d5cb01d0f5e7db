// Stand-in for the ironSource ad SDK: its interstitial listener, under the name the code calls.
package com.ironsource.d.g;

import com.ironsource.d.d.c;

public interface p {
    void n(); // ready

    void b(c error); // load failed

    void o(); // opened

    void p(); // closed

    void q(); // show succeeded

    void c(c error); // show failed

    void r(); // clicked
}

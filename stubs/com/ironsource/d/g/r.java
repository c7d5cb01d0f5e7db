// Stand-in for the ironSource ad SDK: its rewarded video listener, under the name the code calls.
package com.ironsource.d.g;

import com.ironsource.d.d.c;
import com.ironsource.d.f.l;

public interface r {
    void j(); // opened

    void k(); // closed

    void a(boolean available);

    void l(); // started

    void m(); // ended

    void a(l placement); // rewarded

    void a(c error); // show failed

    void b(l placement); // clicked
}

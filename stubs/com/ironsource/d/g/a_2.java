// Stand-in for the ironSource ad SDK: its banner listener, under the name the code calls.
package com.ironsource.d.g;

import com.ironsource.d.d.c;

public interface a_2 {
    void s(); // loaded

    void d(c error); // load failed

    void t(); // clicked

    void u(); // screen presented

    void v(); // screen dismissed

    void w(); // left the application
}

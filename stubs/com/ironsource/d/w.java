// Stand-in for the ironSource ad SDK: a banner size in dp, under the name the code calls.
package com.ironsource.d;

public class w {
    public static final w d = new w(320, 50);

    final int width;
    final int height;

    w(int width, int height) {
        this.width = width;
        this.height = height;
    }
}

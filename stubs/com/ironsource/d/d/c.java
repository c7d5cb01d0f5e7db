// Stand-in for the ironSource ad SDK: an error with a code and a message, under the name the code calls.
package com.ironsource.d.d;

public class c {
    private final int code;
    private final String message;

    public c(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int a() {
        return code;
    }

    public String b() {
        return message;
    }
}

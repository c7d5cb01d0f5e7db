// Stand-in for the ironSource ad SDK: a rewarded placement, under the name the code calls.
package com.ironsource.d.f;

public class l {
    private final String rewardName;

    public l(String rewardName) {
        this.rewardName = rewardName;
    }

    public String d() {
        return rewardName;
    }
}

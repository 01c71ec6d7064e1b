// Stand-in for the ad SDK's request, which no registry here serves: it carries nothing, since no
// ad is ever served.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}

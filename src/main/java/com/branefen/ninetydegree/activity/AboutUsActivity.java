/*
 * Passes PrivacyPolicyActivity the page key "about-us" and the title "About Us".
 */
package com.branefen.ninetydegree.activity;

public class AboutUsActivity extends PrivacyPolicyActivity {

    public AboutUsActivity() {
        super("about-us", "About Us");
    }
}

/*
 * Passes PrivacyPolicyActivity the page key "contact-us" and the title "Contact Us".
 */
package com.branefen.ninetydegree.activity;

public class ContactUsActivity extends PrivacyPolicyActivity {

    public ContactUsActivity() {
        super("contact-us", "Contact Us");
    }
}

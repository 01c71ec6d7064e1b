/*
 * Shows the site's "news" page under the title News.
 */
package com.branefen.ninetydegree.activity;

public class NewsActivity extends PrivacyPolicyActivity {

    public NewsActivity() {
        super("news", "News");
    }
}

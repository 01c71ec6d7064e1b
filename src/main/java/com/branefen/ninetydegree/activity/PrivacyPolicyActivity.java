/*
 * Shows one site page in a WebView. The page path and its title come in through the constructor,
 * so subclasses differ only in what they pass. ButterKnife binds the views after the layout is
 * set. onCreate then sets both titles and loads the resolved base URL with the page path added.
 */
package com.branefen.ninetydegree.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branefen.ninetydegree.R;
import com.branefen.ninetydegree.webapi.ConnectionURL;
import com.branefen.ninetydegree.webapi.ServiceFactory;

/**
 * One page of the site, loaded from ConnectionURL.BASE_URL + page, under its title. The About Us,
 * News and Contact Us screens are this one with another page.
 */
public class PrivacyPolicyActivity extends AppCompatActivity {

    /**
     * Package-private because ButterKnife writes them; they are null until bind runs.
     */
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_title)
    AppCompatTextView tv_title;

    private final String page;
    private final String pageTitle;

    /**
     * Android builds activities through a no-argument constructor; this one selects the privacy
     * page.
     */
    public PrivacyPolicyActivity() {
        this("privacy-policy", "Privacy & Policy");
    }

    protected PrivacyPolicyActivity(String page, String pageTitle) {
        this.page = page;
        this.pageTitle = pageTitle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        // Must follow setContentView, or the bound views are not yet found.
        ButterKnife.bind(this);
        back.setOnClickListener(v -> finish());
        title.setText(pageTitle);
        tv_title.setText(pageTitle);
        // With a WebViewClient set, links open inside this WebView rather than being handed to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        // The page path is added straight after the resolved base; for example, "news" gives that
        // base followed by news.
        webView.loadUrl(ServiceFactory.resolveBaseUrl(ConnectionURL.BASE_URL) + page);
    }
}

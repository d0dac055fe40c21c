/*
 * Shows a remote web page in an embedded WebView, sending the current user's access token as a
 * Bearer header with the request. onCreate sets up the WebView and its progress bar, then loads
 * the user asynchronously and only loads the link once the token is known. When the page asks for
 * a fullscreen custom view, showCustomView swaps it in for the WebView and hides the toolbar and
 * system bars. restoreNormalView undoes exactly those steps. Both rely on toggleFullscreenFlags
 * being called in matching pairs.
 */
package com.brivolin.app.activity.import_viewmakes;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivolin.app.R;

import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.panorama.model5.User;
import app.user.repo.UserRepository;

import app.locale.LocaleHelper;

import java.util.HashMap;
import java.util.Map;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

public class OnlinePreviewActivity extends AppCompatActivity {

    public ConstraintLayout rootLayout;
    public WebView webView;
    /**
     * Holds the view handed over by onShowCustomView so restoreNormalView removes exactly that
     * view. It stays null until the first fullscreen request.
     */
    public View customView;
    public String link;

    @Inject
    public UserRepository userRepository;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so userRepository is set before it is used further
        // down in this method.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        LocaleHelper.attach(this);
        setContentView(R.layout.activity_online_preview);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        setTitle(getIntent().getStringExtra("title"));
        rootLayout = findViewById(R.id.activity_online_preview);

        link = getIntent().getStringExtra("link");

        WebView view = findViewById(R.id.online_preview_webview);

        final ProgressBar progressBar = findViewById(R.id.pb_preview_loading);
        progressBar.setProgress(0);
        progressBar.setMax(100);
        view.getSettings().setJavaScriptEnabled(true);
        // Every load of this WebView goes to the network instead of the WebView cache.
        view.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        view.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // Progress runs 0 to 100, matching setMax(100) above. Nothing makes the bar
                // visible again, so later page loads in this WebView show no progress.
                if (newProgress == 100)
                    progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                // Stored before showing so the matching hide callback can find it.
                customView = view;
                showCustomView(view);
            }

            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                restoreNormalView();
            }
        });
        // The URL load waits for the current user because the request needs its access token. If
        // loading the user fails, the page is never requested and only a toast is shown.
        userRepository.getUserCache().loadCurrent(new ResultCallback<User>() {
            @Override
            public void onSuccess(User result) {
                Map<String, String> headers = new HashMap<>();
                // For a token "abc" the header value becomes "Bearer abc".
                headers.put("Authorization", "Bearer " + result.getAccessToken());

                view.loadUrl(link, headers);
            }

            @Override
            public void onError(ErrorCode code) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(OnlinePreviewActivity.this, R.string.general_strings_unkown_error, Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwards the activity pause to the WebView so its own processing pauses too; onResume
        // below resumes it.
        webView = findViewById(R.id.online_preview_webview);
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView = findViewById(R.id.online_preview_webview);
        webView.onResume();
    }

    private void showCustomView(View view) {
        rootLayout = findViewById(R.id.activity_online_preview);
        // The custom view reuses the WebView's layout params, so it takes the WebView's place in
        // the ConstraintLayout. The WebView is only hidden, not removed, so it can be shown again.
        webView = findViewById(R.id.online_preview_webview);
        webView.setVisibility(View.GONE);
        // Add the custom view to its container.
        rootLayout.addView(view, webView.getLayoutParams());
        // Toggle the system bars.
        toggleFullscreenFlags();
        // Hide toolbar
        getSupportActionBar().hide();
    }

    private void restoreNormalView() {
        rootLayout = findViewById(R.id.activity_online_preview);
        webView = findViewById(R.id.online_preview_webview);
        // Remove the custom view.
        rootLayout.removeView(customView);
        // customView must still be the view added in showCustomView, or the fullscreen view stays
        // in the layout.
        webView.setVisibility(View.VISIBLE);
        // Toggle the system bars back.
        toggleFullscreenFlags();
        // Show toolbar.
        getSupportActionBar().show();
    }

    /**
     * Flips each fullscreen flag with XOR rather than setting it. Starting from no flags, the
     * first call sets HIDE_NAVIGATION, FULLSCREEN and IMMERSIVE_STICKY, and a second call clears
     * all three, so show and restore must each call it once.
     */
    public void toggleFullscreenFlags() {
        // Starts from the current flags so bits unrelated to fullscreen are kept unchanged.
        int newUiOptions = getWindow().getDecorView().getSystemUiVisibility();

        // Navigation bar hiding: Backwards compatible to ICS.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            newUiOptions ^= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        }

        // Status bar hiding: Backwards compatible to Jellybean
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            newUiOptions ^= View.SYSTEM_UI_FLAG_FULLSCREEN;
        }

        // Sticky immersive mode. This flag doesn't do anything by itself, it only
        // augments the behavior of HIDE_NAVIGATION and FLAG_FULLSCREEN.
        if (Build.VERSION.SDK_INT >= 18) {
            newUiOptions ^= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }

        getWindow().getDecorView().setSystemUiVisibility(newUiOptions);
    }

}

/*
 * Reuses a MIDlet Item subclass as a handle for an Android popup browser: setLabel takes a URL and
 * builds, on the UI thread, a non-cancelable dialog holding a WebView with Back and Close buttons
 * and a loading indicator. setDefaultCommand is used to replace the three UI strings, chosen by
 * the command's priority. The Item lifecycle methods do nothing, and getView returns null, because
 * the content lives in its own dialog rather than in the parent view.
 */
package com.valvoro.client.j2me.window.browser;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;

import com.valvoro.client.android.app.J2ABMIDletActivity;
import com.valvoro.client.android.app.R;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Item;
import javax.microedition.midlet.MIDlet;

public class BrowserPopup extends Item {

    /**
     * Command priorities that select which label setDefaultCommand overwrites; any other priority
     * is ignored.
     */
    private static final int IDX_LOADING = 0;
    private static final int IDX_BACK    = 1;
    private static final int IDX_CLOSE   = 2;

    /**
     * Defaults stay until setDefaultCommand replaces them. Button texts are read when the dialog
     * is built, while the loading label is read again on every page start.
     */
    String loadingLabel = "Loading...";
    String btnBackLabel = "Back";
    String btnCloseLabel = "Close";

    @Override
    public void init(MIDlet midlet, ViewGroup parentView) {

    }

    @Override
    public View getView() {
        return null;
    }

    @Override
    public void dispose() {
    }

    /** Opens the given URL in a popup browser dialog. */
    @Override
    public void setLabel(final String url) {
        // Dialogs and WebViews must be created on the Android UI thread, so all the building is
        // posted there and setLabel itself returns at once.
        J2ABMIDletActivity.DEFAULT_ACTIVITY.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                J2ABMIDletActivity.DEFAULT_ACTIVITY.sendAnalyticsEvent("browser_popup", "show_popup_browser", url, null);
                final Dialog  dialog = new Dialog(J2ABMIDletActivity.DEFAULT_ACTIVITY);
                dialog.setContentView(R.layout.browserpopup);
                final WebView webView = (WebView)dialog.findViewById(R.id.browerPUWebView);
                // Not cancelable, so it stays up until onPageFinished dismisses it; each new page
                // start shows it again.
                final ProgressDialog progressDialog = new ProgressDialog(J2ABMIDletActivity.DEFAULT_ACTIVITY);
                progressDialog.setIndeterminate(true);
                progressDialog.setCancelable(false);
                progressDialog.setMessage(loadingLabel);
                progressDialog.setProgressStyle(android.R.attr.progressBarStyleSmall);
                progressDialog.getWindow().setLayout(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                webView.getSettings().setJavaScriptEnabled(true);
                dialog.setTitle(loadingLabel);
                webView.loadUrl(url);
                webView.setWebViewClient(new WebViewClient()
                {
                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon)
                    {
                        super.onPageStarted(view, url, favicon);
                        progressDialog.show();
                        dialog.setTitle(loadingLabel);
                    }
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url)
                    {
                        // Loading the link in the same view and returning true keeps navigation
                        // inside the popup instead of handing it to an external browser.
                        view.loadUrl(url);
                        return true;
                    }
                    @Override
                    public void onPageFinished(WebView view, String url)
                    {
                        super.onPageFinished(view, url);
                        // Once the page has loaded, the dialog title changes from the loading
                        // label to the page's own title.
                        dialog.setTitle(view.getTitle());
                        progressDialog.dismiss();
                    }
                });
                Button backButton = (Button)dialog.findViewById(R.id.browserPUbtnBack);
                backButton.setText(btnBackLabel);
                backButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // On the first page there is no history, so Back does nothing and Close
                        // becomes the only way out.
                        if (webView.canGoBack()) {
                            webView.goBack();
                        }
                    }
                });
                Button  closeButton = (Button)dialog.findViewById(R.id.browserPUbtnClose);
                closeButton.setText(btnCloseLabel);
                closeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                // With the dialog not cancelable, neither the back key nor an outside tap closes
                // it; only the Close button does.
                dialog.setCancelable(false);
                dialog.show();
            }
        });
    }

    /** The command's priority selects which label its text replaces. */
    @Override
    public void setDefaultCommand(Command c) {
        // Example: a command with priority 1 and label "Return" sets the Back button text, while
        // priority 5 matches no case and leaves every label unchanged.
        switch (c.getPriority()) {
            case IDX_LOADING:
                loadingLabel = c.getLabel();
                break;
            case IDX_BACK:
                btnBackLabel = c.getLabel();
                break;
            case IDX_CLOSE:
                btnCloseLabel = c.getLabel();
                break;
        }
    }

}

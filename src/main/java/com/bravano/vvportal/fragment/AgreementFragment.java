/*
 * Shows the user agreement or the privacy page in a WebView, picked by a type passed through the
 * fragment arguments. onCreate reads the type, and onCreateView builds the views through setViews,
 * which sets the title, creates the WebView in code, adds it to a container and loads the URL from
 * AppPreference. A progress bar follows the page load and hides itself at 100. The back callback
 * posts CloseAgreementEvent on the default EventBus, and the WebView is torn down in both
 * onDestroyView and onDestroy.
 */
package com.bravano.vvportal.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.bravano.vvportal.R;
import com.bravano.vvportal.activity.VVPTokenActivity;
import com.bravano.vvportal.customview.PopupFragmentTitle;
import com.bravano.vvportal.customview.RoundRectProgressBar;
import com.bravano.vvportal.helper.WebViewHelper;
import com.bravano.vvportal.microlib.MicroLibActivity;
import com.bravano.vvportal.preference.AppPreference;

import io.reactivex.disposables.CompositeDisposable;

import org.greenrobot.eventbus.EventBus;

public class AgreementFragment extends RichTextWebFragment {
    /**
     * Bundle key under which newInstance stores the type and onCreate reads it back.
     */
    private static final String KEY_TYPE = "1";

    public static final int TYPE_AGREEMENT = 1;
    public static final int TYPE_PRIVACY = 2;

    private int type;

    private WebView webView;
    private ViewGroup containerWeb;
    private RoundRectProgressBar rrpb;
    private PopupFragmentTitle pft;

    private VVPTokenActivity mActivity;
    private CompositeDisposable compositeDisposable;

    private String url;

    /**
     * Pass TYPE_AGREEMENT or TYPE_PRIVACY; any other value leaves the title and url unset in
     * setViews.
     */
    public static AgreementFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt(KEY_TYPE, type);
        AgreementFragment fragment = new AgreementFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onAttachContext(Context context) {
        // The cast needs the host to be a VVPTokenActivity; setViews later reads its theme color,
        // so this must be set before onCreateView runs.
        mActivity = (VVPTokenActivity) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        destroyWebView();
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // With no argument under KEY_TYPE, getInt returns 0, which matches neither type
            // constant.
            type = bundle.getInt(KEY_TYPE);
        }
    }

    @Override
    public void onDestroyView() {
        // compositeDisposable is created in onCreateView, so this relies on onCreateView having
        // run first.
        compositeDisposable.clear();
        destroyWebView();
        super.onDestroyView();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_agreement, container, false);

        compositeDisposable = new CompositeDisposable();
        containerWeb = view.findViewById(R.id.container_webview_agreement);
        rrpb = view.findViewById(R.id.rrpb_agreement);
        pft = view.findViewById(R.id.pft_agreement);
        setViews();

        // Consume all touches so they don't reach the views underneath
        view.setOnTouchListener((v, event) -> true);
        return view;
    }

    @Override
    protected void onWebPause() {
        WebViewHelper.pauseWebView(webView);
    }

    @Override
    protected void onWebResume() {
        WebViewHelper.resumeWebView(webView);
    }

    private void destroyWebView() {
        // Nulling the field below makes the second call from onDestroy, after onDestroyView, do
        // nothing.
        if (webView != null) {
            WebViewHelper.destroyWebViewLight(webView);
            webView = null;
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setViews() {
        if (type == TYPE_AGREEMENT) {
            pft.setTitle(R.string.sts_15032);
            url = AppPreference.getAgreementUrl();
        } else if (type == TYPE_PRIVACY) {
            pft.setTitle(R.string.privacy);
            url = AppPreference.getPrivacyUrl();
        }
        // The title bar takes the MicroLib style only when the host is a MicroLibActivity, and
        // always uses the host's theme color.
        pft.setMicroLibStyle(mActivity instanceof MicroLibActivity, mActivity.getThemeColor());
        pft.setPTFReturnCallback(() -> EventBus.getDefault().post(new CloseAgreementEvent()));

        // Built in code rather than inflated, so destroyWebView can drop it and a new view can
        // create a fresh one.
        webView = new WebView(getActivity());
        containerWeb.addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        WebViewHelper.initIntroPage(webView);

        webView.setWebViewClient(new WebViewClient() {
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

                // For example, progress 40 shows the bar at 40, while 100 hides it until the next
                // load starts.
                if (newProgress != 100) {
                    if (rrpb.getVisibility() != View.VISIBLE) {
                        rrpb.setVisibility(View.VISIBLE);
                    }

                    rrpb.setProgress(newProgress);
                } else {
                    rrpb.setVisibility(View.GONE);
                }
            }
        });

        webView.loadUrl(url);
    }

    /**
     * Carries the page type for a listener that opens this fragment, matching the TYPE_ constants.
     */
    public static class ShowAgreementEvent {
        public int type;

        public ShowAgreementEvent(int type) {
            this.type = type;
        }
    }

    public static class CloseAgreementEvent {
    }
}

/*
 * Shows a web page in a bottom-sheet dialog and relays messages between that page and the host
 * activity. onAttach picks up the host's listeners, onViewCreated reads the "url" and "options"
 * arguments and fills in theme and orientation defaults, onActivityCreated wires the views and
 * loads the page, and onStart sizes and expands the sheet. getSheetHeight and loadWalletUrl read
 * options, so they rely on onViewCreated having run with arguments first. Messages from the page
 * arrive in handleBridgeMessage, which calls the listeners and, for authorization requests,
 * answers through sendEventToWeb.
 */
package app.wallet.sheet;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import space.game.gswallet.opensdk.GSWebView;
import space.game.gswallet.opensdk.R;
import space.game.gswallet.opensdk.model.GSAuthRequest;
import space.game.gswallet.opensdk.model.GSAuthResponse;
import space.game.gswallet.opensdk.model.GSPayRequest;
import space.game.gswallet.opensdk.model.GSPayResponse;
import space.game.gswallet.opensdk.model.IGSWalletCreator;
import space.game.gswallet.opensdk.model.IGSWalletResponse;

public class WalletSheetFragment extends BottomSheetDialogFragment implements GSWebView.MessageReceiver {
    /**
     * Base address of the page; the query string built from options is appended to it.
     */
    public String url;
    /**
     * Query parameters for the page, also used to size the sheet; set from the arguments in
     * onViewCreated.
     */
    public Bundle options;
    /**
     * Set only when the host context implements IGSWalletResponse; otherwise stays null and the
     * handlers that report results return early.
     */
    public IGSWalletResponse responseListener;
    public IGSWalletCreator creatorListener;
    public GSWebView webView;
    public View loadingContainer;
    public View headerView;

    /**
     * Portrait sheets take nine tenths of the display height in whole pixels, e.g. 2340 * 9 / 10 =
     * 2106. Any other orientation value fills the full height.
     */
    public final int getSheetHeight() {
        Resources res = getResources();
        int displayHeight = res.getDisplayMetrics().heightPixels;
        // String.valueOf turns a missing entry into the text "null", which falls to the
        // full-height branch, though onViewCreated normally fills this key in.
        String orientation = String.valueOf(options.get("orientation"));
        if (orientation.equals("portrait")) {
            return displayHeight * 9 / 10;
        } else {
            return displayHeight;
        }
    }

    /**
     * Builds "url?key=value&..." from every options entry, in the order keySet returns them. Only
     * the values are URL-encoded, e.g. theme "dark" and orientation "portrait" give
     * "theme=dark&orientation=portrait".
     */
    public final void loadWalletUrl() {
        List<String> args = new ArrayList<>();
        Set<String> keys = options.keySet();
        for (String key : keys) {
            String v = options.get(key).toString();
            try {
                v = URLEncoder.encode(v, "UTF-8");
            } catch (UnsupportedEncodingException ex) {
                // If encoding fails, the value is logged and used unencoded.
                WalletUtils.log(WalletUtils.TAG, ex.getMessage());
            }
            args.add(String.format("%s=%s", key, v));
        }
        String queryArgs = TextUtils.join("&", args);
        String walletUrl = String.format("%s?%s", url, queryArgs);
        webView.loadUrl(walletUrl);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The loading view stays up until the first page finishes loading, and its exit button
        // closes the sheet.
        loadingContainer = getView().findViewById(R.id.loadingContainer);
        Button btnExit = loadingContainer.findViewById(R.id.btnExit);
        btnExit.setOnClickListener((v) -> dismiss());
        headerView = getView().findViewById(R.id.header);
        Button btnCancel = headerView.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener((v) -> dismiss());
        Button btnRefresh = headerView.findViewById(R.id.btnRefresh);
        // The lambda reads the webView field at click time, so assigning the field on the next
        // line is early enough.
        btnRefresh.setOnClickListener((v) -> webView.reload());
        webView = getView().findViewById(R.id.webView);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        // Replaces the page's window.postMessage so its calls go to window.GameSpaceWebView
        // instead of posting to the window.
        webView.setInjectedJavaScript("(function() {window.postMessage = function(data) {window.GameSpaceWebView.postMessage(data);};})()");
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                // Web addresses stay inside the WebView by returning false. Other schemes are
                // handed to the system, and returning true stops the WebView from trying to load
                // them.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    return false;
                }
                // Otherwise allow the OS to handle it
                startBrowsableActivity(Uri.parse(url));
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs on every finished load, reloads included; it swaps the loading view for the
                // header.
                loadingContainer.setVisibility(View.GONE);
                headerView.setVisibility(View.VISIBLE);
            }
        });
        webView.setMessagingEnabled(true);
        // Messages posted by the page are delivered to handleBridgeMessage on this fragment.
        webView.setMessageReceiver(this);
        loadWalletUrl();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The two interfaces are checked separately, so a host may implement either one, both, or
        // neither.
        if (context instanceof IGSWalletResponse) {
            responseListener = (IGSWalletResponse) context;
        }

        if (context instanceof IGSWalletCreator) {
            creatorListener = (IGSWalletCreator) context;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            // A title bar would sit above the sheet's own header. The window feature has to be
            // requested before the dialog's content is set, which is why it is done here.
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }
        return inflater.inflate(R.layout.fragment_walletview, container, false);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);

        // The page hears about the close before the host does. A "wallet-close" message from the
        // page dismisses the sheet and so comes back to the page as this event.
        sendEventToWeb("wallet-close", null);
        if (responseListener != null) {
            responseListener.onWalletClose();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        if (dialog == null) {
            return;
        }

        // Back-key cancel is turned off while a tap outside the sheet can still close it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        // Clearing the container background and tint leaves only the inflated layout visible, so
        // any rounded corners it draws show through.
        dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackground(new ColorDrawable(Color.TRANSPARENT));

        FrameLayout bottomSheet = dialog.getDelegate().findViewById(R.id.design_bottom_sheet);
        if (bottomSheet == null) {
            return;
        }

        bottomSheet.setBackgroundTintMode(PorterDuff.Mode.CLEAR);
        bottomSheet.setBackgroundTintList(ColorStateList.valueOf(Color.TRANSPARENT));
        bottomSheet.setBackgroundColor(Color.TRANSPARENT);
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
        // Height is set both on the layout params and as the peek height, so the expanded sheet
        // and its resting height match getSheetHeight.
        layoutParams.height = getSheetHeight();
        bottomSheet.setLayoutParams(layoutParams);

        BottomSheetBehavior sheetBehavior = BottomSheetBehavior.from(bottomSheet);
        sheetBehavior.setPeekHeight(getSheetHeight());
        // Opens fully expanded instead of at the peek position.
        sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            url = bundle.getString("url");
            options = bundle.getBundle("options");

            Resources res = getResources();
            Configuration config = res.getConfiguration();
            // Defaults are added only when the caller left a key out, so caller values win. For
            // example, with night mode on and no "theme" key, the theme becomes "dark".
            if (!options.containsKey("theme")) {
                int nightModeFlag = config.uiMode & Configuration.UI_MODE_NIGHT_MASK;
                if (nightModeFlag == Configuration.UI_MODE_NIGHT_YES) {
                    options.putString("theme", "dark");
                } else {
                    options.putString("theme", "light");
                }
            }

            // Any configuration orientation other than landscape, including undefined, defaults to
            // "portrait".
            if (!options.containsKey("orientation")) {
                if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    options.putString("orientation", "landscape");
                } else {
                    options.putString("orientation", "portrait");
                }
            }
        }
    }

    @Override
    public void handleBridgeMessage(String action, JSONObject params) {
        if (Objects.equals(action, "wallet-close")) {
            dismiss();
        } else if (Objects.equals(action, "wallet-logout")) {
            if (responseListener == null) {
                return;
            }
            responseListener.onWalletLogout();
        } else if (Objects.equals(action, "wallet-download")) {
            if (params == null) {
                return;
            }
            try {
                Uri uri = Uri.parse(params.getString("url"));
                startBrowsableActivity(uri);
            } catch (JSONException ignored) {
            }
        } else if (Objects.equals(action, "authorize-auth-request")) {
            if (creatorListener == null) {
                return;
            }
            GSAuthRequest authRequest = creatorListener.createAuthRequest();
            if (authRequest == null) {
                return;
            }
            HashMap<String, Object> obj = new HashMap<>();
            // Empty scope or state values are left out of the reply instead of being sent as empty
            // strings.
            if (!TextUtils.isEmpty(authRequest.scope)) {
                obj.put("scope", authRequest.scope);
            }
            if (!TextUtils.isEmpty(authRequest.state)) {
                obj.put("state", authRequest.state);
            }
            sendEventToWeb("authorize-auth-created", obj);
        } else if (Objects.equals(action, "authorize-pay-request")) {
            if (creatorListener == null) {
                return;
            }
            if (params == null) {
                return;
            }
            try {
                // The page's token id array is copied into strings for the creator, e.g. ["7","9"]
                // becomes a list of "7" and "9". A missing array or a non-string entry throws, and
                // no reply is sent.
                JSONArray tokenIds = params.getJSONArray("tokenIds");
                ArrayList<String> tokenIdList = new ArrayList<>();
                for (int i = 0; i < tokenIds.length(); i++) {
                    tokenIdList.add(tokenIds.getString(i));
                }
                GSPayRequest payRequest = creatorListener.createPayRequest(tokenIdList);
                if (payRequest == null) {
                    return;
                }
                HashMap<String, Object> obj = new HashMap<>();
                obj.put("prepayId", payRequest.prepayId);
                obj.put("sign", payRequest.sign);
                obj.put("nonce", payRequest.nonce);
                obj.put("timestamp", payRequest.timestamp);
                // The password comes from the page's own params, not from payRequest. If it is
                // missing, the exception comes before sendEventToWeb, so the page gets no reply.
                obj.put("password", params.getString("password"));
                sendEventToWeb("authorize-pay-created", obj);
            } catch (JSONException ignored) {
            }
        } else if (Objects.equals(action, "authorize-auth-response")) {
            if (responseListener == null) {
                return;
            }
            if (params == null) {
                return;
            }
            try {
                // The page's JSON is converted into a Bundle, which the response types are
                // constructed from.
                Bundle bundle = WalletUtils.jsonToBundle(params);
                GSAuthResponse response = new GSAuthResponse(bundle);
                responseListener.onWalletResponse(response);
            } catch (JSONException ignored) {
            }
        } else if (Objects.equals(action, "authorize-pay-response")) {
            if (responseListener == null) {
                return;
            }
            if (params == null) {
                return;
            }
            try {
                Bundle bundle = WalletUtils.jsonToBundle(params);
                GSPayResponse response = new GSPayResponse(bundle);
                responseListener.onWalletResponse(response);
            } catch (JSONException ignored) {
            }
        }
    }

    /**
     * The browsable category and the cleared component and selector make the system resolve the
     * URI as an implicit link. When nothing can handle it, the failure is ignored.
     */
    private void startBrowsableActivity(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setComponent(null);
        intent.setSelector(null);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }

    // Dispatches a "message" event carrying the given type and payload to the page.
    public final void sendEventToWeb(String type, HashMap<String, Object> payload) {
        // Builds {"data":{"type":...,"payload":...}}, e.g. ("wallet-close", null) gives
        // {"data":{"type":"wallet-close"}} with no payload key.
        HashMap<String, Object> obj = new HashMap<>();
        obj.put("type", type);
        if (payload != null) {
            obj.put("payload", payload);
        }
        HashMap<String, Object> data = new HashMap<>();
        data.put("data", obj);
        JSONObject dataObj = new JSONObject(data);
        // The script first tries the MessageEvent constructor. If that throws, it falls back to
        // createEvent and initMessageEvent, where origin, lastEventId and source are undefined
        // because data never sets them.
        String js = "var event;" +
                "var data = " + dataObj + ";" +
                "try {" +
                "event = new MessageEvent('message', data);" +
                "} catch (e) {" +
                "event = document.createEvent('MessageEvent');" +
                "event.initMessageEvent('message', true, true, data.data, data.origin, data.lastEventId, data.source);" +
                "}" +
                "window.dispatchEvent(event);";

        // A sheet dismissed while its host is destroyed (as on rotation) has no page to tell.
        if (getActivity() == null) {
            return;
        }
        // WebView methods must be called on the UI thread, and the bridge callback that leads here
        // is not guaranteed to run on it.
        requireActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webView.injectJavaScript(js);
            }
        });
    }
}

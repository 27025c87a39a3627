/*
 * Activity that shows web content in one WebView, in one of six modes selected by the int extra
 * IN_PARAM_WEB_SERVICE. onCreate configures the WebView, then per mode sets url, loads stored
 * HTML, or starts a sync whose result is delivered later to shouldRefreshAfter. Both paths end in
 * reloadView, which renders htmlContent in the WEB_SERVICE_ISAM_DATA mode and url in every other
 * mode. The fields url, htmlContent, signoAccess, klientId and webServiceMode are the state shared
 * between these steps. The static starters build the intents that choose the signature-document
 * mode.
 */
package de.peltevia.vivendimobil.gui;

import android.content.Intent;
import unnamed.AppServices;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.FremdSysteme;
import de.peltevia.vivendimobil.data.classes.IsamHtml;
import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger;
import de.peltevia.vivendimobil.data.classes.Medikament.Medikament;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentVerordnung;
import de.peltevia.vivendimobil.data.classes.SignoAccess;
import de.peltevia.vivendimobil.sync.classes.AMTS;
import de.peltevia.vivendimobil5.R;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import unnamed.MenuItemClickDispatcher;
import unnamed.KindedSyncTask;
import unnamed.ResultCallback;
import unnamed.BaseFormFragment;
import unnamed.BaseActivity;
import unnamed.FremdSystemeDao;
import unnamed.BrowserWebViewClient;
import unnamed.SyncType;
import unnamed.TextFormatUtils;
import unnamed.BrowserBackCallback;
import unnamed.FilterDefaults;
import unnamed.ConnectEndpoints;
import unnamed.BaseDao;
import unnamed.SyncResult;
import unnamed.OAuthHelper;
import unnamed.PictureSyncTask;
import unnamed.PathUtils2;

public class WebViewBrowser extends BaseActivity {

    /**
     * Assigned only in onCreate; it is null until then, which is why reloadView checks it.
     */
    public WebView webView;
    public BrowserBackCallback backCallback;

    /**
     * Set only in the WEB_SERVICE_PICTURE mode and read by the AssistAMTS branch of
     * shouldRefreshAfter; -1 means no client.
     */
    public int klientId = -1;
    /**
     * Page loaded by reloadView in every mode except WEB_SERVICE_ISAM_DATA, which uses htmlContent
     * instead.
     */
    public String url = "";
    public String htmlContent = "";
    // default ist selfservice
    public int webServiceMode = WEB_SERVICE_PEP_WEB_SELF_SERVICE;
    public SignoAccess signoAccess = null;
    public boolean contentInitialized = false;

    @Override
    public final boolean shouldRefreshAfter(SyncResult syncTask) {
        // A signature-access result replaces the document held by this activity, and its accessUrl
        // becomes the page to load.
        if (syncTask.createMetadata() == SyncType.SignoTecAccess && syncTask.storedObject instanceof SignoAccess) {
            signoAccess = (SignoAccess) syncTask.storedObject;
            url = signoAccess.accessUrl;
            Log.d("MainFrmDashboard", "SignoTecAccessUrl: " + url);
            reloadView();
            return true;
        }
        if(syncTask.createMetadata() == SyncType.AssistAMTS && syncTask.storedObject !=null) {

            Klient ownUser = AppServices.KLIENT.findByExtId(klientId);
            // If no client matches klientId, nothing is loaded.
            if(ownUser == null){
                return true;
            }
            AMTS amtsSync = (AMTS)syncTask.storedObject;

            ArrayList<MedikamentVerordnung> mverList = AppServices.MEDIKAMENT_VERORDNUNG.getVerordnungen(ownUser.externalId, false, false);
            //check if needed data is present
            if (amtsSync == null || mverList.size()  <= 0 ) {
                return true;
            }

            List<String> pznArray = new MyArrayList<>();

            for (MedikamentVerordnung mver: mverList) {
                // Each prescription is resolved to its Medikament by MedikamentId. The PZN is
                // passed to padStart with width 8 and fill "0", giving one entry per prescription.
                Medikament med = (Medikament) AppServices.MEDIKAMENT.dao.findById(mver.MedikamentId);
                String pzn = TextFormatUtils.padStart(8, med.PZN, "0" );
                pznArray.add(pzn);
            }

            // The eight segments are joined with "/" in index order, so the index is the path
            // position: base, "amts", the PZNs, the birth date, "0", the gender's AMTSId, "0" and
            // KlientData. For example, the PZNs 01234567 and 07654321 become the single segment
            // "01234567&07654321".
            String[] urlParts = new String[8];
            urlParts[0] = "https://services.example";
            urlParts[1] = "amts";
            // Medikamente einfügen
            urlParts[2] = TextUtils.join("&", pznArray);
            // The pattern gives dates such as 1950-03-07.
            urlParts[3] = ownUser.Geburtsdatum.toFormat(new SimpleDateFormat("yyyy-MM-dd"));
            urlParts[4] = "0";
            urlParts[5] = String.valueOf(ownUser.Geschlecht.AMTSId);
            urlParts[6] = "0";
            String strTargetUrlBase = ConnectEndpoints.amtsUrl;
            urlParts[7] = amtsSync.KlientData;

            //Hinzufügen des JSON Web Token
            String token = amtsSync.Token;
            SecureRandom random = OAuthHelper.random;

            // The token is appended as the jwt_bearer query parameter after the joined path, and
            // the result replaces url before the reload.
            url = PathUtils2.concatThree(TextUtils.join("/", urlParts), "?jwt_bearer=", token);
            reloadView();
            return true;
        }

        return true;
    }

    @Override
    public final void restoreState(Bundle state) {
        // Recovers the document that onSaveInstanceState stored under the same key, before the
        // base class restores the rest of the state.
        signoAccess = (SignoAccess)state.getSerializable(IN_PARAM_SIGNOTEC_DOCUMENT);
        super.onRestoreInstanceState(state);
    }

    // ISAM-Inhalt aus dem Intent laden
    public final void loadContentFromIntent(){

        // The extra is used as the PZN lookup key. Any stored copy is shown immediately, and an ad
        // hoc sync is then requested with the same key on every call; its callback gets this key
        // as well.
        String strContent = this.getIntent().getStringExtra(WebViewBrowser.IN_PARAM_CONTENT);
        // Versuch ein bereits in der DB befindlches ISAM zu laden
        loadIsamContent(strContent);
        // führt immer einen Ad-hoc-Sync durch ...
        KindedSyncTask ad = new KindedSyncTask(SyncLogTrigger.AD_HOC_GET);
        ad.requestKey = strContent;
        ad.resumeWith(new ResultCallback(this, strContent));
    }

    // Versuch ein bereits in der DB befindlches ISAM zu laden
    public final void loadIsamContent(String sContent){
        BaseDao isamRepository = AppServices.ISAMHTML;
        ArrayList<String> args = new ArrayList<>();
        // String concatenation turns a null extra into the text "null", so the query always gets a
        // non-null argument.
        args.add("" + sContent);
        IsamHtml ishtml;
        try {
            String[] argArray = args.toArray(new String[args.size()]);
            // A failing lookup is logged and handled as "not found".
            ishtml = (IsamHtml) isamRepository.dao.findUnique("pzn=?", argArray);
        } catch (Exception e) {
            Log.e("vf0", "Exception beim Lesen der ISAM Daten ", e);
            ishtml = null;
        }
        // When found, the stored HTML becomes htmlContent and reloadView renders it in this mode.
        if( ishtml != null){
            this.htmlContent = ishtml.getDaten();
            reloadView();
        }
        else {
            String sHtml = "<i><font color=DimGrey>" + getString(R.string.web_view_no_information) + "</font></i>";
            // The placeholder is loaded directly and not stored in htmlContent, so a later
            // reloadView renders htmlContent again. The font size below evaluates to 55.
            webView.loadDataWithBaseURL("", sHtml, "text/html", "UTF-8", "");
            WebSettings webSettings = webView.getSettings();
            webSettings.setDefaultFontSize(20 * 2 + 15);
        }
    }


    public final void reloadView() {

        // Sync results can arrive before onCreate has bound the view, so the reload is skipped in
        // that case.
        if (webView == null){
            return;
        }

        if (this.webServiceMode == WEB_SERVICE_ISAM_DATA) {
            webView.loadDataWithBaseURL("", htmlContent, "text/html", "UTF-8", null);
            return;
        }

        webView.loadUrl(this.url);
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // BackPress-Callback registrieren
        backCallback = new BrowserBackCallback(this);
        getOnBackPressedDispatcher().addCallback(this, backCallback);

        setContentLayout(R.layout.webview_client);

        contentInitialized = true;
        // On re-creation only the WebView history is restored; the mode switch below does not run
        // again.
        if (savedInstanceState != null) {
            // WebView-Verlauf aus Savestate wiederherstellen
            webView = (WebView) findViewById(R.id.webView);
            webView.restoreState(savedInstanceState);
        } else {
            webView = (WebView) findViewById(R.id.webView);

            // Cookies, JavaScript and DOM storage are enabled before any content is loaded in this
            // branch.
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);

            //Enabling JS in webView
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            //Enable DOM storage
            settings.setDomStorageEnabled(true);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setBuiltInZoomControls(true);
            webView.getSettings().setDisplayZoomControls(false);
            webView.getSettings().setSupportZoom(true);
            webView.setWebViewClient(new BrowserWebViewClient(WebViewBrowser.this, 1));

            // A missing extra falls back to webServiceDefault, which is the self-service mode.
            webServiceMode = this.getIntent().getIntExtra(IN_PARAM_WEB_SERVICE, webServiceDefault);

            switch (webServiceMode){
                case WEB_SERVICE_PEP_WEB_SELF_SERVICE:
                    boolean allowReload = true;
                    // Among the modes shown here, only the self-service mode sets refreshEnabled.
                    refreshEnabled = allowReload;
                    FremdSystemeDao frmSysDao = AppServices.FREMD_SYSTEME;
                    FremdSysteme frmSysWeb =  frmSysDao.findByArt(FremdSysteme.Art.PEP_WEB_SELF_SERVICE);
                    // The URL is loaded only for a stored and Valid entry; otherwise the view
                    // stays empty.
                    if (frmSysWeb != null && frmSysWeb.Valid) {
                        frmSysWeb = frmSysDao.findByArt(FremdSysteme.Art.PEP_WEB_SELF_SERVICE);
                        url = frmSysWeb.Url;
                        String lbltext = frmSysWeb.Name;
                        // An empty configured name falls back to the string resource for the
                        // title.
                        if (TextUtils.isEmpty(frmSysWeb.Name) ) {
                            lbltext = getString(R.string.mainfrm_menu_dienstplan_selfservice);
                        }
                        setTitleOnly(lbltext);
                        reloadView();
                    }
                    break;
                case WEB_SERVICE_ISAM_DATA:
                    {
                        loadContentFromIntent();
                    }
                    break;
                case WEB_SERVICE_SIGNO_TEC_DOCUMENT:
                {
                    signoAccess = (SignoAccess)this.getIntent().getSerializableExtra(WebViewBrowser.IN_PARAM_SIGNOTEC_DOCUMENT);
                    String lbltext =  getString(R.string.web_view_unterschrift);
                    setTitleOnly(lbltext);

                    // start a sync
                    if(signoAccess != null) {
                        // SignoTec Access URL bereits hier ermittelbar?
                        if (!TextUtils.isEmpty(signoAccess.accessUrl)) {
                            url = signoAccess.accessUrl;
                            Log.d("MainFrmDashboard", "SignoTecAccessUrl: " + url);
                            reloadView();
                        } else {
                            PictureSyncTask yhReq = new PictureSyncTask(SyncLogTrigger.AD_HOC_GET, 9);
                            yhReq.objectId = signoAccess.extDocId;
                            this.startSync(yhReq);
                        }
                    }
                }
                break;

                case WEB_SERVICE_PICTURE:
                {
                    // Without a client id nothing is queued. With one, klientId keeps the id for
                    // the AMTS branch, and the sync is given that client's ext id.
                    int idKlient = this.getIntent().getIntExtra(IN_PARAM_KLIENT_ID, -1);

                    if (idKlient != -1) {
                        klientId = idKlient;
                        PictureSyncTask yh = new PictureSyncTask(SyncLogTrigger.AD_HOC_GET, 0);
                        yh.objectId = AppServices.KLIENT.findByExtId(idKlient).getExtId();
                        queueSyncRequest(yh, true);
                    }
                }
                break;
                case WEB_SERVICE_DALDARO_MANUAL_REGISTRATION_URL:
                {
                    // The URL comes from a named extra and is loaded unchanged.
                    url = this.getIntent().getStringExtra("DALDARO_MANUAL_REGISTRATION_URL"); //voice URL
                    reloadView();
                }
                break;
                case WEB_SERVICE_ASSIST_SSO_URL:
                {
                    url = this.getIntent().getStringExtra("ASSIST_SSO_URL"); //Assist URL
                    reloadView();
                }
                break;
            }
        }
    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {

        super.onCreateOptionsMenu(menu);

        // The refresh action is always shown in the app bar; its clicks go to
        // MenuItemClickDispatcher with code 10.
        MenuItem refresh = menu.add(getString(R.string.refresh));
        refresh.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        refresh.setIcon(R.drawable.vc_sync);
        refresh.setTitle(R.string.refresh);
        refresh.setOnMenuItemClickListener(new MenuItemClickDispatcher(this, 10));

        return true;
    }


    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // SignoTec Dokument-Zugang serialisieren
        outState.putSerializable(WebViewBrowser.IN_PARAM_SIGNOTEC_DOCUMENT, this.signoAccess);

        // WebView state speichern
        if (webView != null ) {
            // The WebView history saved here is what onCreate restores when savedInstanceState is
            // not null.
            webView.saveState(outState);
        }
    }

    /**
     * These mode values are what callers put into IN_PARAM_WEB_SERVICE; onCreate switches on them.
     */
    public static final int WEB_SERVICE_PEP_WEB_SELF_SERVICE = 0;
    private static final int WEB_SERVICE_ISAM_DATA = 1;

    private static final int WEB_SERVICE_SIGNO_TEC_DOCUMENT = 2;
    private static final int WEB_SERVICE_PICTURE = 3;
    private static final int WEB_SERVICE_DALDARO_MANUAL_REGISTRATION_URL = 4;
    private static final int WEB_SERVICE_ASSIST_SSO_URL = 5;

    private static final String IN_PARAM_WEB_SERVICE = "IN_PARAM_WEB_SERVICE";
    private static final String IN_PARAM_SIGNOTEC_DOCUMENT = "IN_PARAM_SIGNOTEC_DOCUMENT";
    private static final String IN_PARAM_CONTENT = "IN_PARAM_CONTENT";
    private static final String IN_PARAM_KLIENT_ID = "IN_PARAM_KLIENT_ID";

    public static final int webServiceDefault = WEB_SERVICE_PEP_WEB_SELF_SERVICE;

    /**
     * Opens the signature-document mode as a single-top activity, using request code 1009 through
     * the host fragment.
     */
    public static void startSignoTecDocument(SignoAccess doc, BaseFormFragment f) {
        Intent intent = new Intent(f.getHostActivity(), WebViewBrowser.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(IN_PARAM_WEB_SERVICE, WEB_SERVICE_SIGNO_TEC_DOCUMENT);
        intent.putExtra(IN_PARAM_SIGNOTEC_DOCUMENT, doc);
        f.startActivityForCode(1009, intent);
    }

    public static void startSignoTecForResult(Integer filterDocTyp, BaseActivity a, int resultvalue) {

        // If no stored access exists for the document type, a placeholder is built from
        // filterDocTyp and two empty strings, so onCreate still receives a non-null document.
        SignoAccess doc = AppServices.SIGNO_ACCESS.findSignoAccess(filterDocTyp);
        if (doc == null) {
            doc = new SignoAccess(filterDocTyp, "", "");
        }
        Intent intent = new Intent(a, WebViewBrowser.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(IN_PARAM_WEB_SERVICE, WEB_SERVICE_SIGNO_TEC_DOCUMENT);
        intent.putExtra(IN_PARAM_SIGNOTEC_DOCUMENT, doc);
        a.startActivityWithRequestCode(resultvalue, intent);
    }

    /**
     * Leaves the browser: the back callback is switched off so that the back press reaches the
     * activity and closes it.
     */
    public final void navigateBack(BrowserBackCallback callback) {
        callback.setEnabled(false);
        getOnBackPressedDispatcher().onBackPressed();
    }
}

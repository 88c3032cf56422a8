/*
 * Shows a privacy consent screen first, then fetches platform parameters and initialises the SDKs
 * before opening SplashActivity. The choice is kept in the "test" preferences under "isYes". Until
 * it is accepted, the yinsi overlay is shown: only Yes leads on, and No exits. checkAppsInfo posts
 * the package name to the CMS on a worker thread and stores any returned "platformParams" in
 * PlatformManager. On success or on IO/JSON failure it posts onStartup back to the main thread.
 */
package demo;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.md.yfdzz.vivo.R;
import com.umeng.commonsdk.UMConfigure;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.util.VOpenLog;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LauchActivity extends Activity {
    /**
     * Both handlers target the main looper; mainHandler carries the fetch result back, and
     * m_Handler shows the policy page.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());
    public static Handler m_Handler = new Handler(Looper.getMainLooper());
    /**
     * Static so showWebViewClient can attach the policy page on top of the consent overlay.
     */
    public static RelativeLayout m_view;
    private TextView textView;
    private Button Btn_yes;
    private Button Btn_No;
    @Override

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        m_view = (RelativeLayout)getLayoutInflater().inflate(R.layout.yinsi, null);
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
                ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);

        // After consent "isYes" holds "Yes"; while nothing is stored, the "false" default comes
        // back.
        SharedPreferences mySharedPreferences = getSharedPreferences("test", MODE_PRIVATE);
        final SharedPreferences.Editor editor = mySharedPreferences.edit();
        String GetYes_OrNo=mySharedPreferences.getString("isYes", "false");
        Log.e("Laya: " , "GetYes_OrNo"+ GetYes_OrNo);
        if(GetYes_OrNo=="false")
        {
            addContentView(m_view,param);
            textView = m_view.findViewById(R.id.yinsiText);
            textView.setMovementMethod(new ScrollingMovementMethod());
            Btn_yes = m_view.findViewById(R.id.Yes);
            Btn_No = m_view.findViewById(R.id.No);

            Btn_yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A second tap finds no listener, so only one fetch runs.
                    v.setOnClickListener(null);
                    checkAppsInfo();
                    // Written after the fetch thread has started. commit writes synchronously, so
                    // the next launch skips the overlay even if this fetch fails.
                    editor.putString("isYes","Yes");
                    editor.commit();
                }
            });
            Btn_No.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Declining ends the process without saving anything, so the overlay appears
                    // again on the next launch.
                    System.exit(0);
                }
            });

        }else {
            checkAppsInfo();

        }
    }

    /**
     * Shows a URL in a closable in-app page layered onto m_view, so it needs onCreate to have
     * inflated m_view first. The close button removes only this page and leaves the consent
     * overlay underneath.
     */
    public void showWebViewClient(final String url) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                View view = getLayoutInflater().inflate(R.layout.privacy_statement, null);
                Log.e("Laya: " ,"view"+ view);
                WebView web = view.findViewById(R.id.web);
                web.loadUrl(url);
                web.setWebViewClient(new WebViewClient(){
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        view.loadUrl(url);

                        return true;

                    }
                });
                m_view.addView(view);

                Button btnClose = view.findViewById(R.id.guanbi);
                btnClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        m_view.removeView(view);
                    }
                });
            }
        });
    }
    /**
     * Runs on a background thread because Android forbids network access on the main one. The
     * reply must be JSON with a "platformParams" array. On IO or JSON failure it is logged and
     * onStartup runs without new parameters.
     */
    public void checkAppsInfo(){

        String tag = "LayaBox_responseText";
        new Thread(){
            @Override
            public void run() {
                try {
                    URL url = new URL(Constants.CMS_URL + "/checkAppsInfo");
                    HttpURLConnection connection=(HttpURLConnection) url.openConnection();
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    // Connecting is capped at 6000 ms. A timeout arrives as an IOException, and
                    // the catch below still runs onStartup.
                    connection.setConnectTimeout(6000);
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setUseCaches(false);
                    OutputStreamWriter out = new OutputStreamWriter(connection.getOutputStream(), "UTF-8");
                    // The form body is "&appPackage=" followed by this app's package name,
                    // matching the form-urlencoded content type set above.
                    out.write("&appPackage="+ getPackageName());
                    Log.e("appPackage",getPackageName());
                    out.flush();
                    connection.connect();
                    InputStream is=connection.getInputStream();
                    BufferedReader reader=new BufferedReader(new InputStreamReader(is));
                    StringBuilder response=new StringBuilder();
                    String line;
                    // readLine drops line breaks, so a multi-line reply is joined into one string
                    // before parsing.
                    while ((line=reader.readLine())!=null) {
                        response.append(line);
                    }

                    JSONObject jsonObj = new JSONObject(response.toString());
                    Log.e("Laya", "platformParams:"+response.toString());
                    // A reply without a "platformParams" array throws JSONException here, so
                    // nothing is stored and the catch below starts up anyway.
                    JSONArray jsonArray = jsonObj.getJSONArray("platformParams");
                    // Stored before onStartup is queued, so the keys onStartup reads come from
                    // this reply.
                    PlatformManager.getInstance().setPlatformParams(jsonArray);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            onStartup();
                        }
                    });

                    is.close();
                }catch (IOException e){
                    Log.e(tag,e.getMessage());
                    e.printStackTrace();
                    // Startup still proceeds on the main thread, with whatever PlatformManager
                    // held before this fetch.
                    mainHandler.post(LauchActivity.this::onStartup);
                } catch (JSONException e) {
                    Log.e(tag,e.getMessage());
                    e.printStackTrace();
                    mainHandler.post(LauchActivity.this::onStartup);
                }
            }
        }.start();

    }
    /**
     * Runs on the main thread after the fetch succeeds or fails. It initialises the union SDK with
     * Constants.UNION_KEY, then analytics with PlatformManager's analytics key, then the ad
     * manager with its media id, and only then opens SplashActivity.
     */
    public void onStartup() {


        UMConfigure.setLogEnabled(true);
        String UMAppKey = PlatformManager.getInstance().getUMAppKey();
        VivoUnionSDK.initSdk(LauchActivity.this, Constants.UNION_KEY, false);
       UMConfigure.init(LauchActivity.this, UMAppKey, "ddy",
                UMConfigure.DEVICE_TYPE_PHONE, "");
        String MEDIA_ID = PlatformManager.getInstance().getAppKey();
        Log.e("Laya", "UMAppKey:"+ UMAppKey+ "MEDIA_ID:"+ MEDIA_ID);

        VivoAdManager.getInstance().init( getApplication(), MEDIA_ID );
        VivoAdManager.getInstance().repairNavigationBar( true );
        VOpenLog.setEnableLog( true );
        startActivity(new Intent(LauchActivity.this, SplashActivity.class));
        // Finishing removes this activity from the back stack, so Back from the splash cannot
        // return to the consent screen.
        finish();

    }
}

package demo;

public final class Constants {

    /**
     * Passed as the app id to VivoUnionSDK.initSdk in LauchActivity.onStartup.
     */
    static String UNION_KEY = "YOUR_UNION_APP_ID";

    /**
     * Where LauchActivity.checkAppsInfo posts; runs and tests point it at the CMS stand-in.
     */
    static String CMS_URL = "https://cms.example";


    static int SPLASH_AD_TIME = 3;

    static String APP_TITLE = "姐姐的衣橱";
    static String APP_DESC  = "娱乐休闲首选游戏";
}

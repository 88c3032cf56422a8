package demo;

public final class Constants {

    /**
     * Passed as the app id to VivoUnionSDK.initSdk in LauchActivity.onStartup.
     */
    static String UNION_KEY = "YOUR_UNION_APP_ID";


    static int SPLASH_AD_TIME = 3;

    static String APP_TITLE = "姐姐的衣橱";
    static String APP_DESC  = "娱乐休闲首选游戏";
}

/*
 * Saves and reads the app's language choice under the key "languagetype" in the "settings" shared
 * preferences file. getInstance builds a new wrapper on each call, so separate instances share
 * only that preferences file.
 */
package uz.nisd.engyaponsozlashgichi.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SystemHelper {
    private Context context;
    public static final String settings="settings";
    private static String LOCALE;

    private SystemHelper(Context context){
        this.context=context;
    }
    public static SystemHelper getInstance(Context context){
        return new SystemHelper(context);
    }
    private SharedPreferences getPreferenses(){
        return context.getSharedPreferences(settings, Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
    }

    public String getLanguageType(){
        // Returns an empty string when no language has been saved.
        return getPreferenses().getString("languagetype","");
    }
    public void setLanguageType(String languageType){
        SharedPreferences.Editor edit = getPreferenses().edit();
        edit.putString("languagetype", languageType);
        // commit writes synchronously, so a getLanguageType call made right after sees the new
        // value.
        edit.commit();
    }
}

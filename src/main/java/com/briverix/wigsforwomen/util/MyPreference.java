/*
 * Wraps one private SharedPreferences file named "bank_detailes" with typed accessors for three
 * boolean flags, a user id and free-form string entries. Each setter opens a new editor, keeps it
 * in the shared prefEditor field and commits it synchronously, so the value is on disk when the
 * call returns. Getters read straight from myPrefs, each with a fixed default.
 */
package com.briverix.wigsforwomen.util;

import android.content.Context;
import android.content.SharedPreferences;

public class MyPreference {

    SharedPreferences myPrefs;
    SharedPreferences.Editor prefEditor;
    Context context;

    public MyPreference(Context context) {
        this.context = context;
        this.myPrefs = context.getSharedPreferences("bank_detailes", Context.MODE_PRIVATE);
    }


    public void clearPrefs() {
        this.prefEditor = myPrefs.edit();
        prefEditor.clear();
        // Removes every entry, so all getters fall back to their defaults afterwards.
        prefEditor.commit();
    }

    public void setISFirstTime(boolean isFirstTime) {
        this.prefEditor = myPrefs.edit();
        prefEditor.putBoolean("isFirstTime", isFirstTime);
        prefEditor.commit();
    }

    public boolean getISFirstTime() {
        // Unset reads as true, as do isRatedApp and isFirstTimeDialog, so a new install or a
        // cleared file reports all three as true.
        return myPrefs.getBoolean("isFirstTime", true);
    }

    public void setISRatedApp(boolean isRatedApp) {
        this.prefEditor = myPrefs.edit();
        prefEditor.putBoolean("isRatedApp", isRatedApp);
        prefEditor.commit();
    }

    public boolean getISRatedApp() {
        return myPrefs.getBoolean("isRatedApp", true);
    }

    public void setISFirstTimeDialog(boolean isFirstTimeDialog) {
        this.prefEditor = myPrefs.edit();
        prefEditor.putBoolean("isFirstTimeDialog", isFirstTimeDialog);
        prefEditor.commit();
    }

    public boolean getISFirstTimeDialog() {
        return myPrefs.getBoolean("isFirstTimeDialog", true);
    }

    // User Id
    public void setUserId(String name) {
        this.prefEditor = myPrefs.edit();
        prefEditor.putString("userid", name);
        prefEditor.commit();
    }

    public String getUserId() {
        // Returns an empty string when no id has been stored.
        return myPrefs.getString("userid", "");
    }

    // Stores a value under "key" + name
    public void setData(String name, String key) {
        this.prefEditor = myPrefs.edit();
        // The entry name is "key" followed by name. setData("5", v) writes "key5", and
        // getData("5") reads it back, or an empty string if absent.
        prefEditor.putString("key" + name, key);
        prefEditor.commit();
    }

    public String getData(String name) {
        return myPrefs.getString("key" + name, "");
    }
}

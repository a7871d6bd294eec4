/*
 * Lazily created singleton that gives access to login flags and the member hash kept in the
 * default SharedPreferences. The object holds no state of its own. Each getter and setter reads or
 * writes preferences through the Context passed in, and every setter uses commit(), which writes
 * synchronously.
 */
package com.alsatro.ajmi.Helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.alsatro.ajmi.NetworkAPIs.Identifiers;

import java.io.Serializable;

public class SessionClass implements Serializable{

    /**
     * volatile ensures that the unlocked null check in getInstance sees a fully built instance
     * created on another thread.
     */
    private static volatile SessionClass sSoleInstance;

    public static SessionClass getInstance() {

        // Double-checked locking: the lock is taken only while no instance exists, and the second
        // check stops two racing threads from both creating one.
        if (sSoleInstance == null) { //if there is no instance available... create new one
            synchronized (SessionClass.class) {
                if (sSoleInstance == null) sSoleInstance = new SessionClass();
            }
        }

        return sSoleInstance;
    }

    //Make singleton from serialize and deserialize operation.
    protected SessionClass readResolve() {
        // Deserialization returns the existing instance instead of a new copy.
        return getInstance();
    }


    public void setLaunched(Context context,Boolean launched){
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        sharedPreferences.edit().putBoolean("LAUNCHED",launched).commit();
    }
    public Boolean getLaunched(Context context){
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // False until setLaunched has stored a value.
        return sharedPreferences.getBoolean("LAUNCHED",false);
    }
    public void setLoggedIn(Context context,Boolean loggedIn){
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        sharedPreferences.edit().putBoolean("LOGGEDIN",loggedIn).commit();
    }
    public Boolean getLoggedIn(Context context){
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPreferences.getBoolean("LOGGEDIN",false);
    }

    public void setMemberHash(Context context,String hash){
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        sharedPreferences.edit().putString(Identifiers.USERHASH,hash).commit();
    }
    public String getMemberHash(Context context){
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Empty string when no hash has been stored.
        return sharedPreferences.getString(Identifiers.USERHASH,"");
    }

}

/*
 * Static utilities for the app: GPS status, string cleanup and formatting, email and web address
 * checks, reading assets, device and package info, session expiry read from shared preferences,
 * and a process-wide pick-up location. The methods do not depend on each other and keep no state
 * apart from the static fields.
 */
package com.alsatro.ajmi.Helpers;

import static android.content.ContentValues.TAG;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.util.Log;
import android.util.Patterns;
import android.widget.EditText;

import java.io.IOException;
import java.io.InputStream;
import java.net.NetworkInterface;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class Helpers {
    public Helpers() {
    }

    /**
     * True only when the GPS provider itself is enabled; network location is not taken into
     * account.
     */
    public static boolean helpGetGpsStatus(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return true;
        }
        return false;
    }



    /**
     * Shared through the static getter and setter for the whole life of the process.
     */
    private static String mPickUpLocation;
    private static boolean DID_PREF_CHANGED = false;
    private static int selectedZone = 0;
    private static int selectedAddress = 0;

    public static ArrayList<String> getTopics() {
        ArrayList<String> list = new ArrayList<String>();
        list.add("General enquiry");
        list.add("Lost property");
        list.add("Lettings enquiry");
        list.add("Press enquiry");
        list.add("Events");
        list.add("Promotional space");
        list.add("Car Parking");

        return list;
    }

    /**
     * Drops one leading '+' and then every space, so "+44 20 1234" becomes "44201234". rawString
     * must not be empty, because charAt(0) is read first.
     */
    public static String removePlus(String rawString){
         StringBuilder stringBuilder = new StringBuilder(rawString);
        if (rawString.charAt(0)=='+')
            stringBuilder.deleteCharAt(0);

        String trimmedString = stringBuilder.toString();
        return trimmedString.replaceAll(" ","");

    }

    /**
     * Returns the text after the last '/'. String.split drops trailing empty parts, so "a/b/"
     * gives "b", and a string with no '/' comes back whole.
     */
    public static String getFileNameFromApi(String apiLink) {
        String[] apiArray = apiLink.split("/");
        String filename = apiArray[apiArray.length - 1];
        return filename;
    }

    /**
     * Puts a link to a relative css.css stylesheet in front of the given markup, so the stylesheet
     * applies when it is rendered.
     */
    public static String getFormattedHtml(String url) {
        String response = "<link rel=\"stylesheet\" type=\"text/css\" href=\"css.css\" />"+url;
        return response;
    }

    /*Helper method to check if the text is a valid email address or not */
    public static boolean isValidEmail(CharSequence target) {
        return target != null && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    public static boolean isValidWebSite(CharSequence target) {
        return (target != null) && Patterns.WEB_URL.matcher(target).matches();
    }



    /**
     * Gets the hardware MAC address of the wifi interface
     *
     * @param context
     * @return MAC address of wifi interface
     */
    public static String getMacAddr(Context context) {
        // Walks every network interface looking for one named wlan0, ignoring case; the first
        // match decides the result.
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {

                if (!intf.getName().equalsIgnoreCase("wlan0")) continue;

                byte[] mac = intf.getHardwareAddress();
                // An interface with no hardware address gives an empty string, not the fallback
                // below.
                if (mac == null) return "";

                StringBuilder buf = new StringBuilder();
                // Each byte becomes two uppercase hex digits and a colon, and the last colon is
                // removed, so six bytes give a 17-character string.
                for (byte aMac : mac) buf.append(String.format("%02X:", aMac));
                if (buf.length() > 0) buf.deleteCharAt(buf.length() - 1);
                return buf.toString();
            }
        } catch (Exception ex) {
        }
        // Fallback used when no wlan0 interface is found or the enumeration throws.
        return "02:00:00:00:00:00";
    }

    public static String getManufacturerName() {

        String manufacturer = Build.MANUFACTURER;
        return manufacturer;
    }

    public static String loadJSONFromAsset(Context context, String jsonFile) {
        String json = null;
        try {
            InputStream is = context.getAssets().open(jsonFile);
            // The buffer is sized from available() and filled by a single read, then decoded as
            // UTF-8; any IOException returns null.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * True only for a zero-length string; text must not be null.
     */
    public static boolean isEmpty(String text) {
        return !(text.length() > 0);
    }


    /*Logs the SHA hash of each signing certificate of the app*/
    public static void printHashKey(Context pContext) {
        try {
            PackageInfo info = pContext.getPackageManager().getPackageInfo(pContext.getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                // "SHA" resolves to SHA-1; Base64.DEFAULT ends the output with a newline.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                final String hashKey = new String(Base64.encode(md.digest(), Base64.DEFAULT));
                Log.i(TAG, "printHashKey() Hash Key: " + hashKey);

            }
        } catch (final NoSuchAlgorithmException e) {
            Log.e(TAG, "printHashKey()", e);
        } catch (final Exception e) {
            Log.e(TAG, "printHashKey()", e);
        }
    }

    public static String getEncodedString(EditText editText) {

        // Single-argument URLEncoder.encode uses the platform default charset and turns spaces
        // into '+'.
        return URLEncoder.encode(editText.getText().toString());
    }

    public static String getNoun(String noun) {
        // Upper-cases only the first character; noun must not be empty, or substring throws.
        return noun.substring(0, 1).toUpperCase() + noun.substring(1);
    }

    public static void openBrowser(Context pContext, String urlToLoad) {

        if (!urlToLoad.startsWith("http://") && !urlToLoad.startsWith("https://"))
            urlToLoad = "http://" + urlToLoad;
        pContext.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(urlToLoad)));
    }

    public static String getFormattedNumber(float number) {


        // A default DecimalFormat follows the current locale, uses grouping and keeps at most
        // three fraction digits, and shows no separator for whole numbers. In an English locale,
        // 1234.5f gives "1,234.5" and 3f gives "3".
        DecimalFormat jdf = new DecimalFormat();
        jdf.setDecimalSeparatorAlwaysShown(false);

        return jdf.format(number);
    }

    public static String getTotalCost(int total) {

        return String.valueOf(total);
    }

    public static String getTimeForMills(long mills) {

        // Splits the time into hours, minutes and seconds. For example, 3725000 ms gives sec 3725,
        // min 62 and sec 5, then hours 1 and min 2, formatted as "01h:02m:05s". 65000 ms gives
        // "01m:05s", with no hours part.
        int sec = (int) (mills / 1000);
        int min = sec / 60;
        sec = sec % 60;
        int hours = 0;
        if (min >= 60) {
            hours = min / 60;
            min = min % 60;
        }
        if (hours > 0) {
            return String.format(Locale.ENGLISH, "%02dh:%02dm:%02ds",
                    hours, min, sec);
        }

        return String.format(Locale.ENGLISH, "%02dm:%02ds",
                min, sec);
    }

    public static String getVersionName(Context pContext) {
        // Stays empty if the package lookup fails.
        String version = "";
        try {
            PackageInfo pInfo = pContext.getPackageManager().getPackageInfo(pContext.getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

   public static Boolean checkIfSessionExpired(Context pContext){
        // With no stored SESSION_DATE, the session counts as not expired. Otherwise the difference
        // from DateUtils is parsed as an int and must exceed 240 for the session to count as
        // expired.
        String sessionDate = PreferenceManager.getDefaultSharedPreferences(pContext).getString("SESSION_DATE","");
        if (sessionDate.length()>0){
            if (Integer.parseInt(DateUtils.getDateDiffernce(sessionDate, DateUtils.getCurrentDateTime()))>240)
                return true;
        }
       return false;
   }
    public static String emptyString(){
        return "";
    }

    public static String getmPickUpLocation() {
        return mPickUpLocation;
    }

    public static void setmPickUpLocation(String pickUpLocation) {

        mPickUpLocation = pickUpLocation;
    }
}

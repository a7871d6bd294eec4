/*
 * Checks under Robolectric two things: the DateUtils helpers that measure minutes between
 * dd/MM/yyyy HH:mm:ss strings and that reformat or order dates, and the 240-minute session limit
 * that Helpers applies to the SESSION_DATE value kept in the default shared preferences.
 */
package com.alsatro.ajmi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.preference.PreferenceManager;

import com.alsatro.ajmi.Helpers.DateUtils;
import com.alsatro.ajmi.Helpers.Helpers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.ParseException;
import java.util.Locale;

/** The date and session rules the screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void dateDifferenceIsInWholeMinutes() {
        // 22:00:00 on 31 Dec to 02:01:59 on 1 Jan spans 4 h 1 min 59 s across the year boundary;
        // the expected "241" shows that the leftover 59 seconds are dropped.
        assertEquals("241", DateUtils.getDateDiffernce("31/12/2024 22:00:00", "01/01/2025 02:01:59"));
        // An unparsable start gives "0" rather than throwing.
        assertEquals("0", DateUtils.getDateDiffernce("not a date", DateUtils.getCurrentDateTime()));
    }

    @Test
    public void datesAreReformattedAndOrdered() throws ParseException {
        // MMM follows the default locale, so it is set to English before expecting "Feb".
        Locale.setDefault(Locale.ENGLISH);
        assertEquals("03 Feb 2024", DateUtils.formatDateFromDateString("dd/MM/yyyy", "dd MMM yyyy", "03/02/2024"));
        // A date in another pattern must throw rather than give a partial result.
        assertThrows(ParseException.class, () -> DateUtils.formatDateFromDateString("dd/MM/yyyy", "dd MMM yyyy", "2024-02-03"));
        // As text "03/02/2024" sorts after "01/05/2024", but 3 Feb comes before 1 May, so the
        // timestamps must compare below zero.
        assertTrue(DateUtils.getTimeStampFromDateTime("03/02/2024", "dd/MM/yyyy")
                .compareTo(DateUtils.getTimeStampFromDateTime("01/05/2024", "dd/MM/yyyy")) < 0);
    }

    @Test
    public void sessionExpiresAfter240Minutes() {
        Context context = RuntimeEnvironment.getApplication();
        // With no SESSION_DATE stored yet, the session does not count as expired.
        assertFalse(Helpers.checkIfSessionExpired(context));
        // The limit lies between 240 and 242 minutes: 240 is still valid, 242 is past it.
        assertFalse(expiredAfter(context, 240));
        assertTrue(expiredAfter(context, 242));
    }

    private static boolean expiredAfter(Context context, int minutes) {
        // commit() writes synchronously, so the check on the next line reads the new value.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("SESSION_DATE", AppTestBase.minutesAgo(minutes)).commit();
        return Helpers.checkIfSessionExpired(context);
    }
}

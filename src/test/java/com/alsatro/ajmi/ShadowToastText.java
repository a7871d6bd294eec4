package com.alsatro.ajmi;

import org.robolectric.shadows.ShadowToast;

/** The text of the latest toast, or "" when none was shown. */
final class ShadowToastText {
    private ShadowToastText() {
    }

    static String latest() {
        String text = ShadowToast.getTextOfLatestToast();
        return text == null ? "" : text;
    }
}

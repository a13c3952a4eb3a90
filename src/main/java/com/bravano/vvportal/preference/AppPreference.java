/*
 * Supplies the fixed web addresses loaded for the agreement and privacy pages.
 */
package com.bravano.vvportal.preference;

public final class AppPreference {

    public static String getAgreementUrl() {
        return "https://example.com/agreement";
    }

    public static String getPrivacyUrl() {
        return "https://example.com/privacy";
    }
}

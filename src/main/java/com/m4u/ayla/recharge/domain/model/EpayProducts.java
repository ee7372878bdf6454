/*
 * Pairs each product constant with the readable name shown to users. getDisplayName returns that
 * text, which can differ from the constant name in spacing, case and accents.
 */
package com.m4u.ayla.recharge.domain.model;

public enum EpayProducts {
    GOOGLE("Google Play"),
    RAZER("Razer"),
    DEEZER("Deezer"),
    SPOTIFY("Spotify"),
    NETFLIX("Netflix"),
    UBER("Uber"),
    UBER_EATS("Uber Eats"),
    GARENA_FREEFIRE("Garena Freefire"),
    MCAFEE_TOTAL_PROTECTION("McAfee Total Protection"),
    RIHAPPY("RiHappy"),
    OUTBACK("Outback"),
    PLAYSTATION_PS4_E_PS5_("PlayStation (PS4 e PS5)"),
    IFOOD("iFood"),
    XBOX_LIVE_GOLD("Xbox Live Gold"),
    /**
     * The accented letter is written as a Unicode escape, so the source stays ASCII.
     */
    XBOX_CARTAO_PRESENTE("Xbox Cart\u00e3o Presente"),
    XBOX_GAME_PASS("Xbox Game Pass");

    private final String displayName;

    EpayProducts(String displayName) {
        this.displayName = displayName;
    }

    public final String getDisplayName() {
        return displayName;
    }
}

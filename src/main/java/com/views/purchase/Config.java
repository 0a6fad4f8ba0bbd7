/*
 * Holds compile-time settings for the purchase screens: the game activity's class name, which
 * SplashActivity resolves by reflection, and the raw video resource for the banner. It also holds
 * the license key and merchant id handed to BillingProcessor, and the five product ids that
 * BaseActivity sells and SplashActivity checks.
 */
package com.views.purchase;

import com.melvolin.grannyisfnaf.grannyfreddy2019.R;

public class Config {
    public static final String MAIN_GAME_CLASS = "com.melvolin.grannyisfnaf.grannyfreddy2019.MelvoLin";

    public static final boolean IS_VIDEO_BANNER = true;
    public static final int ID_BANNERVIDEO = R.raw.banner;

    public static final String LICENSE_KEY = "MIIBIjANBgkqhkiG9w0LHQLJDOXFOH8EDSNFIwDAFKLVvJA2E2bndZ1TNInS72dYgrn5VayNyY/Nd/nCH1wba+YVWwx8f4iXI67VTmTPVs7BqRh0THl1uINH7A+oKrjTdMIkyab/eDrqj+gXmoIFo2yIzsGaRIFInRI6TXZHcGMC7HSdJ1AEbQvD+YIxS//+N9rbeoL0KffayndmsI2BCiBLbEpNWyW8SN5OBd7AiZ1vfkiAR3gIdeVlRhAl/ZJVikiNaCh14vM+8xpx8Sc5nSBP5Hfq8REm58x8hkJomG9nyI+LC6pgpgcIM3gxNdnDGMhJVbiNGvEMk2epaBj6aTJwr0r0M3EAecPzHsqgc38bt7VGZPxEqyREjvxSFEmLTJJPHPHU";
    /**
     * Passed unchanged as the merchant id argument when BaseActivity builds its BillingProcessor.
     */
    public static final String MERCHANT_ID = null;

    public static final String PRODUCT_ID_IAP = "iap.grannyfreddy.19.99";
    public static final String PRODUCT_ID_IAP_2 = "iap.grannyfreddy.14.99";
    public static final String PRODUCT_ID_IAP_3 = "iap.grannyfreddy.9.99";
    public static final String PRODUCT_ID_IAP_4 = "iap.grannyfreddy.7.99";
    public static final String PRODUCT_ID_IAP_5 = "iap.grannyfreddy.5.99";
}

/*
 * Drives the splash and payment screens under Robolectric against Store, which records every
 * product asked for and treats products in its owned set as bought. Each test reaches
 * PaymentActivity by tapping the splash with nothing owned. Buttons are addressed by child index,
 * 0 being the banner, and ShadowToast counts the error toasts the app shows.
 */
package com.views.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;

import com.android.vending.billing.InAppBillingService;
import com.melvolin.grannyisfnaf.grannyfreddy2019.MelvoLin;
import com.melvolin.grannyisfnaf.grannyfreddy2019.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
    private final Store store = new Store();

    private PaymentActivity openPayment() throws Exception {
        return (PaymentActivity) Store.tapSplash(store).get();
    }

    private static void click(PaymentActivity payment, int... buttons) {
        for (int button : buttons) {
            // Index 0 is the video banner, so 1 is Free, 2 is Subscribe and 3 is Sale.
            payment.screenMain.getChildAt(button).performClick();
        }
    }

    @Test
    public void splashShowsAndTapWithNothingOwnedOpensPayment() throws Exception {
        SplashActivity splash = (SplashActivity) Store.launch(new InAppBillingService()).get();
        assertEquals(64, ((BitmapDrawable) splash.bgSplash.getBackground()).getBitmap().getWidth());
        assertEquals(splash.getWindow().getDecorView().getHeight(), splash.bgSplash.getHeight());
        splash.bgSplash.performClick();
        // The tap only asks for the next activity; Robolectric records the intent without starting
        // it.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("type", -1));
        assertEquals(Intent.FLAG_ACTIVITY_NO_ANIMATION, next.getFlags());
    }

    @Test
    public void paymentShowsLoopingBannerAndThreeButtons() throws Exception {
        PaymentActivity payment = openPayment();
        assertEquals("android.resource://" + payment.getPackageName() + "/" + R.raw.banner,
                shadowOf(payment.videoBanner).getVideoURIString());
        MediaPlayer player = new MediaPlayer();
        // Calling the captured prepared listener by hand runs the banner's own setup on a fresh
        // player, which is how looping is checked.
        shadowOf(payment.videoBanner).getOnPreparedListener().onPrepared(player);
        assertTrue(player.isLooping());
        assertEquals(4, payment.screenMain.getChildCount());
    }

    @Test
    public void eachButtonAsksForItsProductAndRefusalShowsBuyError() throws Exception {
        click(openPayment(), 1, 2, 3);
        // Free asks for PRODUCT_ID_IAP and Subscribe for PRODUCT_ID_IAP_2, in click order; Sale
        // picks one of four products, so only membership is checked.
        assertEquals(Arrays.asList(Config.PRODUCT_ID_IAP, Config.PRODUCT_ID_IAP_2), store.asked.subList(0, 2));
        assertTrue(Arrays.asList(Config.PRODUCT_ID_IAP_3, Config.PRODUCT_ID_IAP_4, Config.PRODUCT_ID_IAP_2,
                Config.PRODUCT_ID_IAP_5).contains(store.asked.get(2)));
        // Every buy request of a product not owned is answered as unavailable, so each of the
        // three clicks ends in one toast.
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals("Buy Error", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nothingOwnedAndSubscriptionEndsInBuyError() throws Exception {
        PaymentActivity payment = openPayment();
        assertFalse(payment.checkPayIAP(Config.PRODUCT_ID_IAP) || payment.checkPaySUB(Config.PRODUCT_ID_IAP_2));
        payment.paymentSUB(Config.PRODUCT_ID_IAP_2);
        // Only the subscription appears, so neither checkPayIAP nor checkPaySUB calls
        // getBuyIntent.
        assertEquals(Arrays.asList(Config.PRODUCT_ID_IAP_2), store.asked);
        assertEquals("Buy Error", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void productOwnedAtTheStoreIsPurchasedAndAFailingSignatureIsABuyError() throws Exception {
        PaymentActivity payment = openPayment();
        // The purchase data is well formed but the signature is not accepted, so the result is
        // rejected with a toast and nothing is marked purchased.
        Intent result = new Intent().putExtra("INAPP_PURCHASE_DATA", Store.purchaseData(Config.PRODUCT_ID_IAP))
                .putExtra("INAPP_DATA_SIGNATURE", "c2lnbmF0dXJl");
        // 32459: the billing library's request code for Play's buy screen.
        shadowOf(payment).callOnActivityResult(32459, Activity.RESULT_OK, result);
        assertEquals("Buy Error", ShadowToast.getTextOfLatestToast());
        assertFalse(payment.isPurchased);

        // Owned changes after the screen opened, so it is the Subscribe click, not the start-up
        // query, that marks the purchase.
        store.owned.add(Config.PRODUCT_ID_IAP_2);
        click(payment, 2);
        assertTrue(payment.isPurchased);
    }

    @Test
    public void gameClassIsFoundByNameAndUnknownNameGivesNull() throws Exception {
        PaymentActivity payment = openPayment();
        // getClass resolves a class by name and gives null rather than throwing for an unknown
        // one.
        assertEquals(MelvoLin.class, payment.getClass(Config.MAIN_GAME_CLASS));
        assertNull(payment.getClass("com.views.purchase.NoSuchGame"));
    }
}

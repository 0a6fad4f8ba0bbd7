/*
 * Runs MelvoLin under Robolectric with the ad and billing classes from stubs, reaching the game
 * through the splash with the main product already owned. listen wraps an adapter's listener in a
 * dynamic proxy that records each event name, marked when the adapter's display time is already
 * set, then forwards it. Store.idle must run before any assertion on events, because the ad
 * answers on the main looper.
 */
package com.melvolin.grannyisfnaf.grannyfreddy2019;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.views.purchase.Config;
import com.views.purchase.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MelvoLinTest {
    private final List<String> heard = new ArrayList<>();

    /** The splash's owned branch, with a paid store. */
    private static ActivityController<?> openGame() throws Exception {
        Store store = new Store();
        // Owning PRODUCT_ID_IAP makes the splash tap start the game rather than the payment
        // screen.
        store.owned.add(Config.PRODUCT_ID_IAP);
        return Store.tapSplash(store);
    }

    /** Notes each event, and whether the ad's display was recorded by then, before game hears it. */
    private void listen(AdVBase ad, ListenerVideoAdNet game) {
        ad.setListenerVideoAdNet((ListenerVideoAdNet) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ListenerVideoAdNet.class}, (proxy, method, args) -> {
                    heard.add(method.getName() + (ad.mTimeDisplayed > 0 ? " displayed" : ""));
                    // With no game, null is returned, which every listener method accepts because
                    // all of them return void.
                    return game == null ? null : method.invoke(game, args);
                }));
    }

    @Test
    public void gameOpensItsAdLoadsAndOutlivesPauseAndResume() throws Exception {
        ActivityController<?> game = openGame();
        AdVBase videoAd = ((MelvoLin) game.get()).videoAd;
        assertTrue(videoAd.isReady());
        game.pause().resume();
        assertTrue(videoAd.showAd());
        game.pause().stop().destroy();
    }

    @Test
    public void tapShowsTheAdAndAfterCloseTheNextLoads() throws Exception {
        MelvoLin game = (MelvoLin) openGame().get();
        listen(game.videoAd, game);
        game.screenGame.performClick();
        // The show posts opened to closed, and the reload after the close posts loaded, so one
        // idle delivers all five. The marks show that the display time is set after opened is
        // forwarded and before started.
        Store.idle();
        assertEquals(Arrays.asList("onRewardedVideoAdOpened", "onRewardedVideoStarted displayed",
                "onRewardedVideoCompleted displayed", "onRewardedVideoAdClosed displayed",
                "onRewardedVideoAdLoaded displayed"), heard);
        assertTrue(game.videoAd.isReady());
    }

    @Test
    public void nothingShowsBeforeLoadEventsWithoutListenerDropAndAFailedLoadIsHeard() throws Exception {
        // An empty ad unit id makes the load fail; the lifecycle calls come before initAd and run
        // without an initialised ad.
        VAdmob ad = new VAdmob(openGame().get(), new ConfigAdNet(""));
        ad.onPauseActivity();
        ad.onResumeActivity();
        ad.onDestroyActivity();
        ad.initAd();
        ad.loadAd();
        // Checked before idling, so the posted load result has not yet run and nothing is ready.
        assertFalse(ad.isReady() || ad.showAd());
        // Delivers the first failed load while no listener is set; heard stays empty because the
        // proxy records only after listen.
        Store.idle();
        listen(ad, null);
        ad.loadAd();
        Store.idle();
        assertEquals(Arrays.asList("onRewardedVideoAdFailedToLoad"), heard);
        assertFalse(ad.isReady());
    }
}

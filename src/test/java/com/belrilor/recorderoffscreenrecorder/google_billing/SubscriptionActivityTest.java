/*
 * Robolectric tests drive the subscription screen through plan choice, billing listener answers
 * and the two ways of leaving it. Each test gets a fresh activity from start(), which drains the
 * main looper so posted setup work has run before any assertion. Later steps idle the looper again
 * because toasts, dialogs and navigation are posted rather than run at once. The shared App is
 * checked to stay unsubscribed, and leave() holds the exit checks that the close button and back
 * press share.
 */
package com.belrilor.recorderoffscreenrecorder.google_billing;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.belrilor.recorderoffscreenrecorder.R;
import com.belrilor.recorderoffscreenrecorder.Taps;
import com.belrilor.recorderoffscreenrecorder.activity.MainActivity;
import com.belrilor.recorderoffscreenrecorder.app.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionActivityTest {

    /**
     * This is the application Robolectric built for the test, so isSubscribed shows any
     * subscription state the activity changed.
     */
    private final App app = (App) RuntimeEnvironment.getApplication();

    @Test
    public void tappingAPlanMovesTheHighlightAndTheChosenPlanButContinueWithoutStoreStaysUnpaid() {
        SubscriptionActivity s = start();
        View monthly = s.findViewById(R.id.monthly_subscription_rl), weekly = s.findViewById(R.id.weekly_subscription_rl);
        // Monthly is the default: it has the selected background and subsType reads "monthly_sub"
        // before any tap.
        assertSelected(monthly, weekly);
        assertEquals("monthly_sub", s.subsType);
        weekly.performClick();
        assertSelected(weekly, monthly);
        assertEquals("weekly_sub", s.subsType);
        monthly.performClick();
        assertSelected(monthly, weekly);
        assertEquals("monthly_sub", s.subsType);
        // Continue is tapped with no purchase ever reported, so after idling the app must still be
        // unsubscribed and the screen still open.
        s.findViewById(R.id.continueButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(app.isSubscribed());
        assertFalse(s.isFinishing());
    }

    @Test
    public void aPurchaseSignedWithoutTheAppKeyIsRefusedAndCancelStaysUnpaid() {
        SubscriptionActivity s = start();
        Purchase p;
        try {
            // Purchase parses this JSON, hence the checked JSONException; purchaseState 0 maps to
            // PURCHASED, but the signature was not made with the app's key.
            p = new Purchase("{\"orderId\":\"x\",\"packageName\":\"com.belrilor.recorderoffscreenrecorder\","
                    + "\"productId\":\"monthly_sub\",\"purchaseTime\":1,\"purchaseState\":0,"
                    + "\"purchaseToken\":\"t\",\"acknowledged\":false}", "c2lnbmF0dXJl");
        } catch (org.json.JSONException e) {
            throw new AssertionError(e);
        }
        assertEquals(Purchase.PurchaseState.PURCHASED, p.getPurchaseState());
        // Response code 0 is OK in the billing library, so the listener gets as far as checking
        // the purchase, and it must refuse it with a toast.
        s.purchasesUpdatedListener.onPurchasesUpdated(result(0), List.of(p));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Error: invalid purchase", ShadowToast.getTextOfLatestToast());
        assertFalse(app.isSubscribed());
        assertFalse(s.isFinishing());

        // Code 1 is USER_CANCELED; the listener must accept a null purchase list and toast the
        // code's name.
        s.purchasesUpdatedListener.onPurchasesUpdated(result(1), null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("USER_CANCELED", ShadowToast.getTextOfLatestToast());
        assertFalse(app.isSubscribed());
    }

    @Test
    public void closeAfterTwoSecondsOrBackShowsTheInterstitialThenOpensMain() {
        leave(s -> {
            View close = s.findViewById(R.id.closeButton);
            assertEquals(View.GONE, close.getVisibility());
            assertNull(Taps.word(close.getRootView(), "Close"));
            // The close button is hidden, with no tappable "Close" word, until two seconds of
            // looper time pass.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertEquals(View.VISIBLE, close.getVisibility());
            Taps.tap(Taps.word(close.getRootView(), "Close"));
        });
        // Back press must take the same exit path as the close button.
        leave(s -> s.getOnBackPressedDispatcher().onBackPressed());
    }

    private void leave(Consumer<SubscriptionActivity> action) {
        SubscriptionActivity s = start();
        action.accept(s);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // Nothing is started while the progress dialog shows; navigation waits for it.
        assertNull(shadowOf(s).getNextStartedActivity());
        // After 800 ms of looper time the dialog must be gone, MainActivity started and this
        // screen finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        assertFalse(progress.isShowing());
        assertEquals(MainActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        assertTrue(s.isFinishing());
    }

    private static SubscriptionActivity start() {
        SubscriptionActivity s = Robolectric.buildActivity(SubscriptionActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return s;
    }

    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    private static void assertSelected(View on, View off) {
        // getCreatedFromResId tells which drawable resource the background came from, so the
        // highlight is checked by resource id.
        assertEquals(R.drawable.premium_selected_backgroud, shadowOf(on.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.premium_unselected_background, shadowOf(off.getBackground()).getCreatedFromResId());
    }
}

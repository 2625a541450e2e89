/*
 * Shows two subscription plans, fills their names and prices from Google Play Billing, and starts
 * the purchase flow for the plan the user picked. onReady finds the views and builds one
 * BillingClient whose listener receives purchase results. It then asks showMonthlyDetails to load
 * both products, and sets up back and close handling that shows an interstitial before opening
 * MainActivity. Tapping a plan row sets subsType, which the subscribe button passes to
 * buySubscriptionFunction. Purchase results flow from purchasesUpdatedListener into
 * handlePurchase, which writes the "is_premium" flag to the "settings" preferences and calls
 * restartApp.
 */
package com.belrilor.recorderoffscreenrecorder.google_billing;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.belrilor.recorderoffscreenrecorder.R;
import com.belrilor.recorderoffscreenrecorder.activity.BaseActivity;
import com.belrilor.recorderoffscreenrecorder.activity.MainActivity;
import com.belrilor.recorderoffscreenrecorder.ads.InterstitialHelperNew;
import com.belrilor.recorderoffscreenrecorder.ads.OnAdCloseListener;
import com.google.common.collect.ImmutableList;

import java.io.IOException;
import java.util.List;

/**
 * Screen that sells the "weekly_sub" and "monthly_sub" subscriptions and records the premium state
 * of the result in shared preferences.
 */
public class SubscriptionActivity extends BaseActivity {


    /**
     * Labels for the monthly plan's name and price text; showMonthlyDetails fills them from
     * sNameMonthly and phaseMonthly.
     */
    TextView subNameMonthly, subPriceMonthly;
    TextView subNameWeekly, subPriceWeekly;
    /**
     * Built once in onReady. showMonthlyDetails and buySubscriptionFunction each call
     * startConnection on it before querying.
     */
    BillingClient billingClient;

    /**
     * Plan names and descriptions copied from the returned ProductDetails; only the names reach
     * the screen.
     */
    String sNameMonthly, sNameWeekly, sDescMonthly, sDescWeekly;
    AppCompatButton subscribeNow;
    ImageView closeBtn;
    private SharedPreferences preferences;

    RelativeLayout monthlySubscriptionRl, weeklySubscriptionRl;
    /**
     * The duration fields first hold a one-letter unit and are then replaced by display text; the
     * phase fields hold "price duration" for the price labels.
     */
    String durationMonthly, phaseMonthly, durationWeekly, phaseWeekly;

    /**
     * Product id handed to buySubscriptionFunction. It starts as the monthly plan, which is the
     * row onResume highlights.
     */
    String subsType = "monthly_sub";

    OnBackPressedCallback callback;

    /**
     * Receives every purchase update from billingClient. With OK and a non-null list, each
     * purchase goes to handlePurchase; each other code only shows a toast, except the two branches
     * that also clear premium.
     */
    PurchasesUpdatedListener purchasesUpdatedListener = (result, list) -> {
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
            for (Purchase purchase : list) {
                handlePurchase(purchase);

            }
        } else if (result.getResponseCode() == BillingClient.BillingResponseCode.BILLING_UNAVAILABLE) {
            Toast.makeText(SubscriptionActivity.this, "BILLING UNAVAILABLE", Toast.LENGTH_SHORT).show();
        } else if (result.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            Toast.makeText(SubscriptionActivity.this, "ITEM_ALREADY_OWNED", Toast.LENGTH_SHORT).show();
        } else if (result.getResponseCode() == BillingClient.BillingResponseCode.DEVELOPER_ERROR) {
            Toast.makeText(SubscriptionActivity.this, "DEVELOPER_ERROR", Toast.LENGTH_SHORT).show();
        } else if (result.getResponseCode() == BillingClient.BillingResponseCode.NETWORK_ERROR) {
            Toast.makeText(SubscriptionActivity.this, "NETWORK_ERROR", Toast.LENGTH_SHORT).show();
        } else if (result.getResponseCode() == BillingClient.BillingResponseCode.SERVICE_DISCONNECTED) {
            Toast.makeText(SubscriptionActivity.this, "SERVICE_DISCONNECTED", Toast.LENGTH_SHORT).show();
        } else if (result.getResponseCode() == BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED) {
            Toast.makeText(SubscriptionActivity.this, "FEATURE_NOT_SUPPORTED", Toast.LENGTH_SHORT).show();
        } else if (result.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            // A cancelled flow puts the highlight back on the monthly row and stores is_premium
            // false before the toast.
            selectLayout(monthlySubscriptionRl);
            deselectLayout(weeklySubscriptionRl);

            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("is_premium", false);
            editor.apply();
            Toast.makeText(SubscriptionActivity.this, "USER_CANCELED", Toast.LENGTH_SHORT).show();
        } else if (result.getResponseCode() == BillingClient.BillingResponseCode.ITEM_NOT_OWNED) {
            // Same reset as for a cancelled flow: the monthly row is highlighted again and premium
            // is cleared.
            selectLayout(monthlySubscriptionRl);
            deselectLayout(weeklySubscriptionRl);

            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("is_premium", false);
            editor.apply();
            Toast.makeText(SubscriptionActivity.this, "ITEM_NOT_OWNED", Toast.LENGTH_SHORT).show();
        } else {
            // Fallback for any other code. The "" + concatenation turns a null debug message into
            // the text "null" instead of passing null to makeText.
            Toast.makeText(SubscriptionActivity.this, "" + result.getDebugMessage(), Toast.LENGTH_SHORT).show();
        }
    };


    /**
     * Callback for the acknowledgePurchase call in handlePurchase; it shows the same toast
     * whatever response code arrives.
     */
    AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener = new AcknowledgePurchaseResponseListener() {
        @Override
        public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {

            Toast.makeText(SubscriptionActivity.this, "Acknowledged", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    protected void onReady() {
        // Private "settings" file where every purchase path writes the "is_premium" boolean.
        preferences = getSharedPreferences("settings", MODE_PRIVATE);

        subNameMonthly = findViewById(R.id.monthlyText);
        subPriceMonthly = findViewById(R.id.monthlyPrice);

        subNameWeekly = findViewById(R.id.weeklyText);
        subPriceWeekly = findViewById(R.id.weeklyPrice);

        subscribeNow = findViewById(R.id.continueButton);
        closeBtn = findViewById(R.id.closeButton);
        monthlySubscriptionRl = findViewById(R.id.monthly_subscription_rl);
        weeklySubscriptionRl = findViewById(R.id.weekly_subscription_rl);
        // The client reports purchases to purchasesUpdatedListener. Pending purchases are enabled,
        // so PENDING states can reach handlePurchase, where they count as not premium.
        billingClient = BillingClient.newBuilder(SubscriptionActivity.this)
                .setListener(purchasesUpdatedListener)
                .enablePendingPurchases()
                .build();

        // Each row click highlights that row, un-highlights the other, and sets the product id
        // that the subscribe button will buy.
        monthlySubscriptionRl.setOnClickListener(view -> {
            selectLayout(monthlySubscriptionRl);
            deselectLayout(weeklySubscriptionRl);
            subsType = "monthly_sub";
        });
        weeklySubscriptionRl.setOnClickListener(view -> {
            selectLayout(weeklySubscriptionRl);
            deselectLayout(monthlySubscriptionRl);
            subsType = "weekly_sub";
        });

        // Reads subsType when tapped, so the plan chosen last is the one bought.
        subscribeNow.setOnClickListener(view -> {
            buySubscriptionFunction(subsType);
        });
        // The close button is shown 2000 ms after setup and fades from alpha 0 to 1 over 1000 ms.
        // Passing a null listener clears any listener left on the view's animator.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                closeBtn.setVisibility(View.VISIBLE);
                closeBtn.setAlpha(0f);
                closeBtn.animate()
                        .alpha(1f)
                        .setDuration(1000)
                        .setListener(null);
            }
        }, 2000);

        // Despite its name, this loads both the weekly and the monthly product.
        showMonthlyDetails();
        // An enabled callback takes over system back. It shows an interstitial and, once that
        // closes, opens MainActivity and calls finishAffinity so this task's stacked activities
        // are removed.
        callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                InterstitialHelperNew.showAd(SubscriptionActivity.this, new OnAdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(SubscriptionActivity.this, MainActivity.class);
                        startActivity(intent);
                        finishAffinity();
                    }
                });
            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);

        // The close button runs the same path as back: interstitial first, then MainActivity.
        closeBtn.setOnClickListener(view -> {
            callback.handleOnBackPressed();
        });

    }

    private void showMessage(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        InterstitialHelperNew.init();
        // Puts the selected background on the monthly row each time the screen resumes.
        selectLayout(monthlySubscriptionRl);

    }

    /**
     * Selection is purely visual; subsType is set separately by the row click handlers.
     */
    private void selectLayout(RelativeLayout rl) {
        rl.setBackground(ContextCompat.getDrawable(this, R.drawable.premium_selected_backgroud));
    }

    private void deselectLayout(RelativeLayout rl) {
        rl.setBackground(ContextCompat.getDrawable(this, R.drawable.premium_unselected_background));

    }

    /**
     * Opens a billing connection and, on OK, asks for details of both products. The callback
     * stores names and price text in fields, and a separate UI Runnable later copies those fields
     * into the four TextViews.
     */
    private void showMonthlyDetails() {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {


                // The product query runs only on a successful setup, while the UI Runnable below
                // is posted on every setup result.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

                    // The two ids are requested together; the response is matched by product id,
                    // not by position in this list.
                    List qParams = List.of(
                            QueryProductDetailsParams.Product.newBuilder()
                                    .setProductId("weekly_sub")
                                    .setProductType(BillingClient.ProductType.SUBS)
                                    .build(),
                            QueryProductDetailsParams.Product.newBuilder()
                                    .setProductId("monthly_sub")
                                    .setProductType(BillingClient.ProductType.SUBS)
                                    .build()
                    );


                    QueryProductDetailsParams queryProductDetailsParams =
                            QueryProductDetailsParams.newBuilder()
                                    .setProductList(qParams)
                                    .build();
                    billingClient.queryProductDetailsAsync(
                            queryProductDetailsParams,
                            new ProductDetailsResponseListener() {
                                @Override
                                public void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull List<ProductDetails> list) {
                                    // check billingResult
                                    // process returned productDetailsList

                                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {

                                        for (ProductDetails productList : list) {

                                            String productId = productList.getProductId();
                                            Log.d("weekkly_sub", "productlist +: "+list.size());
                                            // Uses the first offer of the subscription; its token
                                            // is also what buySubscriptionFunction passes to the
                                            // billing flow.
                                            String offerToken = productList.getSubscriptionOfferDetails().get(0).getOfferToken();

                                            ImmutableList    productDetailsParamsList =
                                                            ImmutableList.of(
                                                                    BillingFlowParams.ProductDetailsParams.newBuilder()
                                                                            .setProductDetails(productList)
                                                                            .setOfferToken(offerToken)
                                                                            .build()
                                                            );


                                            // Only the first offer's first pricing phase is read
                                            // for the label.
                                            if (productId.equals("weekly_sub")) {
                                                sNameWeekly = productList.getName();
                                                sDescWeekly = productList.getDescription();

                                                String pricingPhaseDetail = productList.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
                                                String billingPeriod = productList.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getBillingPeriod();
                                                int recurrenceMode = productList.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getRecurrenceMode();

                                                // billingPeriod is an ISO 8601 duration such as
                                                // "P3M". substring(1,2) gives the count "3" and
                                                // substring(2,3) gives the unit "M"; these fixed
                                                // indexes suit periods whose count is a single
                                                // digit.
                                                String sVal = billingPeriod.substring(1, 2);
                                                durationWeekly = billingPeriod.substring(2, 3);

                                                // A FINITE_RECURRING phase repeats a set number of
                                                // times, and becomes text such as " For 3 Month ".
                                                // In this branch phaseWeekly, which the price label
                                                // shows, is not assigned.
                                                if (recurrenceMode == ProductDetails.RecurrenceMode.FINITE_RECURRING) {
                                                    if (durationWeekly.equals("M")) {
                                                        durationWeekly = " For " + sVal + " Month ";
                                                    } else if (durationWeekly.equals("Y")) {
                                                        durationWeekly = " For " + sVal + "Year";
                                                    } else if (durationWeekly.equals("W")) {
                                                        durationWeekly = " For " + sVal + "Week";
                                                    } else if (durationWeekly.equals("D")) {
                                                        durationWeekly = " For " + sVal + "Days";
                                                    }
                                                } else {
                                                    // Other recurrence modes map known periods to
                                                    // labels: "P1W" gives "/ Weekly", so a price of
                                                    // "$1.99" yields "$1.99 / Weekly". A period that is
                                                    // not listed keeps the bare unit letter, such as
                                                    // "D".
                                                    if (billingPeriod.equals("P1M")) {
                                                        durationWeekly = "/ Monthly";
                                                    } else if (billingPeriod.equals("P6M")) {
                                                        durationWeekly = "/ Every 6 Month";
                                                    } else if (billingPeriod.equals("P1Y")) {
                                                        durationWeekly = "/ Yearly";
                                                    } else if (billingPeriod.equals("P1W")) {
                                                        durationWeekly = "/ Weekly";
                                                    } else if (billingPeriod.equals("P3W")) {
                                                        durationWeekly = "/ Every 3 Week";
                                                    }

                                                    // The price label for the weekly row is built only
                                                    // here.
                                                    phaseWeekly = pricingPhaseDetail + " " + durationWeekly;
                                                }
                                            } else if (productId.equals("monthly_sub")) {

                                                // Mirrors the weekly branch, writing the monthly
                                                // fields instead.
                                                sNameMonthly = productList.getName();
                                                sDescMonthly = productList.getDescription();

                                                String pricingPhaseDetail = productList.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
                                                String billingPeriod = productList.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getBillingPeriod();
                                                int recurrenceMode = productList.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getRecurrenceMode();

                                                // For "P1M", sVal is "1" and durationMonthly is "M".
                                                // Under a non-finite recurrence mode this becomes "/
                                                // Monthly".
                                                String sVal = billingPeriod.substring(1, 2);
                                                durationMonthly = billingPeriod.substring(2, 3);

                                                if (recurrenceMode == ProductDetails.RecurrenceMode.FINITE_RECURRING) {
                                                    if (durationMonthly.equals("M")) {
                                                        durationMonthly = " For " + sVal + " Month ";
                                                    } else if (durationMonthly.equals("Y")) {
                                                        durationMonthly = " For " + sVal + "Year";
                                                    } else if (durationMonthly.equals("W")) {
                                                        durationMonthly = " For " + sVal + "Week";
                                                    } else if (durationMonthly.equals("D")) {
                                                        durationMonthly = " For " + sVal + "Days";
                                                    }
                                                } else {
                                                    if (billingPeriod.equals("P1M")) {
                                                        durationMonthly = "/ Monthly";
                                                    } else if (billingPeriod.equals("P6M")) {
                                                        durationMonthly = "/ Every 6 Month";
                                                    } else if (billingPeriod.equals("P1Y")) {
                                                        durationMonthly = "/ Yearly";
                                                    } else if (billingPeriod.equals("P1W")) {
                                                        durationMonthly = "/ Weekly";
                                                    } else if (billingPeriod.equals("P3W")) {
                                                        durationMonthly = "/ Every 3 Week";
                                                    }

                                                    // With a formatted price of "$4.99" and "P1M", the
                                                    // label reads "$4.99 / Monthly".
                                                    phaseMonthly = pricingPhaseDetail + " " + durationMonthly;


                                                }
                                            }
                                        }

                                    }

                                }
                            }
                    );

                }
                // Posts the label update to the main thread. It sleeps 1000 ms before reading the
                // fields, so it shows only what the asynchronous query has stored by then. Values
                // that arrive later are not copied into the views.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                        subNameMonthly.setText(sNameMonthly);
                        subPriceMonthly.setText(phaseMonthly);

                        subNameWeekly.setText(sNameWeekly);
                        subPriceWeekly.setText(phaseWeekly);

                    }
                });

            }

            // Nothing reconnects here; buySubscriptionFunction calls startConnection again on each
            // purchase attempt.
            @Override
            public void onBillingServiceDisconnected() {

            }
        });
    }

    @Override
    protected int getResId() {
        // Layout resource this screen is built from.
        return R.layout.activity_subscription;
    }

    /**
     * Handles one purchase from purchasesUpdatedListener. The state checks decide the stored
     * premium flag and whether the app is restarted; an invalid signature leaves preferences
     * untouched and does not restart.
     */
    private void handlePurchase(Purchase purchase) {


        // The consume request is sent first and runs asynchronously. Its response does not change
        // any of the branches below.
        ConsumeParams params = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();

        ConsumeResponseListener consumeResponseListener = new ConsumeResponseListener() {

            @Override
            public void onConsumeResponse(@NonNull BillingResult result, @Nullable String s) {
                int responseCode = result.getResponseCode();
            }
        };

        billingClient.consumeAsync(
                params, consumeResponseListener
        );


        // For a purchased item, the signature is checked against the raw JSON before premium is
        // granted. A failed check returns with only a toast.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            if (!verifyValidSignature(purchase.getOriginalJson(), purchase.getSignature())) {
                // Invalid purchase
                // show error to user
                Toast.makeText(this, "Error: invalid purchase", Toast.LENGTH_SHORT).show();

                return;
            }
            // else ,here you can acknowledge to user that purchase is completed
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())

                        .build();

                billingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgePurchaseResponseListener);

                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("is_premium", true);
                editor.apply();

                Toast.makeText(this, "Purchased", Toast.LENGTH_SHORT).show();
                // Restarting finishes this activity, so the acknowledge toast may appear after the
                // screen is gone.
                restartApp();
            } else {
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("is_premium", true);
                editor.apply();

                Toast.makeText(this, "Already Purchased", Toast.LENGTH_SHORT).show();
                restartApp();
            }
        } else if (purchase.getPurchaseState() == Purchase.PurchaseState.UNSPECIFIED_STATE) {
            Toast.makeText(this, "UNSPECIFIED_STATE", Toast.LENGTH_SHORT).show();

            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("is_premium", false);
            editor.apply();
            restartApp();

        } else if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
            Toast.makeText(this, "PENDING", Toast.LENGTH_SHORT).show();

            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("is_premium", false);
            editor.apply();
            restartApp();
        }
    }

    /**
     * Relaunches the package's launcher entry with CLEAR_TOP and NEW_TASK, then finishes this
     * screen, so every purchase outcome that reaches it returns the user to the app's start.
     */
    private void restartApp() {
        Intent i = getBaseContext().getPackageManager()
                .getLaunchIntentForPackage(getBaseContext().getPackageName());
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
        finish();
    }

    /**
     * Delegates to VerifyPurchase. An IOException from it counts as a failed check, so
     * handlePurchase shows the invalid-purchase toast.
     */
    private boolean verifyValidSignature(String signedData, String signature) {
        try {
            return VerifyPurchase.verifyPurchase("YOUR_BASE64_ENCODED_PUBLIC_KEY", signedData, signature);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Starts a fresh connection and, on OK, asks for details of the single product prodId. It then
     * launches the billing flow for each product that comes back, and the outcome arrives later in
     * purchasesUpdatedListener.
     */
    private void buySubscriptionFunction(String prodId) {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {

                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {


                    QueryProductDetailsParams queryProductDetailsParams =
                            QueryProductDetailsParams.newBuilder()
                                    .setProductList(
                                            ImmutableList.of(
                                                    QueryProductDetailsParams.Product.newBuilder()
                                                            .setProductId(prodId)
                                                            .setProductType(BillingClient.ProductType.SUBS)
                                                            .build()))
                                    .build();

                    // The response code is not checked here. An empty product list launches
                    // nothing and shows no message.
                    billingClient.queryProductDetailsAsync(
                            queryProductDetailsParams,
                            new ProductDetailsResponseListener() {
                                public void onProductDetailsResponse(@NonNull BillingResult billingResult,
                                                                     @NonNull List<ProductDetails> productDetailsList) {

                                    for (ProductDetails productDetails : productDetailsList){

                                        // The first subscription offer's token picks which base
                                        // plan or offer the billing flow sells.
                                        String offerToken = productDetails.getSubscriptionOfferDetails().get(0).getOfferToken();

                                        ImmutableList productDetailsParamsList1 = ImmutableList.of(
                                                BillingFlowParams.ProductDetailsParams.newBuilder()
                                                        .setProductDetails(productDetails)
                                                        .setOfferToken(offerToken)
                                                        .build()
                                        );



                                        BillingFlowParams billingFlowParams =
                                                BillingFlowParams.newBuilder()
                                                        .setProductDetailsParamsList(productDetailsParamsList1)
                                                        .build();
                                        // This launches the Play purchase sheet over this
                                        // activity. Results come back through the listener set in
                                        // onReady, not through this call.
                                        billingClient.launchBillingFlow(SubscriptionActivity.this, billingFlowParams);
                                    }

                                }
                            }
                    );



                }
            }

            @Override
            public void onBillingServiceDisconnected() {

            }
        });
    }
}

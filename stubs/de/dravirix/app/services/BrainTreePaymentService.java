package de.dravirix.app.services;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import de.dravirix.app.R;
import de.dravirix.app.utils.Log;

import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Stand-in for the app's payment service over the Braintree and PayPal payment SDKs (PayPal
 * checkout and vault, PayPal Plus, credit card data), which no registry here serves and which need
 * the product's merchant accounts. It reads a web page's payment request as the app does, and
 * answers every payment unpaid: no payment runs, nothing is charged, and the user is told so.
 * Nothing sets a payment paid.
 */
@Singleton
public class BrainTreePaymentService {

    private static final String TAG = BrainTreePaymentService.class.getSimpleName();

    /** The payment request a checkout page sends (CheckoutPaymentEvent, JSON). */
    public static class WebPayPalResponse {
        public String paytype;
        public String token;
        public Map<String, Object> checkoutData;
        public Map<String, Object> vaultData;
        public Map<String, Object> pppData;
    }

    @Inject
    public BrainTreePaymentService() {
    }

    /** The request in the JSON, or null where it is none. */
    public WebPayPalResponse getJsResponse(String json) {
        try {
            return new Gson().fromJson(json, WebPayPalResponse.class);
        } catch (JsonParseException e) {
            Log.e(TAG, "payment request '" + json + "'", e);
            return null;
        }
    }

    /** An amount as the payment SDK takes it: a number with two decimals; a text stays as it is. */
    public String formatAmount(Object amount) {
        if (amount instanceof Number) {
            return String.format(Locale.US, "%.2f", ((Number) amount).doubleValue());
        }
        return amount == null ? null : amount.toString();
    }

    public void pppPrepare(AppCompatActivity activity) {
        Log.i(TAG, "PayPal Plus prepare: no payment SDK in this build");
    }

    public void payPaypalCheckout(AppCompatActivity activity, String token, String amount, String currencyCode,
                                  Map<String, Object> shippingAddress) {
        answerUnpaid(activity, "PayPal checkout of " + amount + " " + currencyCode);
    }

    public void payPaypalVault(AppCompatActivity activity, String token, String agreementText, Boolean hasBillingAgreement) {
        answerUnpaid(activity, "PayPal vault");
    }

    public void payPalPlus(AppCompatActivity activity, String url) {
        answerUnpaid(activity, "PayPal Plus");
    }

    public void collectCCDataPPBraintree(AppCompatActivity activity, String token) {
        answerUnpaid(activity, "credit card");
    }

    /** A payment request the app could not read: the user is told it failed. */
    public void sendPayTypeError(AppCompatActivity activity, String errorDetail) {
        Log.e(TAG, "payment request not usable: " + errorDetail);
        showAlert(activity, activity.getString(R.string.payment_error_message, errorDetail));
    }

    private void answerUnpaid(Activity activity, String payment) {
        Log.i(TAG, payment + ": unpaid");
        showAlert(activity, activity.getString(R.string.payment_unpaid_message));
    }

    private static void showAlert(Activity activity, String message) {
        activity.runOnUiThread(() -> new AlertDialog.Builder(activity)
                .setTitle(R.string.payment_unpaid_title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show());
    }
}

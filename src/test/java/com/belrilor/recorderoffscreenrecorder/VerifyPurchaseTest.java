/*
 * Checks VerifyPurchase.verifyPurchase against a purchase text signed with SHA1withRSA by a
 * freshly generated 2048-bit RSA key, whose public key is passed Base64-encoded. Only the exact
 * text with its own signature is accepted. Altered text, a malformed or empty signature, empty
 * text and an empty key give false, while the two bad keys must make the call throw IOException.
 */
package com.belrilor.recorderoffscreenrecorder;

import static org.junit.Assert.*;

import com.belrilor.recorderoffscreenrecorder.google_billing.VerifyPurchase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.Base64;

@RunWith(RobolectricTestRunner.class)
public class VerifyPurchaseTest {

    @Test
    public void acceptsOnlyTheSignatureOfTheSignedTextUnderAValidKey() throws Exception {
        KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
        gen.initialize(2048);
        KeyPair pair = gen.generateKeyPair();
        String data = "{\"productId\":\"monthly_sub\",\"purchaseState\":0}";
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(pair.getPrivate());
        signer.update(data.getBytes());
        String sig = Base64.getEncoder().encodeToString(signer.sign());
        // getEncoded() gives the X.509 form of the public key, which is then Base64-encoded.
        String key = Base64.getEncoder().encodeToString(pair.getPublic().getEncoded());

        assertTrue(VerifyPurchase.verifyPurchase(key, data, sig));
        // Replacing '0' with '1' changes only the purchaseState digit, so the signature no longer
        // matches.
        assertFalse(VerifyPurchase.verifyPurchase(key, data.replace('0', '1'), sig));
        assertFalse(VerifyPurchase.verifyPurchase(key, data, "@@not base64@@"));
        assertFalse(VerifyPurchase.verifyPurchase(key, "", sig));
        assertFalse(VerifyPurchase.verifyPurchase("", data, sig));
        assertFalse(VerifyPurchase.verifyPurchase(key, data, ""));
        // Each key here must make the call throw IOException rather than return false; fail()
        // names the key that did not throw.
        for (String badKey : new String[]{"YWJj", "YOUR_BASE64_ENCODED_PUBLIC_KEY"}) {
            try {
                VerifyPurchase.verifyPurchase(badKey, data, sig);
                fail(badKey);
            } catch (IOException expected) {
            }
        }
    }
}

/*
 * Subclasses QuoteGeneratorApplication without overrides, so it inherits that startup sequence
 * unchanged.
 */
package com.galderen.whatsapp;

import com.test.quotegenerator.QuoteGeneratorApplication;

public class WhatsAppApplication extends QuoteGeneratorApplication {
}

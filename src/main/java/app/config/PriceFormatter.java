/*
 * Formats an amount held in hundredths: 5 gives "0.05 EUR" because a one-digit remainder gets a
 * leading zero, and 120 gives "1.20 EUR".
 */
package app.config;

/** Writes a price as the user reads it: 199 hundredths of EUR as "1.99 EUR". */
final class PriceFormatter {
    private PriceFormatter() {
    }

    static String format(PaymentPrice price) {
        long cents = price.amount % 100;
        return price.amount / 100 + (cents < 10 ? ".0" : ".") + cents + " " + price.currency;
    }
}

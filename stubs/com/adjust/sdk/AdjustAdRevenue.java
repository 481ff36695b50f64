/* Stand-in for the Adjust SDK's AdjustAdRevenue (the real SDK is not served here):
 * a plain holder of an ad-revenue record (source, amount, currency). */
package com.adjust.sdk;

public class AdjustAdRevenue {
    private final String source;
    private Double revenue;
    private String currency;

    public AdjustAdRevenue(String source) {
        this.source = source;
    }

    public void setRevenue(Double revenue, String currency) {
        this.revenue = revenue;
        this.currency = currency;
    }
}

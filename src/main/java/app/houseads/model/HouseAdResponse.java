/*
 * Holds the house ads of one response, exposed read-only through getAds.
 */
package app.houseads.model;

import java.util.List;

public class HouseAdResponse {
    private List<HouseAd> ads;

    public List<HouseAd> getAds() {
        return ads;
    }
}

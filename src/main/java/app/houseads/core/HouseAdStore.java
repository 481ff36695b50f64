package app.houseads.core;

import java.util.ArrayList;

import app.houseads.model.HouseAd;

/** The house ads of the last load, shared by the screens that show them. */
public class HouseAdStore {
    public static ArrayList<HouseAd> houseAds = new ArrayList<>();
}

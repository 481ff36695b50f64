/*
 * Holds one house ad's package name, exposed read-only through getPackageName.
 */
package app.houseads.model;

public class HouseAd {
    private String packageName;

    public String getPackageName() {
        return packageName;
    }
}

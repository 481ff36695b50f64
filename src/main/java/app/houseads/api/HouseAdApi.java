/*
 * Retrofit interface whose getHouseAds issues a GET on the houseads path with priority and package
 * query parameters.
 */
package app.houseads.api;

import app.houseads.model.HouseAdResponse;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface HouseAdApi {
    @GET("houseads")
    Call<HouseAdResponse> getHouseAds(@Query("priority") String priorityLimit, @Query("package") String packageName);
}

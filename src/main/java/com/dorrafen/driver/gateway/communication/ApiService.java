/*
 * Declares Retrofit calls for a places, geocoding and directions service. Every method targets the
 * same relative path json, so the Retrofit instance's base URL selects the endpoint. The query
 * parameters carry the request.
 */
package com.dorrafen.driver.gateway.communication;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import com.google.gson.JsonObject;

public interface ApiService {
   public interface PlacesApi {
      @GET("json")
      Call<JsonObject> getPlaces(@QueryMap Map<String, String> queryMap);

      @GET("json")
      Call<JsonObject> getGeoCodePlaces(@QueryMap Map<String, String> queryMap);

      @GET("json")
      Call<Object> getDirection(@Query("origin") String origin, @Query("destination") String destination, @Query("key") String key);

      @GET("json")
      Call<Object> getDirectionPath(@QueryMap Map<String, String> queryMap);
   }
}

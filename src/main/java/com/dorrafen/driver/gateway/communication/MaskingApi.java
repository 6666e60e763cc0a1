/*
 * Declares Retrofit calls for call masking, message masking, pre-signing chat image uploads and
 * fetching cached chat history. Each returns an unexecuted Call with a JsonObject reply, and each
 * sends its request object as the POST body.
 */
package com.dorrafen.driver.gateway.communication;

import com.dorrafen.driver.chat.CacheHistory;
import com.dorrafen.driver.model.CallRequest;
import com.dorrafen.driver.model.ChatImagePreSignUrl;
import com.dorrafen.driver.model.MessageRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import com.google.gson.JsonObject;

public interface MaskingApi {
   @POST("document/upload-pre-signed")
   Call<JsonObject> getChatImagePreSign(@Body ChatImagePreSignUrl chatImagePreSignUrl);

   @POST("proxy/message-masking")
   Call<JsonObject> callMessageMasking(@Body MessageRequest messageRequest);

   @POST("proxy/call-masking")
   Call<JsonObject> callMaskingNumber(@Body CallRequest callRequest);

   @POST("chat/histroy")
   Call<JsonObject> getChatMessageFromCache(@Body CacheHistory cacheHistory);
}

/*
 * Declares the server's endpoints for Retrofit, which builds the implementation at run time. Every
 * method has the same shape: a form-encoded POST to a path relative to the base URL, with fields
 * taken whole from the caller's map, returning a cold Observable of NetWordResult. Because of that
 * shared shape, adding an endpoint needs only a path and a method name. Building the request,
 * encoding it and checking the result all happen in callers.
 */
package com.yy.base.base_network.request;

import com.yy.base.base_network.NetWordResult;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * The API's calls: each posts a form (the encoded "req" field and the user's id and token) and
 * answers a NetWordResult.
 */
public interface NetWorkApi {

    /**
     * FormUrlEncoded sends each map entry as a name=value pair in an
     * application/x-www-form-urlencoded body and percent-encodes the values, so the Base64
     * characters +, / and = travel escaped and arrive intact. Retrofit refuses a null key or a
     * null value in the map with IllegalArgumentException when the call is built.
     */
    @FormUrlEncoded
    @POST("addBehavior")
    Observable<NetWordResult> addBehavior(@FieldMap Map<String, String> map);

    /**
     * Nothing is sent until subscription, and each subscription sends a new request. A non-2xx
     * status arrives through onError. Any 2xx body is parsed into NetWordResult whatever its code,
     * so the success check is left to the caller.
     */
    @FormUrlEncoded
    @POST("getUser")
    Observable<NetWordResult> getUser(@FieldMap Map<String, String> map);

    /**
     * Paths carry no leading slash, so they are appended to the base URL's path, which must end in
     * a slash; a path with a leading slash would resolve from the host root instead.
     */
    @FormUrlEncoded
    @POST("laudCircle")
    Observable<NetWordResult> laudCircle(@FieldMap Map<String, String> map);

    /**
     * NetWordResult fixes data to Object, so each answer's payload comes back untyped and the
     * caller converts it to its own model.
     */
    @FormUrlEncoded
    @POST("addComment")
    Observable<NetWordResult> addComment(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("addCircle")
    Observable<NetWordResult> addCircle(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getVideo")
    Observable<NetWordResult> getVideo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("orderList")
    Observable<NetWordResult> orderList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getProtocol")
    Observable<NetWordResult> getProtocol(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getAddress")
    Observable<NetWordResult> getAddress(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("updateAddress")
    Observable<NetWordResult> updateAddress(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("payOrder")
    Observable<NetWordResult> payOrder(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("payShop")
    Observable<NetWordResult> payShop(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getArticle")
    Observable<NetWordResult> getArticle(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getHobbyList")
    Observable<NetWordResult> getHobbyList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("autoLogin")
    Observable<NetWordResult> autoLogin(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getCircleDetail")
    Observable<NetWordResult> getCircleDetail(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("addUserRelation")
    Observable<NetWordResult> addUserRelation(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("commodityDtail")
    Observable<NetWordResult> commodityDtail(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("addDownloadBehavior")
    Observable<NetWordResult> addDownloadBehavior(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("loginTokenSuccess")
    Observable<NetWordResult> loginTokenSuccess(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("loginTokenVerify")
    Observable<NetWordResult> loginTokenVerify(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getVipItem")
    Observable<NetWordResult> getVipItem(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getUserList")
    Observable<NetWordResult> getUserList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getCircle")
    Observable<NetWordResult> getCircle(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getSomeoneCircle")
    Observable<NetWordResult> getSomeoneCircle(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("userGet")
    Observable<NetWordResult> userGet(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getComment")
    Observable<NetWordResult> getComment(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("addPhoto")
    Observable<NetWordResult> addPhoto(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getBanner")
    Observable<NetWordResult> getBanner(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("addTopic")
    Observable<NetWordResult> addTopic(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("topicList")
    Observable<NetWordResult> topicList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("updateConfigData")
    Observable<NetWordResult> updateConfigData(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("loadConfigData")
    Observable<NetWordResult> loadConfigData(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("sendMessage")
    Observable<NetWordResult> sendMessage(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("sayHello")
    Observable<NetWordResult> sayHello(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("cancellation")
    Observable<NetWordResult> cancellation(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("updateUser")
    Observable<NetWordResult> updateUser(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("reportUser")
    Observable<NetWordResult> reportUser(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("feedBack")
    Observable<NetWordResult> feedBack(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("inputPhone")
    Observable<NetWordResult> inputPhone(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("updatePhone")
    Observable<NetWordResult> updatePhone(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("userLogin")
    Observable<NetWordResult> userLogin(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("userRegiste")
    Observable<NetWordResult> userRegiste(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("codeGet")
    Observable<NetWordResult> codeGet(@FieldMap Map<String, String> map);

    /**
     * An empty map is allowed and posts an empty body; values must already be strings, so the
     * caller converts ids and numbers first.
     */
    @FormUrlEncoded
    @POST("codeValid")
    Observable<NetWordResult> codeValid(@FieldMap Map<String, String> map);
}

/*
 * Builds request payloads for a set of remote endpoints and subscribes to each call
 * asynchronously. Each public method starts from a fresh CommonParams.commonParam() map, adds its
 * own fields as strings, and turns that map into one encoded string. It does this either through
 * JsonUtils.toJson followed by NetWorkStringUtil.requestString, or through
 * StringUtils.putAndRequest, which also receives one last key and value. That string is stored
 * under "req" in an outer map, and most methods then merge CommonParams.userInfo() into it. The
 * outer map goes to the matching NetWork.getApi() method, and the resulting Observable is passed
 * to addObservable with the subscriber from the caller's NetWorkCallBack.
 */
package com.yy.base.base_network.request;

import com.yy.base.base_network.CommonParams;
import com.yy.base.base_network.NetWorkCallBack;
import com.yy.base.base_network.NetWorkStringUtil;
import com.yy.base.base_network.RxUtils;

import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import rx.Observable;
import rx.Subscriber;

import app.util.strings.StringUtils;
import util.JsonUtils;

/**
 * Holds no fields, so calls made through this class share no state here beyond whatever
 * CommonParams, NetWork and RxUtils keep. Each call builds its maps from scratch and gets its
 * result on its own subscriber.
 */
public class NetWorkRequest {

    /**
     * Every numeric argument is stringified with "" + value, so 0 is sent as "0" rather than left
     * out. content is not put into p directly; it is the extra pair handed to
     * StringUtils.putAndRequest together with p, and whatever that call returns becomes the "req"
     * value.
     */
    public static void addBehavior(long userId, int behaviorType, long relationId, long extendId, String content,
                                   NetWorkCallBack callBack) {
        Map<String, String> p = CommonParams.commonParam();
        p.put("userId", "" + userId);
        p.put("behaviorType", "" + behaviorType);
        p.put("relationId", "" + relationId);
        p.put("extendId", "" + extendId);
        HashMap<String, String> map = StringUtils.singletonMap("req",
                StringUtils.putAndRequest(p, "content", content, p));
        // "req" is put first and userInfo is merged after it, so under Map.putAll a "req" key in
        // userInfo would replace the encoded payload. The same ordering holds in every
        // singletonMap-based method below.
        map.putAll(CommonParams.userInfo());
        // The Observable is created before callBack.getNetWorkSubscriber() runs, because Java
        // evaluates arguments left to right. A null callBack throws NullPointerException here, so
        // addObservable is never reached and nothing is subscribed.
        addObservable(NetWork.getApi().addBehavior(map), callBack.getNetWorkSubscriber());

    }

    /**
     * The ids are boxed Longs, so a null id becomes the text "null" through string concatenation
     * instead of failing. getUser below sends the same two fields through putAndRequest to a
     * different endpoint, userGet.
     */
    public static void getUserInfo(Long userId, Long toUserId, NetWorkCallBack callBack) {
        Map<String, String> p = CommonParams.commonParam();
        p.put("userId", "" + userId);
        p.put("toUserId", "" + toUserId);
        HashMap<String, String> map = StringUtils.singletonMap("req",
                NetWorkStringUtil.requestString(JsonUtils.toJson(p)));
        map.putAll(CommonParams.userInfo());
        addObservable(NetWork.getApi().getUser(map),
                callBack.getNetWorkSubscriber());
    }

    /**
     * All three values go into p before encoding, so the whole map passes through JsonUtils.toJson
     * and nothing is added at encode time.
     */
    public static void laudCircle(long relationId, int relationType, int extendType, NetWorkCallBack callBack) {
        Map<String, String> p = CommonParams.commonParam();
        p.put("relationId", "" + relationId);
        p.put("relationType", "" + relationType);
        p.put("extendType", "" + extendType);
        HashMap<String, String> map =
                StringUtils.singletonMap("req", NetWorkStringUtil.requestString(JsonUtils.toJson(p)));
        map.putAll(CommonParams.userInfo());
        addObservable(NetWork.getApi().laudCircle(map),
                callBack.getNetWorkSubscriber());
    }

    /**
     * circleId, type and toUserId are put into p first, and content is added last through
     * putAndRequest, the same split as the five-argument addBehavior.
     */
    public static void addComment(long circleId, int type, long toUserId, String content, NetWorkCallBack callBack) {
        Map<String, String> p = CommonParams.commonParam();
        p.put("circleId", "" + circleId);
        p.put("type", "" + type);
        p.put("toUserId", "" + toUserId);
        HashMap<String, String> map =
                StringUtils.singletonMap("req", StringUtils.putAndRequest(p, "content", content, p));
        map.putAll(CommonParams.userInfo());
        addObservable(NetWork.getApi().addComment(map),
                callBack.getNetWorkSubscriber());

    }

    /**
     * content is put as given, while resourceJsonStr is the pair passed to putAndRequest.
     * resourceType is a byte, so it spans -128 to 127, and a cast such as (byte) 200 arrives as
     * "-56".
     */
    public static void addCircle(String content, byte resourceType, String resourceJsonStr, NetWorkCallBack callBack) {
        Map<String, String> p = CommonParams.commonParam();
        p.put("content", content);
        p.put("resourceType", "" + resourceType);
        HashMap<String, String> map = StringUtils.singletonMap("req",
                StringUtils.putAndRequest(p, "resourceJsonStr", resourceJsonStr, p));
        map.putAll(CommonParams.userInfo());
        addObservable(NetWork.getApi().addCircle(map),
                callBack.getNetWorkSubscriber());

    }

    /**
     * page and size go out exactly as passed; nothing here checks that either is positive.
     */
    public static void getVideo(int size, int page, NetWorkCallBack callBack) {
        Map<String, String> p = CommonParams.commonParam();
        p.put("size", "" + size);
        p.put("page", "" + page);
        HashMap<String, String> map =
                StringUtils.singletonMap("req", NetWorkStringUtil.requestString(JsonUtils.toJson(p)));
        map.putAll(CommonParams.userInfo());
        addObservable(NetWork.getApi().getVideo(map),
                callBack.getNetWorkSubscriber());

    }

    /**
     * Sends only the common parameters plus userInfo. getProtocol and getAddress have the same
     * shape and differ only in the endpoint they call.
     */
    public static void getOrderList(NetWorkCallBack callBack) {
        Map<String, String> p = CommonParams.commonParam();
        HashMap<String, String> map =
                StringUtils.singletonMap("req", NetWorkStringUtil.requestString(JsonUtils.toJson(p)));
        map.putAll(CommonParams.userInfo());
        addObservable(NetWork.getApi().orderList(map),
                callBack.getNetWorkSubscriber());

    }

    public static void getProtocol(NetWorkCallBack callBack) {
        Map<String, String> p = CommonParams.commonParam();
        HashMap<String, String> map =
                StringUtils.singletonMap("req", NetWorkStringUtil.requestString(JsonUtils.toJson(p)));
        map.putAll(CommonParams.userInfo());
        addObservable(NetWork.getApi().getProtocol(map),
                callBack.getNetWorkSubscriber());

    }

    public static void getAddress(NetWorkCallBack callBack) {
        Map<String, String> p = CommonParams.commonParam();
        HashMap<String, String> map =
                StringUtils.singletonMap("req", NetWorkStringUtil.requestString(JsonUtils.toJson(p)));
        map.putAll(CommonParams.userInfo());
        addObservable(NetWork.getApi().getAddress(map),
                callBack.getNetWorkSubscriber());

    }

    /**
     * An addressId of 0 leaves the key out of p entirely, so the request carries no addressId at
     * all. Any other value, for example 42, is sent as "42". The province, city and area codes are
     * sent even when they are 0, and address goes last through putAndRequest.
     */
    public static void updateAddress(long addressId, String name, String phone, int proCode, int cityCode, int areaCode,
                                     String address, NetWorkCallBack callBack) {
        Map<String, String> p = CommonParams.commonParam();
        if (addressId != 0)
            p.put("addressId", "" + addressId);
        p.put("name", name);
        p.put("phone", phone);
        p.put("proCode", "" + proCode);
        p.put("cityCode", "" + cityCode);
        p.put("areaCode", "" + areaCode);
        HashMap<String, String> map =
                StringUtils.singletonMap("req", StringUtils.putAndRequest(p, "address", address, p));
        map.putAll(CommonParams.userInfo());
        addObservable(NetWork.getApi().updateAddress(map),
                callBack.getNetWorkSubscriber());

    }

    /**
     * Uses the same payOrder endpoint as the seven-argument overload but sends a different set of
     * fields. sourceType is always the literal "1" and is added through putAndRequest.
     */
    public static void payOrder(long userId, int payType, long itemId, int type, NetWorkCallBack callBack) {
        Map<String, String> p = CommonParams.commonParam();
        p.put("userId", "" + userId);
        p.put("payType", "" + payType);
        p.put("itemId", "" + itemId);
        p.put("type", "" + type);
        HashMap<String, String> map =
                StringUtils.singletonMap("req", StringUtils.putAndRequest(p, "sourceType", "1", p));
        map.putAll(CommonParams.userInfo());
        addObservable(NetWork.getApi().payOrder(map),
                callBack.getNetWorkSubscriber());

    }

    /**
     * remark is put as given. payType is the last pair, handed to putAndRequest as its decimal
     * string.
     */
    public static void payOrder(long mallItemId, long mallNormId, int itemNum, long addressId, String remark,
                                int payType, NetWorkCallBack callBack) {
        Map<String, String> p = CommonParams.commonParam();
        p.put("mallItemId", "" + mallItemId);
        p.put("mallNormId", "" + mallNormId);
        p.put("itemNum", "" + itemNum);
        p.put("addressId", "" + addressId);
        p.put("remark", remark);
        HashMap<String, String> map =
                StringUtils.singletonMap("req", StringUtils.putAndRequest(p, "payType", payType + "", p
                ));
        map.putAll(CommonParams.userInfo());
        addObservable(NetWork.getApi().payOrder(map),
                callBack.getNetWorkSubscriber());

    }

    /**
     * 店铺支付
     */

    public static void payShop(long mallItemId, long mallNormId, int itemNum, long addressId, String remark,
                               int payType, NetWorkCallBack callBack) {
        // Builds exactly the same fields as the seven-argument payOrder and differs only in
        // calling payShop. A field change in one should be checked against the other.
        Map<String, String> p = CommonParams.commonParam();
        p.put("mallItemId", mallItemId + "");
        p.put("mallNormId", mallNormId + "");
        p.put("itemNum", itemNum + "");
        p.put("addressId", addressId + "");
        p.put("remark", remark);
        HashMap<String, String> map =
                StringUtils.singletonMap("req",
                        StringUtils.putAndRequest(p, "payType", payType + "", p));
        map.putAll(CommonParams.userInfo());
        addObservable(NetWork.getApi().payShop(map),
                callBack.getNetWorkSubscriber());

    }


    /**
     * Only the common parameters and userInfo are sent.
     */
    public static void getArticleData(NetWorkCallBack callBack) {
        Map<String, String> p = CommonParams.commonParam();
        HashMap<String, String> map =
                StringUtils.singletonMap("req", NetWorkStringUtil.requestString(JsonUtils.toJson(p)));
        map.putAll(CommonParams.userInfo());
        addObservable(NetWork.getApi().getArticle(map), callBack.getNetWorkSubscriber());

    }

    /**
     * relationType is the single request-specific field.
     */
    public static void getHobbyList(int relationType, NetWorkCallBack callBack) {
        Map<String, String> p = CommonParams.commonParam();
        p.put("relationType", "" + relationType);
        HashMap<String, String> map =
                StringUtils.singletonMap("req", NetWorkStringUtil.requestString(JsonUtils.toJson(p)));
        map.putAll(CommonParams.userInfo());
        addObservable(NetWork.getApi().getHobbyList(map), callBack.getNetWorkSubscriber());
    }

    /**
     * Unlike the userLogin and userReg methods below, this login-related call does merge userInfo
     * into the outer map.
     */
    public static void autoLogin(long userId, NetWorkCallBack callBack) {
        Map<String, String> p = CommonParams.commonParam();
        p.put("userId", "" + userId);
        HashMap<String, String> map =
                StringUtils.singletonMap("req", NetWorkStringUtil.requestString(JsonUtils.toJson(p)));
        map.putAll(CommonParams.userInfo());
        addObservable(NetWork.getApi().autoLogin(map), callBack.getNetWorkSubscriber());
    }

    /**
     * relationId is the single request-specific field, sent as its decimal string.
     */
    public static void getCircleDetail(long relationId, NetWorkCallBack callBack) {
        Map<String, String> p = CommonParams.commonParam();
        p.put("relationId", "" + relationId);
        HashMap<String, String> map =
                StringUtils.singletonMap("req", NetWorkStringUtil.requestString(JsonUtils.toJson(p)));
        map.putAll(CommonParams.userInfo());
        addObservable(NetWork.getApi().getCircleDetail(map), callBack.getNetWorkSubscriber());

    }

    /**
     * toUserIds is a single long here, sent as one decimal string. state, resourceType and
     * extendId are sent even when 0.
     */
    public static void addUserRelation(long toUserIds, int state, int resourceType, int extendId,
                                       NetWorkCallBack callBack) {
        Map<String, String> p = CommonParams.commonParam();
        p.put("toUserIds", "" + toUserIds);
        p.put("state", "" + state);
        p.put("resourceType", "" + resourceType);
        p.put("extendId", "" + extendId);
        HashMap<String, String> map =
                StringUtils.singletonMap("req", NetWorkStringUtil.requestString(JsonUtils.toJson(p)));
        map.putAll(CommonParams.userInfo());
        addObservable(NetWork.getApi().addUserRelation(map),
                callBack.getNetWorkSubscriber());
    }

    /**
     * extId is a String and is put as given, with no conversion.
     */
    public static void getCommodity(String extId, NetWorkCallBack callBack) {
        Map<String, String> p = CommonParams.commonParam();
        p.put("extId", extId);
        HashMap<String, String> map =
                StringUtils.singletonMap("req", NetWorkStringUtil.requestString(JsonUtils.toJson(p)));
        map.putAll(CommonParams.userInfo());
        addObservable(NetWork.getApi().commodityDtail(map), callBack.getNetWorkSubscriber());
    }

    /**
     * Posts only the common parameters and userInfo to the same endpoint that addDownloadBehavior
     * uses. The server therefore gets no userId or behaviorType from this call.
     */
    public static void dyReport(NetWorkCallBack callBack) {
        HashMap<String, String> map = StringUtils.singletonMap("req",
                NetWorkStringUtil.requestString(JsonUtils.toJson(CommonParams.commonParam())));
        map.putAll(CommonParams.userInfo());
        addObservable(NetWork.getApi().addDownloadBehavior(map), callBack.getNetWorkSubscriber());
    }

    /**
     * behaviorType is a long here, not the int used by addBehavior, and it is the pair added
     * through putAndRequest.
     */
    public static void addDownloadBehavior(long userId, long behaviorType, NetWorkCallBack callBack) {
        Map<String, String> p = CommonParams.commonParam();
        p.put("userId", userId + "");
        HashMap<String, String> map =
                StringUtils.singletonMap("req", StringUtils.putAndRequest(p, "behaviorType",
                        behaviorType + "",
                        p));
        map.putAll(CommonParams.userInfo());
        addObservable(NetWork.getApi().addDownloadBehavior(map), callBack.getNetWorkSubscriber());
    }

    /**
     * Builds the outer map differently from the methods above. It starts from the map returned by
     * CommonParams.userInfo(), puts "req" into it, and then merges a second userInfo() result.
     */
    public static void addBehavior(long userId, int behaviorType, NetWorkCallBack callBack) {
        Map<String, String> p = CommonParams.commonParam();
        p.put("userId", "" + userId);
        p.put("behaviorType", "" + behaviorType);
        String json = NetWorkStringUtil.requestString(JsonUtils.toJson(p));
        Map<String, String> map = CommonParams.userInfo();
        map.put("req", json);
        // Because "req" was put before this merge, a "req" key in userInfo would overwrite the
        // payload. This is the same ordering rule as the singletonMap-based methods.
        map.putAll(CommonParams.userInfo());
        addObservable(NetWork.getApi().addBehavior(map), callBack.getNetWorkSubscriber());
    }

    /**
     * No userInfo is merged here, so the outer map has only what singletonMap puts in it.
     */
    public static void loginTokenSuccess(NetWorkCallBack callBack) {
        HashMap<String, String> map = StringUtils.singletonMap("req",
                NetWorkStringUtil.requestString(JsonUtils.toJson(CommonParams.commonParam())));
        addObservable(NetWork.getApi().loginTokenSuccess(map), callBack.getNetWorkSubscriber());
    }


    /**
     * Here the userInfo map is the base and "req" is put last. The encoded payload therefore wins
     * over any "req" key in userInfo, the opposite order from most methods in this class.
     */
    public static void loginTokenVerify(NetWorkCallBack callBack) {
        String json = NetWorkStringUtil.requestString(JsonUtils.toJson(CommonParams.commonParam()));
        Map<String, String> map = CommonParams.userInfo();
        map.put("req", json);
        addObservable(NetWork.getApi().loginTokenVerify(map), callBack.getNetWorkSubscriber());
    }


    /**
     * Only the common parameters and userInfo are sent.
     */
    public static void getVipItem(NetWorkCallBack callBack) {
        HashMap<String, String> map = StringUtils.singletonMap("req",
                NetWorkStringUtil.requestString(JsonUtils.toJson(CommonParams.commonParam())));
        map.putAll(CommonParams.userInfo());
        addObservable(NetWork.getApi().getVipItem(map), callBack.getNetWorkSubscriber());
    }

    /**
     * relationId is a boxed Long, so a null value is sent as "null". The four ints are always
     * sent, including 0.
     */
    public static void getUserList(Long relationId, int size, int sex, int page, int type,
                                   NetWorkCallBack callBack) {
        Map<String, String> p = CommonParams.commonParam();
        p.put("relationId", relationId + "");
        p.put("size", size + "");
        p.put("sex", sex + "");
        p.put("page", page + "");
        p.put("type", type + "");
        HashMap<String, String> map =
                StringUtils.singletonMap("req", NetWorkStringUtil.requestString(JsonUtils.toJson(p)));
        map.putAll(CommonParams.userInfo());
        addObservable(NetWork.getApi().getUserList(map), callBack.getNetWorkSubscriber());
    }

    /**
     * Calls the getCircle endpoint with five paging and filter fields, all encoded through
     * JsonUtils.toJson.
     */
    public static void getCircleV1List(int page, int size, int sex, int resourceType, int type,
                                       NetWorkCallBack callBack) {
        Map<String, String> p = CommonParams.commonParam();
        p.put("page", page + "");
        p.put("size", size + "");
        p.put("sex", sex + "");
        p.put("resourceType", resourceType + "");
        p.put("type", type + "");
        HashMap<String, String> map =
                StringUtils.singletonMap("req", NetWorkStringUtil.requestString(JsonUtils.toJson(p)));
        map.putAll(CommonParams.userInfo());
        addObservable(NetWork.getApi().getCircle(map), callBack.getNetWorkSubscriber());
    }

    /**
     * Sends the same fields, the same way, as getCommentList below; only the endpoint differs.
     * relationId is the pair added through putAndRequest.
     */
    public static void getSomeoneCircle(int page, int size, long relationId, NetWorkCallBack callBack) {
        Map<String, String> p = CommonParams.commonParam();
        p.put("page", page + "");
        p.put("size", size + "");
        HashMap<String, String> map =
                StringUtils.singletonMap("req", StringUtils.putAndRequest(p, "relationId",
                        relationId + "", p));
        map.putAll(CommonParams.userInfo());
        addObservable(NetWork.getApi().getSomeoneCircle(map), callBack.getNetWorkSubscriber());
    }

    /**
     * userId goes into p and toUserId is the putAndRequest pair. Both are primitive longs, so
     * neither can become "null".
     */
    public static void getUser(long userId, long toUserId, NetWorkCallBack callBack) {
        Map<String, String> p = CommonParams.commonParam();
        p.put("userId", "" + userId);
        HashMap<String, String> map = StringUtils.singletonMap("req", StringUtils.putAndRequest(p,
                "toUserId",
                toUserId + "", p));
        map.putAll(CommonParams.userInfo());
        addObservable(NetWork.getApi().userGet(map), callBack.getNetWorkSubscriber());
    }

    /**
     * page and size go into p, and relationId is added last through putAndRequest.
     */
    public static void getCommentList(int page, int size, long relationId, NetWorkCallBack callBack) {
        Map<String, String> p = CommonParams.commonParam();
        p.put("page", page + "");
        p.put("size", size + "");
        HashMap<String, String> map =
                StringUtils.singletonMap("req", StringUtils.putAndRequest(p, "relationId",
                        relationId + "", p));
        map.putAll(CommonParams.userInfo());
        addObservable(NetWork.getApi().getComment(map), callBack.getNetWorkSubscriber());
    }

    /**
     * userId is a boxed Long, so null becomes "null". photoList is passed to putAndRequest as
     * given.
     */
    public static void AddPhoto(Long userId, String photoList, NetWorkCallBack callBack) {
        Map<String, String> p = CommonParams.commonParam();
        p.put("userId", "" + userId);
        HashMap<String, String> map =
                StringUtils.singletonMap("req"
                        , StringUtils.putAndRequest(p, "photoList", photoList, p));
        map.putAll(CommonParams.userInfo());
        addObservable(NetWork.getApi().addPhoto(map), callBack.getNetWorkSubscriber());
    }


    /**
     * type is the single request-specific field.
     */
    public static void getBanner(int type, NetWorkCallBack callBack) {
        Map<String, String> p = CommonParams.commonParam();
        p.put("type", "" + type);
        HashMap<String, String> map =
                StringUtils.singletonMap("req", NetWorkStringUtil.requestString(JsonUtils.toJson(p)));
        map.putAll(CommonParams.userInfo());
        addObservable(NetWork.getApi().getBanner(map), callBack.getNetWorkSubscriber());
    }

    /**
     * topic is the pair passed to putAndRequest, after userId is already in p.
     */
    public static void topicAdd(long userId, String topic, NetWorkCallBack callBack) {
        Map<String, String> p = CommonParams.commonParam();
        p.put("userId", "" + userId);
        HashMap<String, String> map =
                StringUtils.singletonMap("req", StringUtils.putAndRequest(p, "topic",
                        topic, p));
        map.putAll(CommonParams.userInfo());
        addObservable(NetWork.getApi().addTopic(map), callBack.getNetWorkSubscriber());
    }

    /**
     * Ignores caller paging: page is fixed at "1" and size at "6". Only that first batch of six
     * can be requested through this method.
     */
    public static void topicList(NetWorkCallBack callBack) {
        Map<String, String> p = CommonParams.commonParam();
        p.put("page", "1");
        p.put("size", "6");
        HashMap<String, String> map =
                StringUtils.singletonMap("req", NetWorkStringUtil.requestString(JsonUtils.toJson(p)));
        map.putAll(CommonParams.userInfo());
        addObservable(NetWork.getApi().topicList(map), callBack.getNetWorkSubscriber());
    }

    /**
     * Encodes CommonParams.updateCommonParam() instead of commonParam(); no other method in this
     * class does so.
     */
    public static void updateConfigData(NetWorkCallBack callBack) {
        HashMap<String, String> map = StringUtils.singletonMap("req",
                NetWorkStringUtil.requestString(JsonUtils.toJson(CommonParams.updateCommonParam())));
        map.putAll(CommonParams.userInfo());
        addObservable(NetWork.getApi().updateConfigData(map), callBack.getNetWorkSubscriber());
    }

    /**
     * No userInfo is merged, so only the encoded common parameters are sent.
     */
    public static void loadConfigData(NetWorkCallBack callBack) {
        HashMap<String, String> map = StringUtils.singletonMap("req",
                NetWorkStringUtil.requestString(JsonUtils.toJson(CommonParams.commonParam())));
        addObservable(NetWork.getApi().loadConfigData(map), callBack.getNetWorkSubscriber());
    }

    /**
     * Only toUserId and chatType go into p, and content is added through putAndRequest.
     */
    public static void sendMessage(long userId, long toUserId, int chatType, String content, NetWorkCallBack callBack) {
        Map<String, String> p = CommonParams.commonParam();
        p.put("toUserId", toUserId + "");
        p.put("chatType", chatType + "");
        HashMap<String, String> map =
                StringUtils.singletonMap("req", StringUtils.putAndRequest(p, "content",
                        content, p));
        map.putAll(CommonParams.userInfo());
        addObservable(NetWork.getApi().sendMessage(map), callBack.getNetWorkSubscriber());
    }

    /**
     * sayHello and cancellation both send only the common parameters and userInfo.
     */
    public static void sayHello(NetWorkCallBack callBack) {
        HashMap<String, String> map = StringUtils.singletonMap("req",
                NetWorkStringUtil.requestString(JsonUtils.toJson(CommonParams.commonParam())));
        map.putAll(CommonParams.userInfo());
        addObservable(NetWork.getApi().sayHello(map), callBack.getNetWorkSubscriber());
    }

    public static void cancellation(NetWorkCallBack callBack) {
        HashMap<String, String> map = StringUtils.singletonMap("req",
                NetWorkStringUtil.requestString(JsonUtils.toJson(CommonParams.commonParam())));
        map.putAll(CommonParams.userInfo());
        addObservable(NetWork.getApi().cancellation(map), callBack.getNetWorkSubscriber());
    }

    /**
     * The boxed userId, sex and birthTime become the text "null" when null. The String fields are
     * put as given. Every profile field is sent on each call, and the Map overload below is the
     * way to send only chosen fields.
     */
    public static void updateUser(Long userId, String userName, String face, Byte sex, Long birthTime, int proCode,
                                  int cityCode, String occupation, int height,
                                  int weight, String sign, String hobbys, NetWorkCallBack callBack) {
        Map<String, String> p = CommonParams.commonParam();
        p.put("userId", userId + "");
        p.put("userName", userName);
        p.put("face", face);
        p.put("sex", sex + "");
        p.put("birthTime", birthTime + "");
        p.put("proCode", "" + proCode);
        p.put("cityCode", "" + cityCode);
        p.put("occupation", occupation);
        p.put("height", height + "");
        p.put("weight", weight + "");
        p.put("sign", sign);

        // hobbys is the last pair and goes through putAndRequest; all other fields are already in
        // p.
        HashMap<String, String> map =
                StringUtils.singletonMap("req", StringUtils.putAndRequest(p, "hobbys",
                        hobbys, p));
        map.putAll(CommonParams.userInfo());
        addObservable(NetWork.getApi().updateUser(map), callBack.getNetWorkSubscriber());

    }

    /**
     * toUserId and type go into p, and content is added through putAndRequest.
     */
    public static void report(long toUserId, int type, String content, NetWorkCallBack callBack) {
        Map<String, String> p = CommonParams.commonParam();
        p.put("toUserId", toUserId + "");
        p.put("type", type + "");
        HashMap<String, String> map =
                StringUtils.singletonMap("req", StringUtils.putAndRequest(p, "content",
                        content, p));
        map.putAll(CommonParams.userInfo());
        addObservable(NetWork.getApi().reportUser(map), callBack.getNetWorkSubscriber());
    }

    /**
     * Both strings are put as given and the whole map is encoded by JsonUtils.toJson.
     */
    public static void feedback(String contact, String content, NetWorkCallBack callBack) {
        Map<String, String> p = CommonParams.commonParam();
        p.put("content", content);
        p.put("contact", contact);
        HashMap<String, String> map = StringUtils.singletonMap("req",
                NetWorkStringUtil.requestString(JsonUtils.toJson(p)));
        map.putAll(CommonParams.userInfo());
        addObservable(NetWork.getApi().feedBack(map), callBack.getNetWorkSubscriber());
    }
    /**
     * phone + "" turns a null phone into the text "null" rather than a null map value.
     */
    public static void inputPhone(long userId, String phone, NetWorkCallBack callBack) {
        Map<String, String> p = CommonParams.commonParam();
        p.put("userId", userId + "");
        p.put("phone", phone + "");
        HashMap<String, String> map = StringUtils.singletonMap("req",
                NetWorkStringUtil.requestString(JsonUtils.toJson(p)));
        map.putAll(CommonParams.userInfo());
        addObservable(NetWork.getApi().inputPhone(map), callBack.getNetWorkSubscriber());
    }

    /**
     * request is merged over the common parameters, so a caller key with the same name as a common
     * key replaces it. For example, if both hold "userId", the caller's value is sent. An empty
     * request sends only the common parameters.
     */
    public static void updateUser(Map<String, String> request, NetWorkCallBack callBack) {
        Map<String, String> p = CommonParams.commonParam();
        p.putAll(request);
        HashMap<String, String> map = StringUtils.singletonMap("req",
                NetWorkStringUtil.requestString(JsonUtils.toJson(p)));
        map.putAll(CommonParams.userInfo());
        addObservable(NetWork.getApi().updateUser(map), callBack.getNetWorkSubscriber());

    }

    /**
     * Sends photo changes to the same updateUser endpoint as the profile methods. photoOpType is
     * the putAndRequest pair.
     */
    public static void updateUserPhoto(long userId, String photoStr, int photoOpType, NetWorkCallBack callBack) {
        Map<String, String> p = CommonParams.commonParam();
        p.put("userId", userId + "");
        p.put("photoStr", photoStr);
        HashMap<String, String> map =
                StringUtils.singletonMap("req", StringUtils.putAndRequest(p, "photoOpType",
                        photoOpType + "", p));
        map.putAll(CommonParams.userInfo());
        addObservable(NetWork.getApi().updateUser(map), callBack.getNetWorkSubscriber());
    }


    /**
     * ccode is fixed to the literal "86", as in the other phone-based calls below, and no argument
     * can change it. code is added last through putAndRequest.
     */
    public static void updatePhone(String phone, String code, NetWorkCallBack callBack) {
        Map<String, String> p = CommonParams.commonParam();
        p.put("ccode", "86");
        p.put("phone", phone + "");
        HashMap<String, String> map =
                StringUtils.singletonMap("req", StringUtils.putAndRequest(p, "code", code,
                        p));
        map.putAll(CommonParams.userInfo());
        addObservable(NetWork.getApi().updatePhone(map), callBack.getNetWorkSubscriber());
    }

    /**
     * None of the login or registration methods merge userInfo. The four userLogin variants share
     * one endpoint and differ only in the credential fields they put.
     */
    public static void userLoginWechat(String wechat, NetWorkCallBack callBack) {
        Map<String, String> p = CommonParams.commonParam();
        p.put("wechat", wechat);
        HashMap<String, String> map =
                StringUtils.singletonMap("req", NetWorkStringUtil.requestString(JsonUtils.toJson(p)));
        addObservable(NetWork.getApi().userLogin(map), callBack.getNetWorkSubscriber());
    }


    /**
     * qq is the only request-specific field; it is encoded through JsonUtils.toJson like the
     * wechat variant.
     */
    public static void userLoginQQ(String qq, NetWorkCallBack callBack) {
        Map<String, String> p = CommonParams.commonParam();
        p.put("qq", qq);
        HashMap<String, String> map =
                StringUtils.singletonMap("req", NetWorkStringUtil.requestString(JsonUtils.toJson(p)));

        addObservable(NetWork.getApi().userLogin(map), callBack.getNetWorkSubscriber());
    }


    /**
     * phone goes into p with the fixed ccode, and code is added last through putAndRequest.
     */
    public static void userLoginMsg(String phone, String code, NetWorkCallBack callBack) {
        Map<String, String> p = CommonParams.commonParam();
        p.put("ccode", "86");
        p.put("phone", phone);
        HashMap<String, String> map =
                StringUtils.singletonMap("req", StringUtils.putAndRequest(p, "code", code,
                        p));
        addObservable(NetWork.getApi().userLogin(map), callBack.getNetWorkSubscriber());
    }

    /**
     * loginToken goes into p, and sex is added through putAndRequest as its decimal string.
     */
    public static void userLoginOauth(String loginToken, int sex, NetWorkCallBack callBack) {
        Map<String, String> p = CommonParams.commonParam();
        p.put("loginToken", loginToken);
        HashMap<String, String> map =
                StringUtils.singletonMap("req", StringUtils.putAndRequest(p, "sex",
                        sex + "", p));
        addObservable(NetWork.getApi().userLogin(map), callBack.getNetWorkSubscriber());
    }

    /**
     * The three userReg methods share the userRegiste endpoint and always add sex last through
     * putAndRequest. Here phone and code are both put into p directly.
     */
    public static void userRegMsg(String phone, String code, int sex, NetWorkCallBack callBack) {
        Map<String, String> p = CommonParams.commonParam();
        p.put("ccode", "86");
        p.put("phone", phone);
        p.put("code", code);
        HashMap<String, String> map =
                StringUtils.singletonMap("req", StringUtils.putAndRequest(p, "sex",
                        sex + "", p));
        addObservable(NetWork.getApi().userRegiste(map), callBack.getNetWorkSubscriber());
    }


    /**
     * wechat is put as given. Apart from the credential key, this is the same as userRegQQ.
     */
    public static void userRegWechat(String wechat, int sex, NetWorkCallBack callBack) {
        Map<String, String> p = CommonParams.commonParam();

        p.put("wechat", wechat);
        HashMap<String, String> map =
                StringUtils.singletonMap("req", StringUtils.putAndRequest(p, "sex",
                        sex + "", p));

        addObservable(NetWork.getApi().userRegiste(map), callBack.getNetWorkSubscriber());
    }

    /**
     * qq is put as given, with sex added through putAndRequest.
     */
    public static void userRegQQ(String qq, int sex, NetWorkCallBack callBack) {
        Map<String, String> p = CommonParams.commonParam();

        p.put("qq", qq);
        HashMap<String, String> map =
                StringUtils.singletonMap("req", StringUtils.putAndRequest(p, "sex",
                        sex + "", p));

        addObservable(NetWork.getApi().userRegiste(map), callBack.getNetWorkSubscriber());
    }

    /**
     * Signs the code request. A timestamp and a random string are generated once and used both in
     * the signed text and as the "time" and "randStr" fields, so the signature covers the exact
     * values that are sent.
     */
    public static void codeGet(String phone, NetWorkCallBack callBack) {
        long time = System.currentTimeMillis();
        // UUID.toString() gives 36 characters including four dashes; removing them leaves 32
        // hexadecimal characters.
        String rand = UUID.randomUUID().toString().replaceAll("-", "");
        StringBuilder sb = new StringBuilder();
        // The pieces are joined in a fixed order with fixed separators. Reordering them or
        // changing any separator changes the digest.
        String f = "ccode=" + phone + "*phone=" + rand + "&randStr=" + time + "%time=" + "86";
        // getBytes() uses the platform default charset, so any non-ASCII characters in phone are
        // encoded by that charset before hashing.
        byte[] b = f.getBytes();
        // Keeps its initial value if getting MD5 or hashing throws. The catch below is empty, so
        // the request is still sent in that case.
        String md = "";
// 获得MD5摘要算法的 MessageDigest 对象
        try {
            MessageDigest mdInst = MessageDigest.getInstance("MD5");
// 使用指定的字节更新摘要
            mdInst.update(b);
// 获得密文
            byte[] md5 = mdInst.digest();
// 把密文转换成十六进制的字符串形式
            char[] str = new char[md5.length * 2];
            // k advances by two for each digest byte, so MD5's 16 bytes end it at 32 and fill str
            // exactly.
            int k = 0;
            char hexDigits[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
            for (int i = 0; i < md5.length; i++) {
                byte byte0 = md5[i];
                // >>> binds tighter than &, so this is (byte0 >>> 4) & 0xf. The mask is needed
                // because the byte is sign-extended to int first. For byte 0xAB (-85), -85 >>> 4
                // is 0x0FFFFFFA, the mask leaves 0xA, and the character is 'a'.
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                // Takes the low four bits of the same byte: 0xAB & 0xf is 0xB, giving 'b', so the
                // byte 0xAB becomes "ab".
                str[k++] = hexDigits[byte0 & 0xf];
            }
            md = new String(str);
        } catch (Exception e) {
        }
        // The lowercase hex string is upper-cased before it is sent as sign, so "ab" becomes "AB".
        sb.append(md.toUpperCase()).append("");
        // p is built only after the digest, reusing the same phone, time and rand values that went
        // into f.
        Map<String, String> p = CommonParams.commonParam();
        p.put("ccode", "86");
        p.put("phone", phone);
        p.put("time", "" + time);
        p.put("randStr", rand);

        HashMap<String, String> map = StringUtils.singletonMap("req",
                StringUtils.putAndRequest(p, "sign", sb.toString(), p));
        addObservable(NetWork.getApi().codeGet(map), callBack.getNetWorkSubscriber());
    }

    /**
     * Sends the same fixed ccode and phone as userLoginMsg, with code added through putAndRequest,
     * but calls codeValid and merges no userInfo.
     */
    public static void codeValid(String phone, String code, NetWorkCallBack callBack) {
        Map<String, String> p = CommonParams.commonParam();
        p.put("ccode", "86");
        p.put("phone", phone);
        HashMap<String, String> map =
                StringUtils.singletonMap("req", StringUtils.putAndRequest(p, "code", code,
                        p));
        addObservable(NetWork.getApi().codeValid(map), callBack.getNetWorkSubscriber());
    }

    /**
     * Runs the request on the RxJava io scheduler and delivers results on the Android main thread,
     * so subscriber callbacks run on the UI thread. subscribe is called before any public method
     * returns. The Subscription it returns is passed to the RxUtils singleton's addSubscription.
     */
    private static <M> void addObservable(Observable<M> observable, Subscriber<M> subscriber) {
        RxUtils.getInstance().addSubscription(observable
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }


}

/*
 * Builds string maps of request parameters and headers from app metadata, the saved config and the
 * stored login. commonParam and updateCommonParam read the same sources but emit different key
 * sets and treat a missing unique id differently. userInfo loads the login state lazily from
 * preferences, caches it in AppUtils.loginResponse, and turns it into userId and token headers.
 */
package com.yy.base.base_network;

import com.yy.base.model.LoginResponse;

import java.util.HashMap;
import java.util.Map;

import app.base.App;
import app.base.AppUtils;
import util.AppMeta;
import util.CommonUtils;
import util.JsonUtils;
import util.PrefsHelper;

public class CommonParams {

    public static Map<String,String> commonParam(){
        String channel      = AppMeta.getChannel(App.instance);
        String osVersion    = android.os.Build.VERSION.RELEASE;
        String appVersion   = AppUtils.getVersionName(App.instance);
        String packageName  = AppUtils.getPackageName(App.instance);
        long uniqueId       = 0;
        // uniqueId stays 0 unless the config, its init data and a nonzero id are all present.
        // getConfig is called again for each check.
        if(AppUtils.getConfig()!=null && AppUtils.getConfig().getInitDataVo()!=null && AppUtils.getConfig().getInitDataVo().getUniqueId()!=0){
            uniqueId    = AppUtils.getConfig().getInitDataVo().getUniqueId();
        }
        String mingcheng    = AppUtils.getAppName(App.instance);
        Map<String,String> params = new HashMap<>();
        params.put("channel",channel);
        // The same channel value is sent under two keys.
        params.put("appChannel",channel);
        params.put("os","1");
        // Here the key is left out when no id is known. updateCommonParam instead always sends it,
        // as "0".
        if(uniqueId!=0)
            params.put("uniqueId",uniqueId+"");
        params.put("osVersion",osVersion);
        params.put("appVersion",appVersion);
        params.put("packId","0");
        params.put("version","3");
        params.put("mingcheng",mingcheng);
        params.put("packName",packageName);
        return params;
    }

    public static Map<String,String> updateCommonParam(){
        String channel      = AppMeta.getChannel(App.instance);
        String osVersion    = android.os.Build.VERSION.RELEASE;
        String appVersion   = AppUtils.getVersionName(App.instance);
        String packageName  = AppUtils.getPackageName(App.instance);
        long uniqueId       = 0;
        if(AppUtils.getConfig()!=null && AppUtils.getConfig().getInitDataVo()!=null && AppUtils.getConfig().getInitDataVo().getUniqueId()!=0){
            uniqueId    = AppUtils.getConfig().getInitDataVo().getUniqueId();
        }
        String mingcheng    = AppUtils.getAppName(App.instance);
        Map<String,String> params = new HashMap<>();
        params.put("modeType", "1");
        params.put("uniqueId",uniqueId+"");
        params.put("osVersion",osVersion);
        params.put("os","1");
        params.put("mingcheng",mingcheng);
        params.put("appChannel",channel);
        params.put("appVersion",appVersion);
        params.put("packName",packageName);
        return params;
    }

    public static Map<String,String> userInfo(){
        Map<String,String> headers = new HashMap<>();
        LoginResponse loginResponse;
        // The first call with no cached login parses the "loginResponse" JSON from preferences and
        // stores it in AppUtils, so later calls skip parsing. A blank stored value gives an empty
        // LoginResponse that is not cached, so preferences are read again each time.
        if(AppUtils.loginResponse == null){
            String loginJson = PrefsHelper.getInstance().preferences.getString("loginResponse", "");
            if(CommonUtils.isBlank(loginJson)) {
                loginResponse = new LoginResponse();
            }else{
                AppUtils.loginResponse = JsonUtils.fromJson(loginJson,LoginResponse.class);
                loginResponse = AppUtils.loginResponse;
            }
        }else{
            loginResponse = AppUtils.loginResponse;
        }
        // Both the user and the token objects must exist, or the map stays empty. userId can be
        // sent without a token when the token is null or blank.
        if(loginResponse.getUserVo()!=null && loginResponse.getUserTokenVo()!=null){
            headers.put("userId",String.valueOf(loginResponse.getUserVo().getUserId()));
            String token = loginResponse.getUserTokenVo().getToken();
            if (token != null && !"".equals(token.trim())) {
                headers.put("token", token);
            }
        }
        return headers;
    }
}

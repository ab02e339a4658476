/*
 * Builds signed POST requests for the app's server and turns each JSON reply into a call on a
 * RequestListener. Every post variant stamps the caller's map with timestamp and version, signs
 * the key-sorted pairs with MD5 under "sign", and packs all pairs into one JSON string. post sends
 * that string as is, while the AES variants encrypt it with the application token as key and send
 * the token RSA-encrypted beside it. Each callback's parse step reads "status", unwraps or
 * decrypts "data" and picks success, successNoData or error. post and postWithAES1 also cache raw
 * replies and replay them offline, and showHint and killDld3 share one static hint dialog.
 */
package com.my.shangfangsuo.network;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.my.shangfangsuo.R;
import com.my.shangfangsuo.activity.LoginActivity;
import com.my.shangfangsuo.global.BaseApplication;
import com.my.shangfangsuo.global.Constant;
import com.my.shangfangsuo.network.encrypt.AESCrypt;
import com.my.shangfangsuo.network.encrypt.MD5Util;
import com.my.shangfangsuo.network.encrypt.RSAUtils;
import com.my.shangfangsuo.utils.DialogUtils;
import com.my.shangfangsuo.utils.IntentUtils;
import com.my.shangfangsuo.utils.NetworkUtils;
import com.my.shangfangsuo.utils.ObjectCache;
import com.my.shangfangsuo.utils.PackageUtils;
import com.my.shangfangsuo.utils.SysUtils;
import com.my.shangfangsuo.utils.ToastUtils;
import com.my.shangfangsuo.utils.okhttp.OkHttpUtils;
import com.my.shangfangsuo.utils.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class Request {

	/**
	 * Lazily created by getInstance; postWithAES1 is the one post method that is not static, so it
	 * is reached through this instance.
	 */
	private static Request single=null;
	
	/**
	 * Callbacks a request ends in; one request can produce more than one error call, e.g. error
	 * "11" then error "1000" when post fails with the device offline.
	 */
	@SuppressWarnings("rawtypes")
	public interface RequestListener<T>{
		/**
		 * Receives a scalar data value passed through unquote, the empty string when the reply
		 * carries no data, and in postWithAES11 a trimmed slice of an object text as well.
		 */
		void successNoData(String data);
		/**
		 * The code is the server's status when it is not "1", "11" for any transport failure in
		 * post, "1000" when the device is offline, and "" for local exceptions and for transport
		 * failures in the AES variants.
		 */
		void error(String error, String msg);
		/**
		 * Receives what parseJSON returns: an instance of the caller's class, built by fastjson
		 * from an object reply or from an array reply wrapped as {"data":[...]}.
		 */
		void success(T data);
	}
	
	private Request(){
		
	}
	/**
	 * Creates the instance on the first call and returns that same one afterwards.
	 */
	public static Request getInstance(){
		if(single==null){
			single=new Request();
		}
		return single;
	}

	/**
	 * The hint dialog currently shown by showHint, or null; while it is set and its Activity is
	 * alive, further hints are dropped, and killDld3 clears it.
	 */
	public static Dialog dlg3 = null;
	/**
	 * Text of the data field from the most recently parsed reply, written by every variant's
	 * parse; for the AES variants it holds the still-encrypted text.
	 */
	public static String data=null;;

	/**
	 * Turns the caller's pairs into a JSON object string; post and postWithAES1 use it in the
	 * cache key, so it is taken before timestamp, version and sign are added, which would
	 * otherwise change the key every second.
	 */
	private static String getCacheString(Map<String,String> map) {
		JSONObject obj=new JSONObject();
		for(String key:map.keySet()){
			try {
				obj.put(key, map.get(key));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return obj.toString();
	}

	/**
	 * Plain variant: sends the signed parameters unencrypted and, when isCache is true, stores
	 * each reply and falls back to the stored one after a failure while offline. cls is the
	 * fastjson target type handed to success.
	 */
	public static void post(final String urlString,Map<String, String> map,final Context context,final Class<?> cls,final boolean isCache,final RequestListener requestListener){
		// Seconds since the epoch, truncated by integer division: 5999 ms gives "5".
		long currentTimeMillis = System.currentTimeMillis();
		String timestamp = currentTimeMillis/1000 + "";
		if(map==null){
			map=new HashMap<String, String>();
		}
		final String cache = getCacheString(map);
		// The caller's map is changed in place, so timestamp, version and sign remain in it after
		// the call.
		map.put("timestamp", timestamp);
		Log.e("timestamp",timestamp);
		
		map.put("version",SysUtils.getAppVersionCode(context) + "");
		// Sign is the MD5 of the sorted pairs joined as k=v with &; for a=1 plus timestamp T and
		// version V the signed text is "a=1&timestamp=T&version=V". sign is added afterwards, so
		// it is not part of its own input.
		Map<String, String> sortMapByKey = sortMapByKey(map);
		String urlParamsByMap = getUrlParamsByMap(sortMapByKey,false);
		String string2md5 = MD5Util.string2MD5(urlParamsByMap);
		map.put("sign", string2md5);
		
		// All pairs, sign included, go into one JSON object whose text becomes the single form
		// field "json".
		JSONObject json=new JSONObject();
		for(String key:map.keySet()){
			try {
				json.put(key, map.get(key));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		String waitEncrypt=json.toString();
		Log.e("waitEncrypt", waitEncrypt);
		
		// The reply text arrives in onResponse and transport failures in onError, both within the
		// StringCallback below.
		OkHttpUtils.post()
        .url(urlString)
        .addParams("json",waitEncrypt)
        .build()
        .execute(new StringCallback() {				
			@Override
			public void onError(Call call, Exception e) {
				// Only a message exactly equal to "timeout" shows the network hint, and a failed
				// LOGINBYTOKEN call shows no dialog at all.
				if (e.getMessage().equals("timeout")) {
					if(!urlString.equals(Constant.LOGINBYTOKEN)){
						DialogUtils.getInstance().showHint(context, 3,
								"温馨提示",
								"请求失败, 请检查网络是否可用！", null);
					}
				} 
				
				if (requestListener != null)
				{
					// Every transport failure reports code "11" with the trimmed exception
					// message, before the offline check below.
					requestListener.error("11", e.getMessage()
							.trim());
				}
				
				boolean networkAvailable = NetworkUtils
						.isNetworkAvailable(context);
				// When offline a toast appears and a second error with "1000" follows; with
				// isCache the stored reply is then parsed, so a success may arrive after both
				// errors.
				if (!networkAvailable) {
					ToastUtils.showToast(context.getString(R.string.no_network), context);
					if(requestListener!=null){
						requestListener.error("1000", context.getString(R.string.no_network));
					}
					if(isCache){
						String cacheString = null;
						try {
							// The cache key is the MD5 of the URL-encoded URL plus the caller's
							// parameter JSON, the same key onResponse writes under.
							cacheString = ObjectCache.getCache(context,
									MD5Util.string2MD5(URLEncoder.encode(urlString + cache, "utf-8")));
						} catch (UnsupportedEncodingException e1) {
							e1.printStackTrace();
						}
						
						parse(cacheString);
					}
				}
			}

			@Override
			public Object onResponse(String response) {
				Log.e(urlString+"response",response);
				// The raw reply is stored before parsing, so replies with a failing status or bad
				// JSON are cached too and later replayed by the offline path.
				if(isCache){
					try {
							ObjectCache.setCache(context,
									
									MD5Util.string2MD5(URLEncoder.encode(urlString + cache, "utf-8")),response);
					} catch (UnsupportedEncodingException e1) {
						e1.printStackTrace();
					}
				}
				parse(response);
				return null;
			}
			// Shared by the live and cached paths. Status "1" means success; any other status
			// becomes error(status, msg), and any exception, such as a missing key or unparsable
			// text, becomes error("", message).
			private void parse(String response) {
				try {	
					JSONObject json = new JSONObject(response);					
					String error = String.valueOf(json.get("status"));
					if (error.equals("1")){
	    				// This looks for the word in the raw reply text, not for the key, so any
	    				// reply mentioning "data" enters this branch.
	    				if(response.contains("data")){
	    					data = String.valueOf(json.get("data"));
		    				// An array is wrapped as an object under "data" so parseJSON builds
		    				// one instance of cls: "[1,2]" becomes "{\"data\":[1,2]}", and cls
		    				// needs a data field to receive it.
		    				if(data.startsWith("[")){
		    					String sub_data = "{\"data\":" + data +"}";
		    					if(requestListener!=null){
		    						requestListener.success(parseJSON(sub_data, cls));
		    					}
		    				}else if(data.startsWith("{")){
		    					if(requestListener!=null){
		    						requestListener.success(parseJSON(data,cls));
		    					}
		    				}else {
		    					
		    					// Neither array nor object: the value goes out as a scalar, e.g.
		    					// "42" or a message string.
		    					if(requestListener!=null){
		    						requestListener.successNoData(unquote(data));
		    					}
	    					}
	    				}else{
  				    		// Success without data reports the empty string.
  				    		if(requestListener!=null){
				    			requestListener.successNoData("");
				    		}
	    				}
					}else{
						if(requestListener!=null){
							requestListener.error(error,String.valueOf(json.get("msg")));
						}
					}
				} catch (Exception e) {				
					e.printStackTrace();
					if (requestListener != null)
						requestListener.error("", String.valueOf(e.getMessage()));
				}
			
					
			}

			
		});
	}
	
	/**
	 * AES variant: the JSON is encrypted with the current application token and sent as aesjson,
	 * and the token itself goes RSA-encrypted and Base64-coded as rsatoken. Reply data is
	 * decrypted with whatever token is current when the reply arrives.
	 */
	public static void postWithAES(final String urlString,Map<String, String> map,final Context context,final Class<?> cls,final boolean isCache,final RequestListener requestListener){
		long currentTimeMillis = System.currentTimeMillis();
		String timestamp = currentTimeMillis/1000 + "";
		if(map==null){
			map=new HashMap<String, String>();
		}
		getCacheString(map);
		map.put("timestamp", timestamp);
		Log.e("timestamp", timestamp);
		map.put("version",SysUtils.getAppVersionCode(context) + "");
		Map<String, String> sortMapByKey = sortMapByKey(map);
		String urlParamsByMap = getUrlParamsByMap(sortMapByKey,false);
		String string2md5 = MD5Util.string2MD5(urlParamsByMap);
		map.put("sign", string2md5);
		
		
		JSONObject json=new JSONObject();
		for(String key:map.keySet()){
			try {
				json.put(key, map.get(key));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		Log.e("waitEncrypt",map.keySet().toString());
		
		String encrypt2 = null;
		try {
			// The application context must be a BaseApplication, whose getToken supplies the AES
			// key; if encryption throws, encrypt2 stays null and is passed on as the aesjson
			// value.
			BaseApplication baseApplication = (BaseApplication)context.getApplicationContext();
			AESCrypt aesCrypt = new AESCrypt(baseApplication.getToken());
			encrypt2 = aesCrypt.encrypt(json.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// Failures while building the request, such as in RSA encryption, land in the outer catch
		// and reach the listener as error("", message) without any network call.
		try {
			final BaseApplication application = (BaseApplication)context.getApplicationContext();
			// Base64.DEFAULT wraps its output with line breaks, and those are sent as part of
			// rsatoken.
			OkHttpUtils.post()
	        .url(urlString)
	        .addParams("aesjson", encrypt2)
	        .addParams("rsatoken", new String(Base64.encode(RSAUtils.encryptByPublicKey(application.getToken().getBytes()), Base64.DEFAULT)))
	        .build()
	        .execute(new StringCallback() {				
	        @Override
				public void onError(Call call, Exception e) {				
					// Messages are matched case-insensitively: "timeout" and "timed out" show the
					// timeout hint, "failed to connect to" the no-network hint; each of these
					// cases, and any other message, reports error("", trimmed message).
					if (e.getMessage().toLowerCase().contains("timeout")) {
							Request.showHint(context, 3,
									"温馨提示",
									"请求超时, 请检查网络是否可用！", null);
							if (requestListener != null)
								requestListener.error("", e.getMessage()
										.trim());
					} else if (e.getMessage().toLowerCase().contains("failed to connect to")) {
						Request.showHint(context, 3,
								"温馨提示",
								context.getString(R.string.no_network), null);
						
						if (requestListener != null){
							requestListener.error("", e.getMessage().trim());
						}
					} else if(e.getMessage().toLowerCase().contains("timed out")){
						Request.showHint(context, 3,
								"温馨提示",
								"请求超时, 请检查网络是否可用！", null);
						if (requestListener != null){
							requestListener.error("", e.getMessage().trim());
						}
					} else {
						if (requestListener != null){
							requestListener.error("", e.getMessage().trim());
						}
					}
					
					// Then, if the device is offline, a toast and a second error with code "1000"
					// follow; no cached reply is used in this variant.
					boolean networkAvailable = NetworkUtils
							.isNetworkAvailable(context);
					if (!networkAvailable) {
						ToastUtils.showToast(context.getString(R.string.no_network), context);
						if(requestListener!=null){
							requestListener.error("1000", context.getString(R.string.no_network));
						}
					}
				}
				
				

				@Override
				public Object onResponse(String response) {
					Log.e("response",response);
					parse(response);
					return null;
				}
				// Like post's parse, but the data field is AES-decrypted first, and statuses "0"
				// and "102" get extra handling.
				private void parse(String response) {
					Log.e("response++", response);
					try {				
						JSONObject json = new JSONObject(response);					
						String error = String.valueOf(json.get("status"));
						if (error.equals("1")){
		    				if(response.contains("data")){
		    					data = String.valueOf(json.get("data"));
		    					
		    					// A fresh AESCrypt built from the current token decrypts the
		    					// field, so a token changed since sending yields a different key
		    					// than the one used for the request.
		    					AESCrypt aesCrypt2=new AESCrypt(application.getToken());
		    					String decrypt=aesCrypt2.decrypt(data);
		    					Log.e("解密后_____", decrypt.length() + "");
		    					
			    				if(decrypt.startsWith("[")){
			    					String sub_data = "{\"data\":" + decrypt +"}";
			    					if(requestListener!=null){
			    						requestListener.success(parseJSON(sub_data, cls));
			    					}
			    				}else if(decrypt.startsWith("{")){
			    					if(requestListener!=null){
			    						requestListener.success(parseJSON(aesCrypt2.decrypt(data),cls));
			    					}
			    				}else {
			    					if(requestListener!=null){
			    						requestListener.successNoData(unquote(decrypt));
			    					}
		    					}
		    				}else{
	  				    		if(requestListener!=null){
					    			requestListener.successNoData("");
					    		}
		    				}
						}else if(error.equals("0")){
							// Status "0" reports the server message and also shows a network-error
							// hint through DialogUtils rather than showHint.
							if(requestListener!=null){
								requestListener.error(error,String.valueOf(json.get("msg")));
							}
							DialogUtils.getInstance().showHint(context, 3,
									"温馨提示",
									"网络连接错误！", null);
						}else if(error.equals("102")){
							// Status "102" clears the stored token and phone before notifying, so
							// later requests use an empty token.
							application.setToken("");
							application.setUserphone("");
							if(requestListener!=null){
								requestListener.error(error,"请重新登录！");
							}
							// Confirming this hint calls error a second time with an empty message
							// and then opens LoginActivity.
							Request.showHint(context, 3,
									"温馨提示",
									"请重新登录！", new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											if(requestListener!=null){
												requestListener.error(error,"");
											}
											IntentUtils.startActvity(context, LoginActivity.class);
										}
									});
						}else{
							if(requestListener!=null){
								requestListener.error(error,String.valueOf(json.get("msg")));
							}
						}
					} catch (Exception e) {				
						e.printStackTrace();
						if (requestListener != null){
							if(!TextUtils.isEmpty(e.getMessage())){
								// This org.json message means the reply was not a JSON object; the
								// whole reply is then tried as AES ciphertext, and its plain text,
								// or null if decryption throws, goes out as the error message. An
								// empty exception message produces no callback.
								if(e.getMessage().contains("java.lang.String cannot be converted to JSONObject")){
									String returnResponse = null;
									try {
										AESCrypt aesCrypt=new AESCrypt(application.getToken());
										returnResponse = aesCrypt.decrypt(response);
									} catch (Exception e2) {
										e2.printStackTrace();
									}
									requestListener.error("",returnResponse);
								}else if(!TextUtils.isEmpty(e.getMessage())){
									requestListener.error("",e.getMessage());
								}	
							}
						}
					}
						
				}

				
			});
		} catch (Exception e) {
			e.printStackTrace();
			if (requestListener != null)
				requestListener.error("",e.getMessage());
		}
	}
	
	/**
	 * Same request as postWithAES; only the object branch of parse differs, handing a trimmed
	 * slice of the decrypted text to successNoData instead of a parsed object.
	 */
	public static void postWithAES11(final String urlString,Map<String, String> map,final Context context,final Class<?> cls,final boolean isCache,final RequestListener requestListener){
		long currentTimeMillis = System.currentTimeMillis();
		String timestamp = currentTimeMillis/1000 + "";
		if(map==null){
			map=new HashMap<String, String>();
		}
		getCacheString(map);
		map.put("timestamp", timestamp);
		Log.e("timestamp", timestamp);
		map.put("version",SysUtils.getAppVersionCode(context) + "");
		Map<String, String> sortMapByKey = sortMapByKey(map);
		String urlParamsByMap = getUrlParamsByMap(sortMapByKey,false);
		String string2md5 = MD5Util.string2MD5(urlParamsByMap);
		map.put("sign", string2md5);
		
		
		JSONObject json=new JSONObject();
		for(String key:map.keySet()){
			try {
				json.put(key, map.get(key));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		Log.e("waitEncrypt",map.keySet().toString());
		
		String encrypt2 = null;
		try {
			BaseApplication baseApplication = (BaseApplication)context.getApplicationContext();
			AESCrypt aesCrypt = new AESCrypt(baseApplication.getToken());
			encrypt2 = aesCrypt.encrypt(json.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
			final BaseApplication application = (BaseApplication)context.getApplicationContext();
			OkHttpUtils.post()
	        .url(urlString)
	        .addParams("aesjson", encrypt2)
	        .addParams("rsatoken", new String(Base64.encode(RSAUtils.encryptByPublicKey(application.getToken().getBytes()), Base64.DEFAULT)))
	        .build()
	        .execute(new StringCallback() {				
	        @Override
				public void onError(Call call, Exception e) {				
					if (e.getMessage().toLowerCase().contains("timeout")) {
							Request.showHint(context, 3,
									"温馨提示",
									"请求超时, 请检查网络是否可用！", null);
							if (requestListener != null)
								requestListener.error("", e.getMessage()
										.trim());
					} else if (e.getMessage().toLowerCase().contains("failed to connect to")) {
						Request.showHint(context, 3,
								"温馨提示",
								context.getString(R.string.no_network), null);
						
						if (requestListener != null){
							requestListener.error("", e.getMessage().trim());
						}
					} else if(e.getMessage().toLowerCase().contains("timed out")){
						Request.showHint(context, 3,
								"温馨提示",
								"请求超时, 请检查网络是否可用！", null);
						if (requestListener != null){
							requestListener.error("", e.getMessage().trim());
						}
					} else {
						if (requestListener != null){
							requestListener.error("", e.getMessage().trim());
						}
					}
					
					boolean networkAvailable = NetworkUtils
							.isNetworkAvailable(context);
					if (!networkAvailable) {
						ToastUtils.showToast(context.getString(R.string.no_network), context);
						if(requestListener!=null){
							requestListener.error("1000", context.getString(R.string.no_network));
						}
					}
				}
				
				

				@Override
				public Object onResponse(String response) {
					Log.e("response",response);
					parse(response);
					return null;
				}
				private void parse(String response) {
					try {				
						JSONObject json = new JSONObject(response);					
						String error = String.valueOf(json.get("status"));
						if (error.equals("1")){
		    				if(response.contains("data")){
		    					data = String.valueOf(json.get("data"));
		    					
		    					AESCrypt aesCrypt2=new AESCrypt(application.getToken());
		    					String decrypt=aesCrypt2.decrypt(data);
		    					
			    				if(decrypt.startsWith("[")){
			    					String sub_data = "{\"data\":" + decrypt +"}";
			    					if(requestListener!=null){
			    						requestListener.success(parseJSON(sub_data, cls));
			    					}
			    				}else if(decrypt.startsWith("{")){
			    					if(requestListener!=null && !TextUtils.isEmpty(decrypt)){
			    						
		    							// Semicolons are removed, then the first 11 and last 2
		    							// characters are dropped: a 20-character text yields
		    							// characters 11 to 17. A text under 13 characters after
		    							// removal makes substring throw, which the catch below
		    							// reports.
		    							requestListener.successNoData(decrypt.replace(";", "").substring(11, decrypt.replace(";", "").length()-2));
			    					}
			    				}else {
			    					if(requestListener!=null){
			    						requestListener.successNoData(unquote(decrypt));
			    					}
		    					}
		    				}else{
	  				    		if(requestListener!=null){
					    			requestListener.successNoData("");
					    		}
		    				}
						}else if(error.equals("0")){
							if(requestListener!=null){
								requestListener.error(error,String.valueOf(json.get("msg")));
							}
							DialogUtils.getInstance().showHint(context, 3,
									"温馨提示",
									"网络连接错误！", null);
						}else if(error.equals("102")){
							application.setToken("");
							application.setUserphone("");
							if(requestListener!=null){
								requestListener.error(error,"请重新登录！");
							}
							Request.showHint(context, 3,
									"温馨提示",
									"请重新登录！", new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											if(requestListener!=null){
												requestListener.error(error,"");
											}
											IntentUtils.startActvity(context, LoginActivity.class);
										}
									});
						}else{
							if(requestListener!=null){
								requestListener.error(error,String.valueOf(json.get("msg")));
							}
						}
					} catch (Exception e) {				
						e.printStackTrace();
						if (requestListener != null){
							if(!TextUtils.isEmpty(e.getMessage())){
								if(e.getMessage().contains("java.lang.String cannot be converted to JSONObject")){
									String returnResponse = null;
									try {
										AESCrypt aesCrypt=new AESCrypt(application.getToken());
										returnResponse = aesCrypt.decrypt(response);
									} catch (Exception e2) {
										e2.printStackTrace();
									}
									requestListener.error("",returnResponse);
								}else if(!TextUtils.isEmpty(e.getMessage())){
									requestListener.error("",e.getMessage());
								}
							}
						}
					}
						
				}

				
			});
		} catch (Exception e) {
			e.printStackTrace();
			if (requestListener != null)
				requestListener.error("",e.getMessage());
		}
	}
	
			/**
			 * 对提交的数据进行排序
			 * @param scrMap：所有的数据
			 * @return 新的数据用来MD5加密
			 */
			public static Map<String,String> sortMapByKey(Map<String,String> scrMap){
				// Null or empty input yields null, which getUrlParamsByMap turns into ""; the post
				// methods add timestamp and version first, so they never reach this.
				if(scrMap==null||scrMap.isEmpty()){
					return null;
				}
				// Returns a new sorted copy; the caller's map keeps its own order.
				Map<String,String> sortMap=new TreeMap<String,String>(new MapKeyComparator());
				sortMap.putAll(scrMap);
				return sortMap;
		}

	  /**
	   * Plain String.compareTo order by UTF-16 code unit: uppercase keys sort before lowercase,
	   * e.g. "Z" before "a", and "amount" before "b".
	   */
	  public static class MapKeyComparator implements Comparator<String>{
		    @Override
		    public int compare(String str1, String str2) {
		        return str1.compareTo(str2);
		    }
		}

	  /**
		 * 将map中的数据用'&'连接起来
		 * @param paramsMap：map数据
		 * @param isSort：是否需要对key进行排序
		 * @return:加工好的数据
		 */
		private static String getUrlParamsByMap(Map<String, String> paramsMap, boolean isSort) {
		    // Every call here passes isSort false because the input is already a TreeMap, so keys
		    // follow the map's own iteration order.
		    if(paramsMap == null) return "";
		    StringBuffer buffer = new StringBuffer();
		    List<String> keys = new ArrayList<String>(paramsMap.keySet());
		    if(isSort){
		        Collections.sort(keys);
		    }
		    for(int i=0; i<keys.size(); i++){
		        String key = keys.get(i);
		        // A null value gives "key=" with nothing after it, so null and empty values
		        // produce the same signed text.
		        if(paramsMap.get(key) == null){
		            buffer.append(key + "=");
		        }else{
		            buffer.append(key + "=" + paramsMap.get(key).toString());
		        }
		        buffer.append("&");
		    }
		    String ret = buffer.toString();
		    // Only the one trailing & is cut: "a=1&b=2&" becomes "a=1&b=2"; an empty map gives "".
		    if(ret.endsWith("&")) ret = ret.substring(0, ret.lastIndexOf("&"));
		    return ret;
		}


		/**
		 * A scalar reply without its quotes: "\"abc\"" gives abc; a value without quotes stays whole.
		 */
		private static String unquote(String data) {
			// Only the leading quote is tested; the last character is dropped without being
			// checked.
			return data.startsWith("\"") ? data.substring(1, data.length()-1) : data;
		}

		public static Object parseJSON(String data, Class<?> obj) throws JSONException{
			// Null, empty or the literal text "null" throws JSONException("format error"), which
			// the parse methods catch and report as error("", "format error").
			if(data==null||data.length()<=0 || data.equals("null")){
				throw new JSONException("format error");
			}
			
			// A leading "[" gives a fastjson List of obj and "{" one instance; anything else
			// returns null. The parse methods wrap arrays first, so calls from them never take the
			// "[" branch.
			if(data.startsWith("[")){
				return JSON.parseArray(data, obj);
			}else if(data.startsWith("{")){
				return JSON.parseObject(data, obj);
			}else{
				return null;
			}
		}
	
		/**
		 * 模板	提示
		 */
		public static void showHint(final Context context,int type,String title,String content,final View.OnClickListener listenerForSure){			
			// A hint of a screen that has been destroyed is never dismissed: it gives way to this one.
			if(dlg3!=null && ((Activity)((ContextWrapper)dlg3.getContext()).getBaseContext()).isDestroyed()){
				dlg3=null;
			}
			// The context must be an Activity, since it is cast to one; a finishing Activity gets
			// no dialog, and a hint that is already showing wins over this call.
			if(dlg3==null && !((Activity)context).isFinishing()){
				LayoutInflater inflater = null;
				inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				
				View viewLoading = inflater.inflate(R.layout.hint, null);
				dlg3=new Dialog(context, R.style.theme_dialog);
				
				TextView hint_title = (TextView) viewLoading.findViewById(R.id.hint_title);	
				TextView hint_content = (TextView) viewLoading.findViewById(R.id.hint_content);							
				TextView hint_content2 = (TextView) viewLoading.findViewById(R.id.hint_content2);	
				TextView hint_cancle = (TextView) viewLoading.findViewById(R.id.hint_cancle);								
				TextView hint_sure = (TextView) viewLoading.findViewById(R.id.hint_sure);	
				TextView hint_single_sure = (TextView) viewLoading.findViewById(R.id.hint_single_sure);								
				LinearLayout hint_double = (LinearLayout) viewLoading.findViewById(R.id.hint_double);	
					
				View hint_line = viewLoading.findViewById(R.id.hint_line);	
				
				dlg3.setCancelable(true);

				// The dialog is shown before its content view is set, and its window size is
				// applied last, after it is visible.
				dlg3.show();
				
				dlg3.setContentView(viewLoading);
				
				hint_title.setText(title);
				// Type 1 shows the text in hint_content with no buttons at all, so it closes only
				// by back or by a touch outside.
				if(type==1){										
					hint_content2.setVisibility(View.GONE);
					
					// The HTTP layer's raw connection error text is swapped for the no_network
					// string; this check is case-sensitive.
					if(content.contains("Failed to connect to")) {
						hint_content.setText(context.getString(R.string.no_network));
					}
					else {
						hint_content.setText(content);
					}
					hint_line.setVisibility(View.GONE);						
					hint_double.setVisibility(View.GONE);
					hint_single_sure.setVisibility(View.GONE);
					
					
					hint_content.setBackgroundResource(R.drawable.hint_bg_low);
				}else if(type==2){				
													
					// Type 2 shows the text in hint_content2 above the two-button row of cancel
					// and sure.
					if(content.contains("Failed to connect to")) {
						hint_content2.setText(context.getString(R.string.no_network));
					} else {
						hint_content2.setText(content);
					}
					hint_content.setVisibility(View.GONE);		
					
					
					hint_content2.setBackgroundResource(R.drawable.base_wuyuajiao_bg);
					hint_double.setBackgroundResource(R.drawable.hint_bg_low);
					
					hint_content.setBackgroundColor(Color.WHITE);
					
					
					hint_single_sure.setVisibility(View.GONE);
				}else if(type==3){				
					
					// Type 3, used by every showHint call in this class, shows hint_content2 with
					// the single sure button.
					if(content.contains("Failed to connect to")) {
						hint_content2.setText(context.getString(R.string.no_network));
					} else {
						hint_content2.setText(content);
					}
					
					hint_content.setVisibility(View.GONE);		
					
					
					hint_content2.setBackgroundResource(R.drawable.base_wuyuajiao_bg);
					hint_single_sure.setBackgroundResource(R.drawable.hint_bg_low);
					
					hint_content.setBackgroundColor(Color.WHITE);
					
					
					hint_double.setVisibility(View.GONE);
				}
				
				
				
				// Cancel only closes the hint, while both sure buttons run listenerForSure first
				// and then close it.
				hint_cancle.setOnClickListener(new View.OnClickListener() {									
					@Override
					public void onClick(View v) {
						killDld3(context);
					}
				});
				
				hint_sure.setOnClickListener(new View.OnClickListener() {									
					@Override
					public void onClick(View v) {
						if(listenerForSure!=null){
							listenerForSure.onClick(v);
						}
						killDld3(context);
					}
				});
				
				hint_single_sure.setOnClickListener(new View.OnClickListener() {									
					@Override
					public void onClick(View v) {
						if(listenerForSure!=null){
							listenerForSure.onClick(v);
						}
						killDld3(context);
					}
				});
				
				// Any dismissal, including back or an outside touch, clears dlg3 so the next hint
				// can show; listenerForSure does not run on that path.
				dlg3.setOnDismissListener(new DialogInterface.OnDismissListener() {
					
					@Override
					public void onDismiss(DialogInterface dialog) {
						killDld3(context);
					}
				});

				Window dialogWindow = dlg3.getWindow();  
			    WindowManager.LayoutParams lp = dialogWindow.getAttributes();   		    
			    // The window is 80% as wide as the first value from getScreenDispaly, e.g. 1080
			    // gives 864, and as tall as its content.
			    lp.width = (int) (PackageUtils.getScreenDispaly(context)[0] * 0.8); 		    
			    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
			    
			    dialogWindow.setAttributes(lp);
				dlg3.setCanceledOnTouchOutside(true);
			}
			
			
		}
		
		/**
		 * 去除hint
		 */
		public static void killDld3(Context context) {
			// The null check makes repeated calls harmless, which matters because the dismiss
			// listener calls this again after dismiss.
			if(dlg3!=null){
				dlg3.dismiss();
				dlg3=null;
			}
		

		}
		

	
	/**
	 * Instance AES variant that also caches like post: the raw encrypted reply is stored under the
	 * URL-and-parameter key and, when replayed offline, decrypted with the current token.
	 */
	public void postWithAES1(final String urlString,Map<String, String> map,final Context context,final Class<?> cls,final boolean isCache,final RequestListener requestListener){
		long currentTimeMillis = System.currentTimeMillis();
		String timestamp = currentTimeMillis/1000 + "";
		if(map==null){
			map=new HashMap<String, String>();
		}
		// Taken before timestamp, version and sign are added, as in post, so the cache key stays
		// the same from call to call.
		final String cache = getCacheString(map);
		map.put("timestamp", timestamp);
		map.put("version",SysUtils.getAppVersionCode(context) + "");
		Map<String, String> sortMapByKey = sortMapByKey(map);
		String urlParamsByMap = getUrlParamsByMap(sortMapByKey,false);
		String string2md5 = MD5Util.string2MD5(urlParamsByMap);
		map.put("sign", string2md5);
		
		
		JSONObject json=new JSONObject();
		for(String key:map.keySet()){
			try {
				json.put(key, map.get(key));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
	    final BaseApplication application = (BaseApplication)context.getApplicationContext();
		
		String encrypt2 = null;
		try {
			AESCrypt aesCrypt = new AESCrypt(application.getToken());
			encrypt2 = aesCrypt.encrypt(json.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			OkHttpUtils.post()
	        .url(urlString)
	        .addParams("aesjson", encrypt2)
	        .addParams("rsatoken", new String(Base64.encode(RSAUtils.encryptByPublicKey(application.getToken().getBytes()), Base64.DEFAULT)))
	        .build()
	        .execute(new StringCallback() {				
	        	@Override
				public void onError(Call call, Exception e) {				
					// For the three recognised failure messages the listener gets an empty message
					// and only the hint dialog shows text; any other message is passed on trimmed.
					if (e.getMessage().toLowerCase().contains("timeout")) {
							Request.showHint(context, 3,
									"温馨提示",
									"请求超时, 请检查网络设置！", null);
							if (requestListener != null)
								requestListener.error("", "");
					} else if (e.getMessage().toLowerCase().contains("failed to connect to")) {
						Request.showHint(context, 3,
								"温馨提示",
								context.getString(R.string.no_network), null);
						if (requestListener != null)
							requestListener.error("", "");
					} else if(e.getMessage().toLowerCase().contains("timed out")){
						Request.showHint(context, 3,
								"温馨提示",
								"请求超时, 请检查网络是否可用！", null);
						if (requestListener != null)
							requestListener.error("", "");
					} else {
						if (requestListener != null){
							requestListener.error("", e.getMessage().trim());
						}
					}
					
					
					boolean networkAvailable = NetworkUtils
							.isNetworkAvailable(context);
					if (!networkAvailable) {
						ToastUtils.showToast(context.getString(R.string.no_network), context);
						if(requestListener!=null){
							requestListener.error("1000", context.getString(R.string.no_network));
						}
						// The cached value is the response exactly as received, so parse decrypts
						// its data with the token current now, not the one used when it was
						// stored.
						if(isCache){
							String cacheString = null;
							try {
								cacheString = ObjectCache.getCache(context,
										MD5Util.string2MD5(URLEncoder.encode(urlString + cache, "utf-8")));
							} catch (UnsupportedEncodingException e1) {
								e1.printStackTrace();
							}
							
							parse(cacheString);
						}
					}
				}
				
				

				@Override
				public Object onResponse(String response) {
					
					// The encrypted reply is stored before parsing, so failing statuses are cached
					// as well.
					if(isCache){
						try {
								ObjectCache.setCache(context,
										
										MD5Util.string2MD5(URLEncoder.encode(urlString + cache, "utf-8")),response);
						} catch (UnsupportedEncodingException e1) {
							e1.printStackTrace();
						}
					}
					parse(response);
					return null;
				}
				private void parse(String response) {
					
					try {				
						JSONObject json = new JSONObject(response);					
						String error = String.valueOf(json.get("status"));
						if (error.equals("1")){
		    				if(response.contains("data")){
		    					data = String.valueOf(json.get("data"));
		    					AESCrypt aesCrypt2=new AESCrypt(application.getToken());
		    					String decrypt=aesCrypt2.decrypt(data);
		    					
			    				if(decrypt.startsWith("[")){
			    					String sub_data = "{\"data\":" + decrypt +"}";
			    					if(requestListener!=null){
			    						requestListener.success(parseJSON(sub_data, cls));
			    					}
			    				}else if(decrypt.startsWith("{")){
			    					if(requestListener!=null){
			    						requestListener.success(parseJSON(aesCrypt2.decrypt(data),cls));
			    					}
			    				}else {
			    					if(requestListener!=null){
			    						requestListener.successNoData(unquote(decrypt));
			    					}
		    					}
		    				}else{
	  				    		if(requestListener!=null){
					    			requestListener.successNoData("");
					    		}
		    				}
						}else if(error.equals("0")){
							if(requestListener!=null){
								requestListener.error(error,String.valueOf(json.get("msg")));
							}
							DialogUtils.getInstance().showHint(context, 3,
									"温馨提示",
									"网络连接错误！", null);
						}else if(error.equals("102")){
							application.setToken("");
							application.setUserphone("");
							if(requestListener!=null){
								requestListener.error(error,"请重新登录！");
							}
							Request.showHint(context, 3,
									"温馨提示",
									"请重新登录！", new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											if(requestListener!=null){
												requestListener.error(error,"");
											}
											IntentUtils.startActvity(context, LoginActivity.class);
										}
									});
						}else{
							if(requestListener!=null){
								requestListener.error(error,String.valueOf(json.get("msg")));
							}
						}
					} catch (Exception e) {				
						e.printStackTrace();
						if (requestListener != null){
							if(!TextUtils.isEmpty(e.getMessage())){
								if(e.getMessage().contains("java.lang.String cannot be converted to JSONObject")){
									String returnResponse = null;
									try {
										AESCrypt aesCrypt=new AESCrypt(application.getToken());
										returnResponse = aesCrypt.decrypt(response);
									} catch (Exception e2) {
										e2.printStackTrace();
									}
									requestListener.error("",returnResponse);
								}else{
									requestListener.error("",e.getMessage());
								}
							}							
						}
					}
						
				}

				
			});
		} catch (Exception e) {
			e.printStackTrace();
			if (requestListener != null)
				requestListener.error("",e.getMessage());
		}
	}
	
}

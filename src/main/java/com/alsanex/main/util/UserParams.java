/*
 * Builds request parameters from the logged-in user held in LocalDataStore. When MyApplication
 * reports no user info, the maps come back empty and the URL gets zero for all three query values.
 * Otherwise the maps carry the user id, with the OAuth token added by getAuthParams. The URL then
 * carries the id, a partly masked username and the real-name status.
 */
package com.alsanex.main.util;

import com.rd.app.bean.r.RUserInfoBean;
import com.rd.app.custom.LocalDataStore;
import com.rd.app.custom.MyApplication;

import java.util.HashMap;

public class UserParams {
	public static HashMap<String, String> getAuthParams(){
       HashMap<String, String> map = new HashMap<String, String>();
       if (MyApplication.getInstance().hasUserInfo) {
           RUserInfoBean core = LocalDataStore.getInstance().getUserInfo();
           map.put("oauth_token", core.getOauth_token());
           map.put("user_id", core.getUser_id() + "");
       }
       return map;
   }
   
   public static HashMap<String, String> getUserIdParams(){
       HashMap<String, String> map = new HashMap<String, String>();
       if (MyApplication.getInstance().hasUserInfo) {
           RUserInfoBean core = LocalDataStore.getInstance().getUserInfo();
           map.put("user_id", core.getUser_id() + "");
       }
       return map;
   }
   
   public static String appendUserInfo(String url) {
       if (!MyApplication.getInstance().hasUserInfo) {
           // The query string starts with ? in both branches, so the url passed in should not
           // already contain a query.
           url += "?userId=0&userName=0&hfstatus=0";
       } else {
       // The real-name status is read from the account record, not from the user info that
       // supplies the id and username.
       int hfstatus=LocalDataStore.getInstance().getAccount().getRealname_status();
       int userId = LocalDataStore.getInstance().getUserInfo().getUser_id();
       // Whichever of positions 3 to 6 the username has are masked, e.g.
       // "abcdefgh" becomes "abc****h".
       char[] name_char = LocalDataStore.getInstance().getUserInfo().getUsername().toCharArray();
       for (int i = 3; i <= 6 && i < name_char.length; i++) {
           name_char[i] = '*';
       }
       String userName = new String(name_char);
       url += "?userId" + "=" + userId + "&userName=" + userName + "&hfstatus=" + hfstatus;
       }
       return url;
   }
}

/*
 * Builds a signed request URL. buildSignedUrl adds appkey, signa and ts to the caller's map, sorts
 * the keys ignoring case and builds an encoded query string. It then appends sgn, an upper-case
 * MD5 of the unencoded key-value pairs, and prefixes AppConfig.baseUrl to the given path.
 */
package com.alsanex.main.download;

import com.rd.app.config.AppConfig;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class RequestSigner {
	/**
	 * Keys whose lower-case form appears in this list have their values upper-cased in the query
	 * string.
	 */
	private static List<String> upperCaseKeys = new ArrayList<String>();


	/**构建签名请求链接*/
	public static String buildSignedUrl(String url, HashMap<String, String> paramMap) {
		String reqeustUrl = "";
		if (paramMap != null && !paramMap.isEmpty()) {
			// This mutates paramMap, so the added entries stay in the caller's map.
			addSignatureParams( paramMap);
			String[] sortedKeys = sortedKeys(paramMap);
			String queryString = buildQueryString(paramMap, sortedKeys);
			String signPayload = buildSignPayload(paramMap, sortedKeys);
			// Example: with A=1 and b=2, the sorted keys are A, appkey, b, signa, ts. The query
			// reads A=1&appkey=…&b=2&signa=…&ts=…, and sgn is the MD5 of A1appkey…b2signa…ts…,
			// built from the raw, unencoded values.
			String resultUrl = url + "?"+ queryString + "&sgn=" + signPayload;
			
			// URL里的GBK字符
			try {
				resultUrl = new String(resultUrl.getBytes("GBK"), "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				resultUrl = null;
			}
			reqeustUrl = AppConfig.baseUrl + resultUrl;
			return reqeustUrl;
		}
		// A null or empty map yields an empty string and no signature.
		return "";
	}
	/**
	 * 添加签名参数到请求的参数列表
	 */
	private static void addSignatureParams(
			HashMap<String, String> paramMap) {
		String timeStamp = String.valueOf(System.currentTimeMillis());
		paramMap.put("appkey", "YOUR_APP_KEY");
		paramMap.put("signa", sign(timeStamp));
		paramMap.put("ts", timeStamp);
	}

	/**
	 * 生成signa
	 */
	public static String sign(String timeStamp) {
		String frontString = "YOUR_SIGN_SECRET";
		String backString = "YOUR_APP_KEY";
		// A double MD5: the inner lower-case hex of frontString plus the timestamp is joined with
		// backString, hashed again and upper-cased.
		String signa = md5Hex(md5Hex(frontString + timeStamp) + backString)
				.toUpperCase();
		return signa;
	}
	/**
	 * MD5加密
	 * 
	 */
	public static String md5Hex(String str) {
		MessageDigest md = null;
		String tmp = new String();
		try {
			md = MessageDigest.getInstance("MD5");
			// getBytes uses the platform default charset, so non-ASCII input is hashed in that
			// encoding.
			md.update(str.getBytes());
			byte b[] = md.digest();
			int i;
			StringBuffer buf = new StringBuffer("");
			for (int offset = 0; offset < b.length; offset++) {
				i = b[offset];
				// Maps the signed byte into 0–255 and pads it to two digits, so -1 becomes ff and
				// 10 becomes 0a.
				if (i < 0)
					i += 256;
				if (i < 16)
					buf.append("0");
				buf.append(Integer.toHexString(i));
			}
			tmp = buf.toString();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return tmp;
	}

	private static String[] sortedKeys(HashMap<String, String> paramMap) {
		Object[] objects = paramMap.keySet().toArray();
		String[] strings = new String[objects.length];
		int i = 0;
		for (Object o : objects) {
			strings[i] = (String) o;
			i++;
		}
		Arrays.sort(strings, String.CASE_INSENSITIVE_ORDER);
		return strings;
	}

	private static String buildQueryString(HashMap<String, String> paramMap,
			String[] sortedKeys) {
		StringBuffer sb = new StringBuffer();
		boolean first = true;
		for (String key : sortedKeys) {
			if (!first) {
				sb.append("&");
			}
			sb.append(key).append("=");
			try {
				if (upperCaseKeys.contains(key.toLowerCase())) {
					sb.append(URLEncoder.encode(paramMap.get(key).toUpperCase()));
				} else {
					sb.append(URLEncoder.encode(paramMap.get(key)));
				}
			} catch (Exception e) {
				e.printStackTrace();
				// A null value makes encode throw, and the literal text null is written instead;
				// buildSignPayload also appends null for that key.
				sb.append("null");
			}
			first = false;
		}
		return sb.toString();
	}

	private static String buildSignPayload(HashMap<String, String> paramMap,
			String[] sortedKeys) {
		StringBuffer sb = new StringBuffer();
		for (String key : sortedKeys) {
			sb.append(key).append(paramMap.get(key));
		}
		return md5Upper(sb.toString());
	}
	/**
	 * md5加密字符串
	 * @param s 加密串
	 * @return 加密字符串
	 */
	public static String md5Upper(String s) {
		MessageDigest digest;
		String md5Str;
		try {
			digest = MessageDigest.getInstance("MD5");
			digest.update(s.getBytes());
			md5Str = toHex(digest);
		} catch (Exception e) {
			e.printStackTrace();
			md5Str = null;
		}
		return md5Str;
	}

	private static String toHex(MessageDigest digest) {
		StringBuilder sb = new StringBuilder();
		for (byte b : digest.digest()) {
			// Masking after the shift drops the sign extension: byte -96 gives (b >> 4) & 0xf = 10
			// and b & 0xf = 0, so a0, later upper-cased to A0.
			sb.append(Integer.toHexString((b >> 4) & 0xf));
			sb.append(Integer.toHexString(b & 0xf));
		}
		return sb.toString().toUpperCase();
	}
}

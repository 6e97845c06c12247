/*
 * Turns JSON array text into lists of news items or red-packet entries; parseNews is an alias of
 * parseNewsList.
 */
package com.alsanex.main.json;

import com.alsanex.main.bins.NewsInfo;
import com.alsanex.main.bins.ReadJuanInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON 数组解析 (fastjson), 结果不为 null
 */
public class JsonParser {

	public static List<NewsInfo> parseNewsList(String json) {
		return parseList(json, NewsInfo.class);
	}

	public static List<NewsInfo> parseNews(String json) {
		return parseNewsList(json);
	}

	public static List<ReadJuanInfo> parseRedPacketList(String json) {
		return parseList(json, ReadJuanInfo.class);
	}

	private static <T> List<T> parseList(String json, Class<T> clazz) {
		List<T> list = JsonUtils.parseArray(json, clazz);
		// A null from JsonUtils becomes an empty list for the caller.
		return list != null ? list : new ArrayList<T>();
	}
}

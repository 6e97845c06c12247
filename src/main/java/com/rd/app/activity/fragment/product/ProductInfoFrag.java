/*
 * Renders the "content" HTML from the activity's intent as styled text, after forcing every img
 * tag to full width.
 */
package com.rd.app.activity.fragment.product;

import android.os.Bundle;
import android.text.Html;

import com.rd.app.activity.fragment.BasicFragment;
import com.rd.htxd.viewholder.Frag_productinfo;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ProductInfoFrag extends BasicFragment<Frag_productinfo> {

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		Document doc = Jsoup.parse(getActivity().getIntent().getStringExtra("content"));
		Elements links = doc.select("img");
		if(links.size()!=0){
			// Overwrites any style attribute the image already had.
			for (Element link : links) {
				// 默认图宽度为100%
				link.attr("style", "width:100%");
			}
		}
		String content = doc.toString();
		// Html.fromHtml turns the whole serialized document, html and body tags included, into
		// spans for the TextView.
		viewHolder.productinfo_tv.setText(Html.fromHtml(content));
	}
}

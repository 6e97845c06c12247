/*
 * Loads one notice by the notice_id extra and shows its title, time and HTML body in a WebView,
 * with each image stretched to the page width. Only status 9999 fills the views, and other replies
 * leave them empty.
 */
package com.rd.app.activity.fragment;

import android.os.Bundle;

import com.rd.app.util.ToastUtil;
import com.rd.app.bean.s.SNoticeBean;
import com.rd.app.net.ApiClient;
import com.rd.app.net.JsonCallback;
import com.rd.htxd.viewholder.Frag_noticecontent;

import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class NoticeContentFrag extends BasicFragment<Frag_noticecontent> {
    private int noticeId;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitleBar(true, "详情", null);

        // A missing extra gives 0, which is still sent as the id "0".
        noticeId = getActivity().getIntent().getIntExtra("notice_id", 0);

        loadNoticeDetail();// 加载公告信息
    }

    private void loadNoticeDetail() {
        SNoticeBean bean = new SNoticeBean();
        bean.setId(noticeId + "");
        bean.setNid("notice");
        ApiClient.postRequest("extra/noticeDetail.html", bean, new JsonCallback(getActivity()) {
            @Override
            protected void onResponse(JSONObject json, int status) throws JSONException {
                switch (status) {
                    case 9999:

                        String title = json.getString("title");
                        // addtime is multiplied by 1000 before formatting, so a value of
                        // 1500000000 is passed as 1500000000000.
                        String time = ToastUtil.formatDate(json.getLong("addtime") * 1000, "yyyy-MM-dd HH:mm:ss");
                        String content = json.getString("content");
                        showNoticeContent(title, time, content);
                        break;
                }
            }
        });
    }

    // 显示公告详情
    private void showNoticeContent(String title, String time, String content) {
        viewHolder.noticecontent_tv_title.setText(title);
        viewHolder.noticecontent_tv_time.setText(time);
        // 修改图片尺寸
        Document doc = Jsoup.parse(content);
        Elements imgs = doc.select("img");
        if (imgs.size() != 0) {
            for (Element img : imgs) {
                // Replaces any style the image already had, not just its width.
                img.attr("style", "width:100%");
            }
        }
        // toString writes the whole document Jsoup built around the fragment, html, head and body
        // included.
        String newCont = doc.toString();
        // With a null base URL, relative links and image paths in the content have no server to
        // resolve against.
        viewHolder.noticecontent_wv.loadDataWithBaseURL(null, newCont, "text/html", "utf-8", null);
    }
}

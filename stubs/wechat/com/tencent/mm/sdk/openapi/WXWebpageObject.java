// Stand-in for the WeChat SDK (com.tencent.mm.sdk.openapi.WXWebpageObject): a shared web page.
package com.tencent.mm.sdk.openapi;

public class WXWebpageObject implements WXMediaMessage.IMediaObject {
    public String webpageUrl;
}

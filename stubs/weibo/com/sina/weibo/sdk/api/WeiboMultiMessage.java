// Stand-in for the Weibo SDK (com.sina.weibo.sdk.api.WeiboMultiMessage): the shared message.
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public WebpageObject mediaObject;
    public ImageObject imageObject;
    public TextObject textObject;
}

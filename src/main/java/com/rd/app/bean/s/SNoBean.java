package com.rd.app.bean.s;

/**
 * 无参数的请求
 */
public class SNoBean {

}

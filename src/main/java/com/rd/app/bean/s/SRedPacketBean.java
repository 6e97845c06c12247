/*
 * Request that carries a token and has no fields of its own.
 */
package com.rd.app.bean.s;

public class SRedPacketBean extends STokenBean {

}

/*
 * Drives the change-password screen from input checks to a real login. submit fills the three
 * fields and clicks the button. Each invalid combination must give its own toast without any
 * request reaching account/modifyPwd.html. A refused old password and then a successful change are
 * both checked against the user stored on srv. loginCode then logs in over plain HTTP to show that
 * only the new password works afterwards. act must be set before submit runs, because submit looks
 * up its views there.
 */
package com.rd.app.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.util.Base64;
import android.widget.EditText;
import android.widget.TextView;

import com.alsanex.main.R;
import com.rd.app.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

/** Change login password. */
public class AmendPwdTest extends AppTestBase {

	private Activity act;

	/**
	 * All three fields are set on every call, so a case that leaves one empty really clears what
	 * the case before it typed.
	 */
	private void submit(String oldPwd, String newPwd, String repeat) {
		((EditText) act.findViewById(R.id.amend_et_oldpwd)).setText(oldPwd);
		((EditText) act.findViewById(R.id.amend_et_newpwd)).setText(newPwd);
		((EditText) act.findViewById(R.id.amend_et_repeat)).setText(repeat);
		act.findViewById(R.id.amendpwd_btn).performClick();
	}

	private static int loginCode(String phone, String pwd) throws Exception {
		// The password is Base64-encoded without line breaks, then URL-encoded, because Base64
		// output can contain +, / and =.
		String b64 = Base64.encodeToString(pwd.getBytes(), Base64.NO_WRAP);
		URL url = new URL(srv.baseUrl() + "user/doLogin.html?id=" + phone + "&pwd=" + URLEncoder.encode(b64, "UTF-8"));
		HttpURLConnection con = (HttpURLConnection) url.openConnection();
		con.setRequestMethod("POST");
		try (InputStream in = con.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
			// With \\A as the delimiter, the Scanner returns the whole body as one token.
			String body = s.useDelimiter("\\A").next();
			// Keeps only the digits after "res_code", quoted or not, anywhere in the body. For
			// example, {"res_code":"9999",...} gives 9999. If the key is missing, the whole body
			// remains and parseInt throws.
			return Integer.parseInt(body.replaceAll("(?s).*\"res_code\"\\s*:\\s*\"?(\\d+).*", "$1"));
		}
	}

	@Test
	public void rulesThenChangeAndNewPasswordLogsIn() throws Exception {
		loginAs("13800000003");
		act = Robolectric.buildActivity(AmendPwdAct.class).setup().get();
		assertEquals("修改登录密码", ((TextView) act.findViewById(R.id.actionbar_tv_title)).getText().toString());

		String[][] cases = {
				{"", "abcd5678", "abcd5678", "请输入原始登录密码"},
				{"abc12345", "", "abcd5678", "请输入新登录密码"},
				{"abc12345", "abcd5678", "", "请重复登录密码"},
				{"abc12345", "ab12", "ab12", "密码为8-16字母加数字"},
				{"abc12345", "12345678", "12345678", "密码必须为字母加数字的组合"},
				{"abc12345", "abcd5678", "abcd5679", "两次输入的密码不一致"},
		};
		// Each case's message must be the latest toast right after its own click, so a case that
		// showed no toast would read the previous one.
		for (String[] c : cases) {
			submit(c[0], c[1], c[2]);
			assertEquals(c[3], ShadowToast.getTextOfLatestToast());
		}
		// None of the local checks may send a request.
		assertEquals(null, srv.lastCall("account/modifyPwd.html"));

		// a wrong old password: the stand-in's message
		submit("wrong123", "abcd5678", "abcd5678");
		waitFor(() -> "原始登录密码错误".equals(ShadowToast.getTextOfLatestToast()));
		// The refused change leaves the stored password as it was.
		assertEquals("abc12345", srv.user("13800000003").pwd);
		assertNull(hintDialog());  // still logged in: no "logged in elsewhere"

		submit("abc12345", "abcd5678", "abcd5678");
		waitFor(() -> "登录密码修改成功".equals(hintText()));
		Dialog ok = hintDialog();
		ok.findViewById(R.id.dialog_btn_ensure).performClick();
		assertTrue(act.isFinishing());

		// The new password logs in with code 9999, while the old one now gets 101.
		assertEquals(9999, loginCode("13800000003", "abcd5678"));
		assertEquals(101, loginCode("13800000003", "abc12345"));
	}
}

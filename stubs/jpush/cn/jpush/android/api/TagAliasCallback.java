// Stand-in for the JPush SDK (cn.jpush.android.api), which is not served: a plain stand-in that
// accepts the calls the app makes and sends nothing.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {

	void gotResult(int responseCode, String alias, Set<String> tags);
}

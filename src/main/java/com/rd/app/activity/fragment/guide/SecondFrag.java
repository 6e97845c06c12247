/*
 * Declares no members; its behaviour comes entirely from BasicFragment typed with Frag_second.
 */
package com.rd.app.activity.fragment.guide;

import com.rd.app.activity.fragment.BasicFragment;
import com.rd.htxd.viewholder.Frag_second;

public class SecondFrag extends BasicFragment<Frag_second> {
}
